/*
 * Gives typed references to the views of activity_list_view_checkboxes: a check box, a list view,
 * a progress bar, a native ad view, a linear layout and one label, all under a RelativeLayout
 * root. inflate builds the tree and passes it to bind. bind resolves each of the six ids in turn
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.miravio.flash.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.miravio.flash.notification.CustomTextView;
import com.miravio.flash.notification.R;
import com.lw.internalmarkiting.ui.view.NativeAdView;

public final class ActivityListViewCheckboxesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout adviewLayout;

  @NonNull
  public final AppCompatCheckBox checkAll;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final NativeAdView nativAd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView textView12;

  /**
   * Same object as the view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Reached only through bind, after all six lookups have returned non-null views.
   */
  private ActivityListViewCheckboxesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adviewLayout, @NonNull AppCompatCheckBox checkAll,
      @NonNull ListView listView1, @NonNull NativeAdView nativAd, @NonNull ProgressBar progressBar,
      @NonNull CustomTextView textView12) {
    this.rootView = rootView;
    this.adviewLayout = adviewLayout;
    this.checkAll = checkAll;
    this.listView1 = listView1;
    this.nativAd = nativAd;
    this.progressBar = progressBar;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListViewCheckboxesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListViewCheckboxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so it returns the layout root itself; when the
    // caller asks to attach, the view is added to parent afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_list_view_checkboxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id currently being searched, so a break from the labelled block leaves the
   * id of the missing view for the error message. When more than one view is absent, only the
   * first in this order is reported.
   */
  @NonNull
  public static ActivityListViewCheckboxesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adviewLayout;
      LinearLayout adviewLayout = rootView.findViewById(R.id.adviewLayout);
      if (adviewLayout == null) {
        break missingId;
      }

      id = R.id.checkAll;
      AppCompatCheckBox checkAll = rootView.findViewById(R.id.checkAll);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = rootView.findViewById(R.id.listView1);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.nativAd;
      NativeAdView nativAd = rootView.findViewById(R.id.nativAd);
      if (nativAd == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView12;
      CustomTextView textView12 = rootView.findViewById(R.id.textView12);
      if (textView12 == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout fails here with ClassCastException.
      return new ActivityListViewCheckboxesBinding((RelativeLayout) rootView, adviewLayout, checkAll,
          listView1, nativAd, progressBar, textView12);
    }
    // The resource name, rather than the raw integer, goes into the message, so the missing view
    // can be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
