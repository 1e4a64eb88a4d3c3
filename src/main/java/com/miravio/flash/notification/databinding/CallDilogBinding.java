/*
 * Binds the call_dilog layout, whose LinearLayout root holds a single CustomButton with ID ok.
 * bind looks the button up and throws a NullPointerException naming the ID if it is absent. Both
 * inflate overloads end in bind.
 */
package com.miravio.flash.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miravio.flash.notification.CustomButton;
import com.miravio.flash.notification.R;

public final class CallDilogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomButton ok;

    private CallDilogBinding(@NonNull LinearLayout rootView, @NonNull CustomButton ok) {
        this.rootView = rootView;
        this.ok = ok;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CallDilogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallDilogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is added below, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.call_dilog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallDilogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ok;
            // A view with ID ok that is not a CustomButton throws ClassCastException here.
            CustomButton ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new CallDilogBinding((LinearLayout) rootView, ok);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
