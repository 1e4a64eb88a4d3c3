/*
 * Container that starts a native ad request from its constructor and, when the ad arrives, adds a
 * template with a transparent background bound to that ad as its child. In the layout editor it
 * shows the bare template. With AdsApp.enableAds false nothing is requested and the container has
 * no children.
 */
package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoader;
import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ads.AdHelper;
import com.lw.internalmarkiting.ui.utils.AnimationUtils;

public class NativeAdContainerView extends FrameLayout {

    public NativeAdContainerView(@NonNull Context context) {
        this(context, null);
    }

    public NativeAdContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(isInEditMode()){
            LayoutInflater.from(context).inflate(R.layout.layout_native_ad_container, this, true);
        }
        else if (AdsApp.enableAds) {
            init(context);
        }
    }

    private void init(@NonNull Context context){
        // The AdLoader is a local variable, so the lambda is the only link from the request back
        // to this view. The lambda captures this for the animation setup and for addView.
        AdLoader adLoader = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(
                        unifiedNativeAd -> {
                            // Inflating with a null parent returns the template's own root, which
                            // addView then inserts; styles and the ad are set on it first.
                            View adsView = inflate(getContext(), R.layout.layout_native_ad_container, null);
                            NativeAdTemplateView adView = adsView.findViewById(R.id.adView);

                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.TRANSPARENT)).build();
                            adView.setStyles(styles);
                            adView.setNativeAd(unifiedNativeAd);
                            AnimationUtils.addChangeBoundAnimationToParent(this);
                            addView(adsView);
                        }).build();
        adLoader.loadAd(AdHelper.getAdRequest());
    }
}
