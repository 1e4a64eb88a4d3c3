/*
 * Holds typed references to the ten views of a native ad template that includes a MediaView. These
 * are the background and middle containers, icon, primary and secondary texts, body, rating bar, a
 * Button for the call to action, and the UnifiedNativeAdView. inflate places the layout's content
 * into a required parent and binds against that parent, which becomes the root. bind alone works
 * on any view tree, but every one of the ten ids must resolve or it throws.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lw.internalmarkiting.R;

import java.util.Objects;

public final class LayoutAdTemplateBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the parent, so getRoot returns the
   * caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button cta;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final UnifiedNativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView secondary;

  private LayoutAdTemplateBinding(@NonNull View rootView,
      @NonNull ConstraintLayout background, @NonNull TextView body, @NonNull Button cta,
      @NonNull AppCompatImageView icon, @NonNull MediaView mediaView,
      @NonNull ConstraintLayout middle, @NonNull UnifiedNativeAdView nativeAdView,
      @NonNull TextView primary, @NonNull RatingBar ratingBar, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.background = background;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.mediaView = mediaView;
    this.middle = middle;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", since the layout has nowhere to be
    // attached.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this call attaches the inflated content directly, and the returned
    // view is not needed.
    inflater.inflate(R.layout.layout_ad_template, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id updated first. Example: if media_view is missing,
    // background, body, cta and icon are found, then the break leaves id as R.id.media_view.
    missingId: {
      id = R.id.background;
      ConstraintLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cta;
      // cta is looked up as a plain Button. A view with this id that is not a Button throws
      // ClassCastException instead of the missing-view error.
      Button cta = rootView.findViewById(id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      UnifiedNativeAdView nativeAdView = rootView.findViewById(id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = rootView.findViewById(id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = rootView.findViewById(id);
      if (secondary == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the root may be any kind of View.
      return new LayoutAdTemplateBinding(rootView, background, body, cta, icon, mediaView, middle,
          nativeAdView, primary, ratingBar, secondary);
    }
    // The resource name of the missing id, not its number, ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
