/*
 * Binds the activity_setting layout by looking up its banner ad view, native ad view, scroll
 * container and four text views once, then storing them in final fields so callers skip repeated
 * findViewById calls. Both inflate overloads end in bind, which either returns a complete binding
 * or throws, so no binding ever holds a missing view.
 */
package com.miravio.flash.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miravio.flash.notification.R;
import com.lw.internalmarkiting.ui.view.AdaptiveBannerView;
import com.lw.internalmarkiting.ui.view.NativeAdView;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdaptiveBannerView adBannerView;

    @NonNull
    public final AppCompatTextView advanceSetting;

    @NonNull
    public final ScrollView content;

    @NonNull
    public final AppCompatTextView generalSetting;

    @NonNull
    public final AppCompatTextView led;

    @NonNull
    public final NativeAdView nativeAd;

    @NonNull
    public final AppCompatTextView otherNotification;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every view.
     */
    private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdaptiveBannerView adBannerView, @NonNull AppCompatTextView advanceSetting,
            @NonNull ScrollView content, @NonNull AppCompatTextView generalSetting,
            @NonNull AppCompatTextView led, @NonNull NativeAdView nativeAd,
            @NonNull AppCompatTextView otherNotification) {
        this.rootView = rootView;
        this.adBannerView = adBannerView;
        this.advanceSetting = advanceSetting;
        this.content = content;
        this.generalSetting = generalSetting;
        this.led = led;
        this.nativeAd = nativeAd;
        this.otherNotification = otherNotification;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps parent's layout params. The manual
        // addView that follows needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails it still holds the missing ID and
        // the error path can name it.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. Reaching the
        // return means all seven views were found.
        missingId: {
            id = R.id.adBannerView;
            // findViewById searches rootView and its descendants. The result is cast to the
            // declared type, so a view with this ID but a different class throws
            // ClassCastException.
            AdaptiveBannerView adBannerView = rootView.findViewById(id);
            if (adBannerView == null) {
                break missingId;
            }

            id = R.id.advance_setting;
            AppCompatTextView advanceSetting = rootView.findViewById(id);
            if (advanceSetting == null) {
                break missingId;
            }

            id = R.id.content;
            ScrollView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.general_Setting;
            AppCompatTextView generalSetting = rootView.findViewById(id);
            if (generalSetting == null) {
                break missingId;
            }

            id = R.id.led;
            AppCompatTextView led = rootView.findViewById(id);
            if (led == null) {
                break missingId;
            }

            id = R.id.nativeAd;
            NativeAdView nativeAd = rootView.findViewById(id);
            if (nativeAd == null) {
                break missingId;
            }

            id = R.id.other_notification;
            AppCompatTextView otherNotification = rootView.findViewById(id);
            if (otherNotification == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout, or this cast throws.
            return new ActivitySettingBinding((ConstraintLayout) rootView, adBannerView,
                    advanceSetting, content, generalSetting, led, nativeAd, otherNotification);
        }
        // getResourceName returns the full name: if the led lookup failed, for example, the
        // message ends with a name of the form package:id/led.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
