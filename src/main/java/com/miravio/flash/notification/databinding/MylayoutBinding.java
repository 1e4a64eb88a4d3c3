/*
 * Wraps the mylayout screen, whose root is a RelativeLayout, in typed references to its buttons,
 * checkboxes, text views and container layouts. The inflate methods read the layout and hand the
 * root to bind. bind looks up each child by id and passes the views to the private constructor,
 * which stores them in final fields. As a result, every instance holds a complete, non-null set of
 * views. If any child is absent, no instance is made, and bind throws an exception naming the
 * missing id.
 */
package com.miravio.flash.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.miravio.flash.notification.CustomButton;
import com.miravio.flash.notification.CustomTextView;
import com.miravio.flash.notification.R;

public final class MylayoutBinding implements ViewBinding {
  /**
   * Same object as mainLayout, because bind casts the root it receives for both fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnOtherApps;

  @NonNull
  public final CustomButton button11;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout cameraSettings;

  /**
   * An AppCompatCheckBox, while cbSilent and cbVibrate are plain CheckBox, so a change to the
   * widget type in the layout must be matched here and in bind.
   */
  @NonNull
  public final AppCompatCheckBox cbNormal;

  @NonNull
  public final CheckBox cbSilent;

  @NonNull
  public final CheckBox cbVibrate;

  @NonNull
  public final Button flashcall;

  @NonNull
  public final Button flashlock;

  @NonNull
  public final Button flashnot;

  @NonNull
  public final Button flashsms;

  @NonNull
  public final LinearLayout get;

  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final LinearLayout layoutSilent;

  @NonNull
  public final LinearLayout layoutVibrate;

