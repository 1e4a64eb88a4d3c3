/*
 * Binds the dailog_prompt layout, holding its LinearLayout root, two Buttons and a plain View
 * named test5. bind checks the three IDs in order (the later button, the now button, then test5)
 * and throws with the name of the first one missing. Both inflate overloads create the tree and
 * end in bind.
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

public final class DailogPromptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonLater;

    @NonNull
    public final Button buttonNow;

    /**
     * test5 is typed as View, so any view class with ID test5 satisfies the lookup without a cast
     * failure.
     */
    @NonNull
    public final View test5;

    private DailogPromptBinding(@NonNull LinearLayout rootView, @NonNull Button buttonLater,
            @NonNull Button buttonNow, @NonNull View test5) {
        this.rootView = rootView;
        this.buttonLater = buttonLater;
        this.buttonNow = buttonNow;
        this.test5 = test5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DailogPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailogPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed only when attachToParent is false, since addView below is
        // called on parent.
        View root = inflater.inflate(R.layout.dailog_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailogPromptBinding bind(@NonNull View rootView) {
        int id;
        // If button_later is present but button_now is not, id is R.id.button_now when the block
        // exits, and that name appears in the exception message.
        missingId: {
            id = R.id.button_later;
            Button buttonLater = rootView.findViewById(id);
            if (buttonLater == null) {
                break missingId;
            }

            id = R.id.button_now;
            Button buttonNow = rootView.findViewById(id);
            if (buttonNow == null) {
                break missingId;
            }

            id = R.id.test5;
            View test5 = rootView.findViewById(id);
            if (test5 == null) {
                break missingId;
            }

            return new DailogPromptBinding((LinearLayout) rootView, buttonLater, buttonNow, test5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
