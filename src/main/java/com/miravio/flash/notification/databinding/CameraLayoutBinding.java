/*
 * Binds the camera_layout layout: a LinearLayout root and one Button with ID ok, found once in
 * bind and kept in a final field. Inflating goes through bind, which throws with the resource name
 * if the button is missing.
 */
package com.miravio.flash.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miravio.flash.notification.R;

public final class CameraLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button ok;

    private CameraLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button ok) {
        this.rootView = rootView;
        this.ok = ok;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand below, so attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.camera_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ok;
            // Any Button subclass with this ID is accepted. Any other view type throws
            // ClassCastException at this assignment.
            Button ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            return new CameraLayoutBinding((LinearLayout) rootView, ok);
        }
        // At this point id can only be R.id.ok, the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
