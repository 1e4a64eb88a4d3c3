/*
 * Binds the activity_torch layout: a ConstraintLayout root holding a banner ad view, a
 * RelativeLayout, a scroll container, a native ad view and three text views. bind looks each one
 * up in a fixed order and stops at the first missing ID, throwing with that ID's resource name.
 * inflate creates the view tree and hands it to bind. The public fields are final and set once in
 * the private constructor.
 */
package com.miravio.flash.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miravio.flash.notification.R;
import com.lw.internalmarkiting.ui.view.AdaptiveBannerView;
import com.lw.internalmarkiting.ui.view.NativeAdView;

public final class ActivityTorchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdaptiveBannerView adBannerView;

    @NonNull
    public final RelativeLayout banner;

    @NonNull
    public final ScrollView content;

    @NonNull
    public final NativeAdView nativeAd;

    @NonNull
    public final AppCompatTextView screen;

    @NonNull
    public final AppCompatTextView sos;

    @NonNull
    public final AppCompatTextView torch;

    /**
     * Only bind calls this constructor, after every argument has been checked as non-null.
     */
    private ActivityTorchBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdaptiveBannerView adBannerView, @NonNull RelativeLayout banner,
            @NonNull ScrollView content, @NonNull NativeAdView nativeAd,
            @NonNull AppCompatTextView screen, @NonNull AppCompatTextView sos,
            @NonNull AppCompatTextView torch) {
        this.rootView = rootView;
        this.adBannerView = adBannerView;
        this.banner = banner;
        this.content = content;
        this.nativeAd = nativeAd;
        this.screen = screen;
        this.sos = sos;
        this.torch = torch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTorchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTorchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag stops the inflater from attaching the view. The view is added below only
        // when asked, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_torch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTorchBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order adBannerView, banner, content, nativeAd, screen, sos, torch. If
        // both banner and torch are absent, the error names banner, because the block exits at the
        // first miss.
        missingId: {
            id = R.id.adBannerView;
            // A found view of the wrong class throws ClassCastException at this assignment, before
            // it reaches the null check.
            AdaptiveBannerView adBannerView = rootView.findViewById(id);
            if (adBannerView == null) {
                break missingId;
            }

            id = R.id.banner;
            RelativeLayout banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.content;
            ScrollView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.nativeAd;
            NativeAdView nativeAd = rootView.findViewById(id);
            if (nativeAd == null) {
                break missingId;
            }

            id = R.id.screen;
            AppCompatTextView screen = rootView.findViewById(id);
            if (screen == null) {
                break missingId;
            }

            id = R.id.sos;
            AppCompatTextView sos = rootView.findViewById(id);
            if (sos == null) {
                break missingId;
            }

            id = R.id.torch;
            AppCompatTextView torch = rootView.findViewById(id);
            if (torch == null) {
                break missingId;
            }

            return new ActivityTorchBinding((ConstraintLayout) rootView, adBannerView, banner,
                    content, nativeAd, screen, sos, torch);
        }
        // Resources.getResourceName throws Resources.NotFoundException if id is unknown to
        // rootView's resources. Otherwise the message reads like package:id/sos.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
