/*
 * Gives typed references to the views of the activity_advance_settings layout: three seek bars, a
 * button, a banner ad view, a linear layout and several CustomTextView labels. An instance comes
 * either from inflate, which builds the tree, or from bind, which wraps a tree that already
 * exists. Both paths end in bind. bind looks up every view by id and throws a NullPointerException
 * naming the first id it cannot find. All fields are final, so each one keeps pointing at the view
 * found when bind ran.
 */
package com.miravio.flash.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miravio.flash.notification.CustomTextView;
import com.miravio.flash.notification.R;
import com.lw.internalmarkiting.ui.view.AdaptiveBannerView;

public final class ActivityAdvanceSettingsBinding implements ViewBinding {
  @NonNull
  public final AdaptiveBannerView adBannerView;

  @NonNull
  public final LinearLayout adviewLayout;

  @NonNull
  public final Button button11;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar smsFlashSb;

  @NonNull
  public final CustomTextView smsFlashTxt;

  @NonNull
  public final CustomTextView smsFlashesInterval;

  @NonNull
  public final SeekBar smsIntervalSb;

  @NonNull
  public final CustomTextView textView27;

  @NonNull
  public final CustomTextView textView28;

  @NonNull
  public final CustomTextView textView30;

  @NonNull
  public final CustomTextView textView32;

  @NonNull
  public final CustomTextView textView7;

  @NonNull
  public final CustomTextView txtIntervel;

  @NonNull
  public final CustomTextView txtOthersetting;

  /**
   * Top view of the layout, typed as RelativeLayout because bind casts its argument to that class;
   * getRoot hands it back as the ViewBinding root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityAdvanceSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AdaptiveBannerView adBannerView, @NonNull LinearLayout adviewLayout,
      @NonNull Button button11, @NonNull SeekBar seekBar, @NonNull SeekBar smsFlashSb,
      @NonNull CustomTextView smsFlashTxt, @NonNull CustomTextView smsFlashesInterval,
      @NonNull SeekBar smsIntervalSb, @NonNull CustomTextView textView27,
      @NonNull CustomTextView textView28, @NonNull CustomTextView textView30,
      @NonNull CustomTextView textView32, @NonNull CustomTextView textView7,
      @NonNull CustomTextView txtIntervel, @NonNull CustomTextView txtOthersetting) {
    this.rootView = rootView;
    this.adBannerView = adBannerView;
    this.adviewLayout = adviewLayout;
    this.button11 = button11;
    this.seekBar = seekBar;
    this.smsFlashSb = smsFlashSb;
    this.smsFlashTxt = smsFlashTxt;
    this.smsFlashesInterval = smsFlashesInterval;
    this.smsIntervalSb = smsIntervalSb;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.textView32 = textView32;
    this.textView7 = textView7;
    this.txtIntervel = txtIntervel;
    this.txtOthersetting = txtOthersetting;
  }

  /**
   * Returns the same object that was passed to bind, ready to be given to Activity.setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached to any
   * view group.
   */
  @NonNull
  public static ActivityAdvanceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, because parent.addView is then called
   * on it.
   */
  @NonNull
  public static ActivityAdvanceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the layout's own root as the return value;
    // with true, LayoutInflater returns the parent instead, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_advance_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each search, the resource id is stored in id; a null result breaks out of the labelled
   * block, so the code after it knows exactly which view was absent. Lookups run in field order,
   * so when several views are absent, the first in that order is the one reported.
   */
  @NonNull
  public static ActivityAdvanceSettingsBinding bind(@NonNull View rootView) {
    int id;
    // When this block completes normally it always returns, so the statements after it run only
    // after a break.
    missingId: {
      id = R.id.adBannerView;
      AdaptiveBannerView adBannerView = rootView.findViewById(R.id.adBannerView);
      if (adBannerView == null) {
        break missingId;
      }

      id = R.id.adviewLayout;
      LinearLayout adviewLayout = rootView.findViewById(R.id.adviewLayout);
      if (adviewLayout == null) {
        break missingId;
      }

      id = R.id.button11;
      Button button11 = rootView.findViewById(R.id.button11);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sms_flash_sb;
      SeekBar smsFlashSb = rootView.findViewById(R.id.sms_flash_sb);
      if (smsFlashSb == null) {
        break missingId;
      }

      id = R.id.sms_flash_txt;
      CustomTextView smsFlashTxt = rootView.findViewById(R.id.sms_flash_txt);
      if (smsFlashTxt == null) {
        break missingId;
      }

      id = R.id.sms_flashes_interval;
      CustomTextView smsFlashesInterval = rootView.findViewById(R.id.sms_flashes_interval);
      if (smsFlashesInterval == null) {
        break missingId;
      }

      id = R.id.sms_interval_sb;
      SeekBar smsIntervalSb = rootView.findViewById(R.id.sms_interval_sb);
      if (smsIntervalSb == null) {
        break missingId;
      }

      id = R.id.textView27;
      CustomTextView textView27 = rootView.findViewById(R.id.textView27);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      CustomTextView textView28 = rootView.findViewById(R.id.textView28);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView30;
      CustomTextView textView30 = rootView.findViewById(R.id.textView30);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView32;
      CustomTextView textView32 = rootView.findViewById(R.id.textView32);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView7;
      CustomTextView textView7 = rootView.findViewById(R.id.textView7);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txt_intervel;
      CustomTextView txtIntervel = rootView.findViewById(R.id.txt_intervel);
      if (txtIntervel == null) {
        break missingId;
      }

      id = R.id.txt_othersetting;
      CustomTextView txtOthersetting = rootView.findViewById(R.id.txt_othersetting);
      if (txtOthersetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child view was found.
      return new ActivityAdvanceSettingsBinding((RelativeLayout) rootView, adBannerView,
          adviewLayout, button11, seekBar, smsFlashSb, smsFlashTxt, smsFlashesInterval, smsIntervalSb,
          textView27, textView28, textView30, textView32, textView7, txtIntervel, txtOthersetting);
    }
    // getResourceName turns the numeric id into its full resource name, ending for example in
    // id/seekBar, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
