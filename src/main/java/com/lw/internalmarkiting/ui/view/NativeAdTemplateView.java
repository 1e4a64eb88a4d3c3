/*
 * Picks a template layout in the constructor, inflates it into this frame and looks up each asset
 * view once; setStyles and setNativeAd then work only on those saved views. setNativeAd may be
 * called again on the same view, because it resets each visibility it depends on, so an ad with a
 * rating followed by one without still shows the right line. Asset views are registered with the
 * ad view before the ad is handed to it at the end.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lw.internalmarkiting.R;

/**
 * Shows a native ad in a template layout: layout_ad_template, or the one its android:layout
 * attribute names (layout_ad_template_small, gnt_small_template_view). The template holds the
 * UnifiedNativeAdView (native_ad_view) and its asset views: primary (headline), secondary (store
 * or advertiser), rating_bar, icon, cta, and, in the bigger templates, body and media_view.
 */
public class NativeAdTemplateView extends FrameLayout {

    private final UnifiedNativeAdView nativeAdView;
    private final View background;
    private final TextView primaryView;
    private final TextView secondaryView;
    private final RatingBar ratingBar;
    private final ImageView iconView;
    private final Button callToActionView;
    /**
     * Null when the inflated template has no view with this id; setNativeAd then leaves it out.
     */
    @Nullable
    private final TextView bodyView;
    @Nullable
    private final MediaView mediaView;

    public NativeAdTemplateView(@NonNull Context context) {
        this(context, null);
    }

    public NativeAdTemplateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdTemplateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Used when there are no XML attributes (construction from code) or the attribute is
        // missing.
        int template = R.layout.layout_ad_template;
        if (attrs != null) {
            // The array asks for a single attribute, so index 0 below is android:layout; recycle
            // frees the TypedArray once it has been read.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout});
            template = a.getResourceId(0, template);
            a.recycle();
        }
        // Attaching to this view makes the template its child, so the lookups below search inside
        // it.
        LayoutInflater.from(context).inflate(template, this, true);
        nativeAdView = findViewById(R.id.native_ad_view);
        background = findViewById(R.id.background);
        primaryView = findViewById(R.id.primary);
        secondaryView = findViewById(R.id.secondary);
        ratingBar = findViewById(R.id.rating_bar);
        iconView = findViewById(R.id.icon);
        callToActionView = findViewById(R.id.cta);
        bodyView = findViewById(R.id.body);
        mediaView = findViewById(R.id.media_view);
    }

    public void setStyles(NativeTemplateStyle styles) {
        // A style without a main colour changes nothing here.
        if (styles.getMainBackgroundColor() != null) {
            background.setBackground(styles.getMainBackgroundColor());
        }
    }

    /**
     * Fills the template from the ad and registers its views with the UnifiedNativeAdView, so
     * the SDK tracks impressions and clicks on them. The second line shows the star rating when
     * the ad has one, else the store (when there is no advertiser) or the advertiser.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setCallToActionView(callToActionView);
        primaryView.setText(nativeAd.getHeadline());
        callToActionView.setText(nativeAd.getCallToAction());

        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        // Stays empty when neither store nor advertiser is set, and then neither view role is
        // registered. With both set the advertiser wins: store "Google Play" with advertiser
        // "Acme" shows "Acme".
        String secondaryText = "";
        if (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)) {
            nativeAdView.setStoreView(secondaryView);
            secondaryText = store;
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView.setAdvertiserView(secondaryView);
            secondaryText = advertiser;
        }
        Double starRating = nativeAd.getStarRating();
        // A rating of 0 counts as none, so the text line shows instead; a rating of 4.5 sets the
        // bar to 4.5f and hides the text.
        if (starRating != null && starRating > 0) {
            // Both visibilities are set in each branch because an earlier ad may have left the
            // view in the other state.
            secondaryView.setVisibility(GONE);
            ratingBar.setVisibility(VISIBLE);
            ratingBar.setRating(starRating.floatValue());
            nativeAdView.setStarRatingView(ratingBar);
        } else {
            secondaryView.setText(secondaryText);
            secondaryView.setVisibility(VISIBLE);
            ratingBar.setVisibility(GONE);
        }

        NativeAd.Image icon = nativeAd.getIcon();
        // Without an icon the view is hidden and not registered.
        if (icon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
            nativeAdView.setIconView(iconView);
        } else {
            iconView.setVisibility(GONE);
        }

        if (bodyView != null) {
            bodyView.setText(nativeAd.getBody());
            nativeAdView.setBodyView(bodyView);
        }
        if (mediaView != null) {
            nativeAdView.setMediaView(mediaView);
        }
        // Comes last, so the SDK receives the ad with all asset views already in place.
        nativeAdView.setNativeAd(nativeAd);
    }
}
