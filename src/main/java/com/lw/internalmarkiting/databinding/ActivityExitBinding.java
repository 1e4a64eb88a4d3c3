/*
 * Wraps the exit screen layout, whose root must be a ConstraintLayout, and holds typed references
 * to one native ad view and three buttons. Callers either use inflate, which builds the view tree
 * and passes it to bind, or call bind on a tree they already have. bind looks up each child by id
 * and throws on the first one that is absent.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ui.view.NativeAdView;

public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeAdView nativeBottom;

  @NonNull
  public final Button viewCancel;

  @NonNull
  public final Button viewQuit;

  @NonNull
  public final Button viewRateUs;

  private ActivityExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdView nativeBottom, @NonNull Button viewCancel, @NonNull Button viewQuit,
      @NonNull Button viewRateUs) {
    this.rootView = rootView;
    this.nativeBottom = nativeBottom;
    this.viewCancel = viewCancel;
    this.viewQuit = viewQuit;
    this.viewRateUs = viewRateUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the attach is
    // done by hand below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so breaking out leaves id holding the first
    // missing view. For example, if only viewQuit is absent, native_bottom and viewCancel are
    // found and id ends as R.id.viewQuit.
    missingId: {
      id = R.id.native_bottom;
      NativeAdView nativeBottom = rootView.findViewById(id);
      if (nativeBottom == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      Button viewCancel = rootView.findViewById(id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewQuit;
      Button viewQuit = rootView.findViewById(id);
      if (viewQuit == null) {
        break missingId;
      }

      id = R.id.viewRateUs;
      Button viewRateUs = rootView.findViewById(id);
      if (viewRateUs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityExitBinding((ConstraintLayout) rootView, nativeBottom, viewCancel,
          viewQuit, viewRateUs);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
