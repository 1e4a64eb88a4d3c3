/*
 * Wraps the root ConstraintLayout of the activity_screen_light layout so callers can reach it
 * through the ViewBinding interface; no child views are bound. Callers either inflate a new view
 * with one of the two inflate overloads or wrap an existing view with bind, and both inflate paths
 * end in bind.
 */
package com.miravio.flash.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miravio.flash.notification.R;

public final class ActivityScreenLightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityScreenLightBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityScreenLightBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityScreenLightBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScreenLightBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view. The view is added by hand next, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_screen_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityScreenLightBinding.bind(root);
    }

    @NonNull
    public static ActivityScreenLightBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityScreenLightBinding((ConstraintLayout) rootView);
    }
}
