/*
 * Binds the activity_quitactivity layout: a banner ad view, a native ad view, a scroll view, a
 * button and three text views, under a RelativeLayout root. inflate builds the tree and passes it
 * to bind. bind finds each of the seven views by id in field order and throws a
 * NullPointerException naming the first id that is missing. Every field is final and non-null once
 * bind returns.
 */
package com.miravio.flash.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miravio.flash.notification.R;
import com.lw.internalmarkiting.ui.view.AdaptiveBannerView;
import com.lw.internalmarkiting.ui.view.NativeAdView;

public final class ActivityQuitactivityBinding implements ViewBinding {
  @NonNull
  public final AdaptiveBannerView adBannerView;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final Button imageView2;

  @NonNull
  public final TextView quit;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txetViewPrivacy;

  /**
   * Set from the argument to bind after a cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so every instance has passed through bind's null checks.
   */
  private ActivityQuitactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AdaptiveBannerView adBannerView, @NonNull NativeAdView adView,
      @NonNull TextView cancel, @NonNull Button imageView2, @NonNull TextView quit,
      @NonNull ScrollView scrollView, @NonNull TextView txetViewPrivacy) {
    this.rootView = rootView;
    this.adBannerView = adBannerView;
    this.adView = adView;
    this.cancel = cancel;
    this.imageView2 = imageView2;
    this.quit = quit;
    this.scrollView = scrollView;
    this.txetViewPrivacy = txetViewPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuitactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityQuitactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root rather than the parent, which
    // is the view bind has to search and cast.
    View root = inflater.inflate(R.layout.activity_quitactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set just before each search, so a break from the labelled block carries the id of the
   * view that was not found into the error message.
   */
  @NonNull
  public static ActivityQuitactivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.imageView2;
      // findViewById's result is assigned to Button, so any view under this id that is not a
      // Button throws ClassCastException here.
      Button imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.quit;
      TextView quit = rootView.findViewById(R.id.quit);
      if (quit == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txetViewPrivacy;
      TextView txetViewPrivacy = rootView.findViewById(R.id.txetViewPrivacy);
      if (txetViewPrivacy == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityQuitactivityBinding((RelativeLayout) rootView, adBannerView, adView, cancel,
          imageView2, quit, scrollView, txetViewPrivacy);
    }
    // The message uses the resource name of that id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
