/*
 * Wraps the privacypolicy layout: a RelativeLayout root holding a button and a text view.
 * Inflating leads to bind, which finds both children by id. bind either builds an instance or
 * throws naming the first id it could not find.
 */
package com.miravio.flash.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miravio.flash.notification.CustomTextView;
import com.miravio.flash.notification.R;

public final class PrivacypolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button gotIt;

  @NonNull
  public final CustomTextView textView;

  /**
   * Private, so instances come only from bind once both views have been found.
   */
  private PrivacypolicyBinding(@NonNull RelativeLayout rootView, @NonNull Button gotIt,
      @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacypolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacypolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but does not attach. Attaching happens only
    // when the flag is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.privacypolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacypolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // gotIt is checked before textView, so if both are missing, only gotIt's id is reported.
    missingId: {
      id = R.id.gotIt;
      Button gotIt = rootView.findViewById(id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a RelativeLayout.
      return new PrivacypolicyBinding((RelativeLayout) rootView, gotIt, textView);
    }
    // id still holds the failed lookup's id, which getResourceName expands to its package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
