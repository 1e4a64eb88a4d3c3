package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.data.model.PromoApp;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Binding of the in-house interstitial dialog: the promoted app's feature image, icon, name,
 * publisher, rating, description, install button and close button.
 */
public abstract class DialogInterstitialBinding extends ViewDataBinding {
  /**
   * The four guidelines only position the other views and display nothing.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glTop;

  /**
   * This is a button, despite the iv prefix.
   */
  @NonNull
  public final AppCompatButton ivClick;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFeature;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatRatingBar rb;

  @NonNull
  public final AppCompatTextView tvAccountName;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setPromoApp is called.
   */
  @Bindable
  protected PromoApp mPromoApp;

  // The parameter order is the one DialogInterstitialBindingImpl passes: bindings[9], [11], [10],
  // [8], [6], [13], [5], [1], [7], [12], then tvDes [3], tvAccountName [4], tvTitle [2].
  protected DialogInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glBottom, Guideline glEnd, Guideline glStart, Guideline glTop,
      AppCompatButton ivClick, AppCompatImageView ivClose, AppCompatImageView ivFeature,
      AppCompatImageView ivIcon, ConstraintLayout layoutRoot, AppCompatRatingBar rb,
      AppCompatTextView tvDes, AppCompatTextView tvAccountName, AppCompatTextView tvTitle) {
    // The last three parameters are not in field order: tvDes, tvAccountName, then tvTitle.
    super(_bindingComponent, _root, _localFieldCount);
    // Views that share a type (four Guidelines, three text views, three image views) would still
    // compile if swapped, but the wrong view would be bound.
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.ivClick = ivClick;
    this.ivClose = ivClose;
    this.ivFeature = ivFeature;
    this.ivIcon = ivIcon;
    this.layoutRoot = layoutRoot;
    this.rb = rb;
    this.tvDes = tvDes;
    this.tvAccountName = tvAccountName;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null, as when the dialog is built before a promo is chosen.
   */
  public abstract void setPromoApp(@Nullable PromoApp promoApp);

  @Nullable
  public PromoApp getPromoApp() {
    return mPromoApp;
  }

  /**
   * The layout observes no Observable fields (the Impl passes a local field count of 0), so no
   * field change ever needs a rebind. The Impl does not declare this method, so it lives here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static DialogInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as an Object rather than a DataBindingComponent, as the generated code
   * does.
   * Use DataBindingUtil.inflate(inflater, R.layout.dialog_interstitial, root, attachToRoot, component).
   */
  @NonNull
  @Deprecated
  public static DialogInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInterstitialBinding>inflateInternal(inflater, R.layout.dialog_interstitial, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root's XML layout params are ignored until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.dialog_interstitial, null, false, component).
   */
  @NonNull
  @Deprecated
  public static DialogInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInterstitialBinding>inflateInternal(inflater, R.layout.dialog_interstitial, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_interstitial layout.
   */
  public static DialogInterstitialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.bind(view, component).
   */
  @Deprecated
  public static DialogInterstitialBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInterstitialBinding)bind(component, view, R.layout.dialog_interstitial);
  }
}