  /**
   * Not looked up by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout mainLayoutInternal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextView textView10;

  @NonNull
  public final CustomTextView textView4;

  @NonNull
  public final CustomTextView textView8;

  @NonNull
  public final CustomTextView textView9;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView txtGeanral;

  @NonNull
  public final CustomTextView txtMode;

  @NonNull
  public final CustomTextView txtNormal;

  @NonNull
  public final CustomTextView txtSilent;

  @NonNull
  public final CustomTextView txtVibrate;

  @NonNull
  public final AppCompatCheckBox useFrontCamera;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private MylayoutBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnOtherApps,
      @NonNull CustomButton button11, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout cameraSettings, @NonNull AppCompatCheckBox cbNormal,
      @NonNull CheckBox cbSilent, @NonNull CheckBox cbVibrate, @NonNull Button flashcall,
      @NonNull Button flashlock, @NonNull Button flashnot, @NonNull Button flashsms,
      @NonNull LinearLayout get, @NonNull LinearLayout layoutNormal,
      @NonNull LinearLayout layoutSilent, @NonNull LinearLayout layoutVibrate,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout mainLayoutInternal,
      @NonNull ScrollView scrollView, @NonNull CustomTextView textView10,
      @NonNull CustomTextView textView4, @NonNull CustomTextView textView8,
      @NonNull CustomTextView textView9, @NonNull CustomTextView title,
      @NonNull CustomTextView txtGeanral, @NonNull CustomTextView txtMode,
      @NonNull CustomTextView txtNormal, @NonNull CustomTextView txtSilent,
      @NonNull CustomTextView txtVibrate, @NonNull AppCompatCheckBox useFrontCamera) {
    this.rootView = rootView;
    this.btnOtherApps = btnOtherApps;
    this.button11 = button11;
    this.buttonLayout = buttonLayout;
    this.cameraSettings = cameraSettings;
    this.cbNormal = cbNormal;
    this.cbSilent = cbSilent;
    this.cbVibrate = cbVibrate;
    this.flashcall = flashcall;
    this.flashlock = flashlock;
    this.flashnot = flashnot;
    this.flashsms = flashsms;
    this.get = get;
    this.layoutNormal = layoutNormal;
    this.layoutSilent = layoutSilent;
    this.layoutVibrate = layoutVibrate;
    this.mainLayout = mainLayout;
    this.mainLayoutInternal = mainLayoutInternal;
    this.scrollView = scrollView;
    this.textView10 = textView10;
    this.textView4 = textView4;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.title = title;
    this.txtGeanral = txtGeanral;
    this.txtMode = txtMode;
    this.txtNormal = txtNormal;
    this.txtSilent = txtSilent;
    this.txtVibrate = txtVibrate;
    this.useFrontCamera = useFrontCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MylayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MylayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit that parent. Attaching is
    // done separately below, so it happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.mylayout, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MylayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere in this labelled block skips the return below and falls through to the
    // error at the end.
    missingId: {
      id = R.id.btnOtherApps;
      CustomButton btnOtherApps = rootView.findViewById(id);
      if (btnOtherApps == null) {
        break missingId;
      }

      id = R.id.button11;
      CustomButton button11 = rootView.findViewById(id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cameraSettings;
      LinearLayout cameraSettings = rootView.findViewById(id);
      if (cameraSettings == null) {
        break missingId;
      }

      id = R.id.cb_normal;
      AppCompatCheckBox cbNormal = rootView.findViewById(id);
      if (cbNormal == null) {
        break missingId;
      }

      id = R.id.cb_silent;
      CheckBox cbSilent = rootView.findViewById(id);
      if (cbSilent == null) {
        break missingId;
      }

      id = R.id.cb_vibrate;
      CheckBox cbVibrate = rootView.findViewById(id);
      if (cbVibrate == null) {
        break missingId;
      }

      id = R.id.flashcall;
      Button flashcall = rootView.findViewById(id);
      if (flashcall == null) {
        break missingId;
      }

      id = R.id.flashlock;
      Button flashlock = rootView.findViewById(id);
      if (flashlock == null) {
        break missingId;
      }

      id = R.id.flashnot;
      Button flashnot = rootView.findViewById(id);
      if (flashnot == null) {
        break missingId;
      }

      id = R.id.flashsms;
      Button flashsms = rootView.findViewById(id);
      if (flashsms == null) {
        break missingId;
      }

      id = R.id.get;
      LinearLayout get = rootView.findViewById(id);
      if (get == null) {
        break missingId;
      }

      id = R.id.layout_normal;
      LinearLayout layoutNormal = rootView.findViewById(id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.layout_silent;
      LinearLayout layoutSilent = rootView.findViewById(id);
      if (layoutSilent == null) {
        break missingId;
      }

      id = R.id.layout_vibrate;
      LinearLayout layoutVibrate = rootView.findViewById(id);
      if (layoutVibrate == null) {
        break missingId;
      }

      // The root is itself the main layout, so no lookup is done and id keeps its last value. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.mainLayoutInternal;
      LinearLayout mainLayoutInternal = rootView.findViewById(id);
      if (mainLayoutInternal == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView10;
      CustomTextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView4;
      CustomTextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      CustomTextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      CustomTextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_geanral;
      CustomTextView txtGeanral = rootView.findViewById(id);
      if (txtGeanral == null) {
        break missingId;
      }

      id = R.id.txt_mode;
      CustomTextView txtMode = rootView.findViewById(id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.txt_normal;
      CustomTextView txtNormal = rootView.findViewById(id);
      if (txtNormal == null) {
        break missingId;
      }

      id = R.id.txt_silent;
      CustomTextView txtSilent = rootView.findViewById(id);
      if (txtSilent == null) {
        break missingId;
      }

      id = R.id.txt_vibrate;
      CustomTextView txtVibrate = rootView.findViewById(id);
      if (txtVibrate == null) {
        break missingId;
      }

      id = R.id.useFrontCamera;
      AppCompatCheckBox useFrontCamera = rootView.findViewById(id);
      if (useFrontCamera == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The argument order must match the
      // constructor's parameter order exactly.
      return new MylayoutBinding((RelativeLayout) rootView, btnOtherApps, button11, buttonLayout,
          cameraSettings, cbNormal, cbSilent, cbVibrate, flashcall, flashlock, flashnot, flashsms,
          get, layoutNormal, layoutSilent, layoutVibrate, mainLayout, mainLayoutInternal,
          scrollView, textView10, textView4, textView8, textView9, title, txtGeanral, txtMode,
          txtNormal, txtSilent, txtVibrate, useFrontCamera);
    }
    // getResourceName gives the full package:type/entry form. For example, if cb_silent is absent
    // after cb_normal was found, id is still R.id.cb_silent, and the message ends in id/cb_silent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch a different exception type will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
