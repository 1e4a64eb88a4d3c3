/*
 * Runs the ad views on a bare Robolectric activity. The first test builds them with ads on, lets
 * the main looper run the banner's posted load, then turns the static enableAds switch off to
 * check that nothing is added, and turns it back on. The second inflates two screen layouts to get
 * template views. It then feeds them ads built by ad() that differ only in store, advertiser and
 * rating, and checks which second line, rating bar and icon each one shows.
 */
package com.lw.internalmarkiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.lw.internalmarkiting.ui.view.AdaptiveBannerView;
import com.lw.internalmarkiting.ui.view.BigNativeSmallButtonView;
import com.lw.internalmarkiting.ui.view.NativeAdTemplateView;
import com.lw.internalmarkiting.ui.view.NativeAdView;
import com.lw.internalmarkiting.ui.view.NativeTemplateStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The ad views request their ads when ads are enabled (the banner sized to its width; no
 * native ad arrives offline) and add nothing when disabled; NativeAdTemplateView shows a native
 * ad in the template its layout names, second line by the ad's rating/store/advertiser.
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    @Test
    public void adViewsRequestAdsWhenEnabledAndAddNothingWhenDisabled() {
        // setup drives the activity through creation and resume, so it can host views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdaptiveBannerView banner = new AdaptiveBannerView(activity);
        // As the content view, the banner is laid out to the window's width, which is the width
        // the assertion below divides.
        activity.setContentView(banner);
        NativeAdView nativeAd = new NativeAdView(activity);
        // Runs the posted tasks, among them the banner's loadBanner, so its ad size is set before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AdView adView = (AdView) banner.getChildAt(0);
        assertEquals(BuildConfig.BANNER_AD_ID, adView.getAdUnitId());
        // The ad width is in dp, that is pixels divided by density and truncated by getAdSize,
        // hence the tolerance of 1; for example, 1080 px at density 3 gives 360.
        assertEquals(banner.getWidth() / activity.getResources().getDisplayMetrics().density,
                adView.getAdSize().getWidth(), 1);
        // No native ad is delivered here, so the native view gains no child even after the looper
        // has run.
        assertEquals(0, nativeAd.getChildCount());
        try {
            // The constructors read this static switch, so it is flipped before they run; the
            // finally block restores it even when an assertion fails, so later tests keep ads on.
            AdsApp.enableAds = false;
            assertEquals(0, new AdaptiveBannerView(activity).getChildCount());
            assertEquals(0, new NativeAdView(activity).getChildCount());
            assertEquals(0, new BigNativeSmallButtonView(activity).getChildCount());
        } finally {
            AdsApp.enableAds = true;
        }
    }

    /**
     * Has the fixed headline "Headline", body "Body", call to action "Install" and no icon; store,
     * advertiser and rating come from the arguments, and the other methods answer null, false or
     * nothing.
     */
    private static UnifiedNativeAd ad(String store, String advertiser, Double stars) {
        return new UnifiedNativeAd() {
            public String getHeadline() { return "Headline"; }
            public List<NativeAd.Image> getImages() { return null; }
            public String getBody() { return "Body"; }
            public NativeAd.Image getIcon() { return null; }
            public String getCallToAction() { return "Install"; }
            public String getAdvertiser() { return advertiser; }
            public Double getStarRating() { return stars; }
            public String getStore() { return store; }
            public String getPrice() { return null; }
            public com.google.android.gms.ads.VideoController getVideoController() { return null; }
            public NativeAd.AdChoicesInfo getAdChoicesInfo() { return null; }
            public String getMediationAdapterClassName() { return null; }
            public boolean isCustomMuteThisAdEnabled() { return false; }
            public List<com.google.android.gms.ads.MuteThisAdReason> getMuteThisAdReasons() { return null; }
            public void muteThisAd(com.google.android.gms.ads.MuteThisAdReason r) { }
            public void setMuteThisAdListener(com.google.android.gms.ads.MuteThisAdListener l) { }
            public Bundle getExtras() { return new Bundle(); }
            public void destroy() { }
            public void setUnconfirmedClickListener(UnconfirmedClickListener l) { }
            public void cancelUnconfirmedClick() { }
            public void enableCustomClickGesture() { }
            public boolean isCustomClickGestureEnabled() { return false; }
            public void recordCustomClickGesture() { }
            public void performClick(Bundle b) { }
            public boolean recordImpression(Bundle b) { return false; }
            public void reportTouchEvent(Bundle b) { }
            public com.google.android.gms.ads.MediaContent getMediaContent() { return null; }
            protected Object zzjo() { return ObjectWrapper.wrap(this); }
            public Object zzjt() { return null; }
            public com.google.android.gms.ads.ResponseInfo getResponseInfo() { return null; }
            public void setOnPaidEventListener(com.google.android.gms.ads.OnPaidEventListener l) { }
        };
    }

    @Test
    public void templateViewUsesItsLayoutsTemplateAndFillsItFromTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // Inflated without a parent; the template view is found by its id inside each screen
        // layout.
        NativeAdTemplateView small = inflater.inflate(R.layout.layout_native_small_button, null).findViewById(R.id.adView);
        NativeAdTemplateView full = inflater.inflate(R.layout.layout_native_ad_container, null).findViewById(R.id.adView);
        // Layout heights are in pixels, 120 and 175 dp times density, so the two templates' media
        // views differ in height.
        assertEquals(120 * density, small.findViewById(R.id.media_view).getLayoutParams().height, 1);
        assertEquals(175 * density, full.findViewById(R.id.media_view).getLayoutParams().height, 1);

        ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
        full.setStyles(new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build());
        // assertSame shows that the very drawable passed in is the one set.
        assertSame(background, full.findViewById(R.id.background).getBackground());

        // Store only and no rating, so the store shows; the null icon hides the icon view.
        full.setNativeAd(ad("Google Play", null, null));
        TextView secondary = full.findViewById(R.id.secondary);
        assertEquals("Headline", ((TextView) full.findViewById(R.id.primary)).getText().toString());
        assertEquals("Install", ((TextView) full.findViewById(R.id.cta)).getText().toString());
        assertEquals("Body", ((TextView) full.findViewById(R.id.body)).getText().toString());
        assertEquals("Google Play", secondary.getText().toString());
        assertEquals(View.GONE, full.findViewById(R.id.rating_bar).getVisibility());
        assertEquals(View.GONE, full.findViewById(R.id.icon).getVisibility());

        // Both store and advertiser are set, so the advertiser is shown.
        small.setNativeAd(ad("Google Play", "Acme", null));
        assertEquals("Acme", ((TextView) small.findViewById(R.id.secondary)).getText().toString());
        // Refilling the same view with a 4.5 rating swaps the text line for the rating bar; the
        // 0.01 tolerance allows for the float conversion.
        small.setNativeAd(ad(null, "Acme", 4.5));
        RatingBar stars = small.findViewById(R.id.rating_bar);
        assertEquals(View.VISIBLE, stars.getVisibility());
        assertEquals(4.5f, stars.getRating(), 0.01);
        assertEquals(View.GONE, small.findViewById(R.id.secondary).getVisibility());
    }
}
