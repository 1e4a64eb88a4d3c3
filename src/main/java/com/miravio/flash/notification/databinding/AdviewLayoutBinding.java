/*
 * Binds the adview_layout layout: a LinearLayout root, a clickable RelativeLayout, and two
 * ImageViews named close and singleImgAd. bind finds each child by ID and throws with the name of
 * the first one that is absent. inflate builds the tree and passes it to bind.
 */
package com.miravio.flash.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miravio.flash.notification.R;

public final class AdviewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout clickableLayoutAdview;

    @NonNull
    public final ImageView close;

    /**
     * layoutRoot refers to the same object as rootView. It is exposed publicly, while rootView is
     * reachable only through getRoot.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final ImageView singleImgAd;

    private AdviewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout clickableLayoutAdview, @NonNull ImageView close,
            @NonNull LinearLayout layoutRoot, @NonNull ImageView singleImgAd) {
        this.rootView = rootView;
        this.clickableLayoutAdview = clickableLayoutAdview;
        this.close = close;
        this.layoutRoot = layoutRoot;
        this.singleImgAd = singleImgAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.adview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdviewLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clickable_layout_adview;
            RelativeLayout clickableLayoutAdview = rootView.findViewById(id);
            if (clickableLayoutAdview == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            // The root is its own layoutRoot, so no lookup or null check is needed and id stays at
            // R.id.close. A later failure still reports singleImgAd, because id is reassigned
            // before that lookup.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.singleImgAd;
            ImageView singleImgAd = rootView.findViewById(id);
            if (singleImgAd == null) {
                break missingId;
            }

            // Both casts of rootView act on the same object, so a root that is not a LinearLayout
            // has already thrown at the layoutRoot cast.
            return new AdviewLayoutBinding((LinearLayout) rootView, clickableLayoutAdview, close,
                    layoutRoot, singleImgAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
