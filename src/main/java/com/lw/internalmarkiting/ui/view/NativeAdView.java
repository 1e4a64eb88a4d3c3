package com.lw.internalmarkiting.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The name the screens' layouts and bindings give NativeAdContainerView: the same view, which
 * requests a native ad and shows it in the native ad container layout.
 */
public class NativeAdView extends NativeAdContainerView {

    /**
     * All three constructors only forward to NativeAdContainerView, which does all the work.
     */
    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
