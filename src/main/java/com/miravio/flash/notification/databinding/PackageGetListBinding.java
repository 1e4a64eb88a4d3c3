/*
 * Wraps one row of the package_get_list layout: an image, a checkbox and two text views under a
 * RelativeLayout root. The inflate methods build the row and call bind. bind finds each child by
 * id and either returns a filled instance or throws with the name of the first missing id.
 */
package com.miravio.flash.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.miravio.flash.notification.CustomTextView;
import com.miravio.flash.notification.R;

public final class PackageGetListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView code;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatCheckBox selectApp;

  @NonNull
  public final CustomTextView textView17;

  /**
   * Private, so bind's null checks always run before an instance exists.
   */
  private PackageGetListBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView code,
      @NonNull ImageView imageView, @NonNull AppCompatCheckBox selectApp,
      @NonNull CustomTextView textView17) {
    this.rootView = rootView;
    this.code = code;
    this.imageView = imageView;
    this.selectApp = selectApp;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageGetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageGetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching waits for the check below,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.package_get_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageGetListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id.
    missingId: {
      id = R.id.code;
      CustomTextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selectApp;
      AppCompatCheckBox selectApp = rootView.findViewById(id);
      if (selectApp == null) {
        break missingId;
      }

      id = R.id.textView17;
      CustomTextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      // Casts the root without a check, so a layout whose root is not a RelativeLayout fails with
      // ClassCastException here.
      return new PackageGetListBinding((RelativeLayout) rootView, code, imageView, selectApp,
          textView17);
    }
    // Turns the numeric id into its package:id/entry name, so a missing textView17 is reported by
    // name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
