/*
 * Binds the activity_splash_screen layout, holding its RelativeLayout root plus a ProgressBar and
 * a TextView found by ID. Callers either inflate a new view, optionally attaching it to a parent,
 * or bind an existing one. Both paths end in bind, which returns a binding only when both views
 * are present.
 */
package com.miravio.flash.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miravio.flash.notification.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView progressValue;

    private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progress, @NonNull TextView progressValue) {
        this.rootView = rootView;
        this.progress = progress;
        this.progressValue = progressValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. If attachToParent is true and parent is
        // null, the call fails at addView.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it names the missing view. For
        // example, it holds R.id.progress_value when only the ProgressBar was found.
        int id;
        missingId: {
            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_value;
            TextView progressValue = rootView.findViewById(id);
            if (progressValue == null) {
                break missingId;
            }

            // This cast assumes the layout's root is a RelativeLayout.
            return new ActivitySplashScreenBinding((RelativeLayout) rootView, progress,
                    progressValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
