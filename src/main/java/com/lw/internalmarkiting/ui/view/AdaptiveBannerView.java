package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.BuildConfig;
import com.lw.internalmarkiting.ads.AdHelper;

/**
 * A banner ad (BANNER_AD_ID) as wide as this view, in the anchored adaptive size for that width;
 * nothing is added when ads are disabled, and the layout preview stays empty.
 */
public class AdaptiveBannerView extends FrameLayout {

    private AdView adView;

    public AdaptiveBannerView(@NonNull Context context) {
        this(context, null);
    }

    public AdaptiveBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // isInEditMode keeps the ad SDK out of the layout preview. enableAds is read only here, so
        // changing it later does not affect an existing view.
        if (!isInEditMode() && AdsApp.enableAds) {
            adView = new AdView(context);
            adView.setAdUnitId(BuildConfig.BANNER_AD_ID);
            addView(adView);
            // The width is known only after layout, so the size is chosen and the ad requested
            // then.
            post(this::loadBanner);
        }
    }

    private void loadBanner() {
        // The size is set before loadAd. Only the single posted call reaches this, so the size is
        // set once per view.
        adView.setAdSize(getAdSize());
        adView.loadAd(AdHelper.getAdRequest());
    }

    /**
     * Before a layout (width 0) the screen's width stands in for the view's.
     */
    private AdSize getAdSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float widthPixels = getWidth() > 0 ? getWidth() : metrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(),
                (int) (widthPixels / metrics.density));
    }
}
