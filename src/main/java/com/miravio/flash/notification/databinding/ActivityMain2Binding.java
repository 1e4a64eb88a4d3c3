/*
 * Binds the activity_main2 layout, whose RelativeLayout root holds four buttons, a banner ad view
 * and a native ad view. bind takes the root itself as activitymain2 without a lookup. It then
 * finds the remaining six views by id and throws a NullPointerException naming the first id that
 * is absent. The inflate methods build the tree and route it through bind.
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

import com.miravio.flash.notification.R;
import com.lw.internalmarkiting.ui.view.AdaptiveBannerView;
import com.lw.internalmarkiting.ui.view.NativeAdView;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout activitymain2;

  @NonNull
  public final AdaptiveBannerView adBannerView;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final Button button10;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  private ActivityMain2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitymain2, @NonNull AdaptiveBannerView adBannerView,
      @NonNull NativeAdView adView, @NonNull Button button10, @NonNull Button button7,
      @NonNull Button button8, @NonNull Button button9) {
    this.rootView = rootView;
    this.activitymain2 = activitymain2;
    this.adBannerView = adBannerView;
    this.adView = adView;
    this.button10 = button10;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent throws, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value, so bind casts and
    // searches the right view.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is used directly, and the six children are looked up by id. The id of each search is
   * kept in id, so a break from the block reports the first missing view.
   */
  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No null check is needed for this view because it is the root; a root that is not a
      // RelativeLayout fails here with ClassCastException before any child is searched.
      RelativeLayout activitymain2 = (RelativeLayout) rootView;

      id = R.id.adBannerView;
      AdaptiveBannerView adBannerView = rootView.findViewById(R.id.adBannerView);
      if (adBannerView == null) {
        break missingId;
      }

      id = R.id.adView;
      NativeAdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button10;
      Button button10 = rootView.findViewById(R.id.button10);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = rootView.findViewById(R.id.button7);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = rootView.findViewById(R.id.button8);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = rootView.findViewById(R.id.button9);
      if (button9 == null) {
        break missingId;
      }

      return new ActivityMain2Binding((RelativeLayout) rootView, activitymain2, adBannerView, adView,
          button10, button7, button8, button9);
    }
    // Builds the message from the resource name of the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
