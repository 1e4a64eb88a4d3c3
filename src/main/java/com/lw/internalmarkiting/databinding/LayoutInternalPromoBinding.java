/*
 * Typed binding for layout_internal_promo that keeps one PromoApp alongside the view tree. Callers
 * create it with the static inflate methods, or attach it to an already inflated view with bind.
 * Every path names R.layout.layout_internal_promo and uses DataBindingUtil.getDefaultComponent()
 * unless a component is given. The app is then supplied through setPromoApp or setVariable and
 * read back with getPromoApp.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.data.model.PromoApp;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Binding of the in-house promotion block; holds the promoted app it shows.
 */
public abstract class LayoutInternalPromoBinding extends ViewDataBinding {
  @Bindable
  protected PromoApp mPromoApp;

  /**
   * LayoutInternalPromoBindingImpl passes 0 local fields, so no observable is watched.
   */
  protected LayoutInternalPromoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Its implementation in LayoutInternalPromoBindingImpl stores the app without scheduling a
   * rebind.
   */
  public abstract void setPromoApp(@Nullable PromoApp promoApp);

  @Nullable
  public PromoApp getPromoApp() {
    return mPromoApp;
  }

  @NonNull
  public static LayoutInternalPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as an Object rather than a DataBindingComponent, as the generated code
   * does.
   * Use DataBindingUtil.inflate(inflater, R.layout.layout_internal_promo, root, attachToRoot, component).
   */
  @NonNull
  @Deprecated
  public static LayoutInternalPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, attachToRoot decides whether the new view is added under root or only
    // sized by root's layout params.
    return ViewDataBinding.<LayoutInternalPromoBinding>inflateInternal(inflater, R.layout.layout_internal_promo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInternalPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.layout_internal_promo, null, false, component).
   */
  @NonNull
  @Deprecated
  public static LayoutInternalPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutInternalPromoBinding>inflateInternal(inflater, R.layout.layout_internal_promo, null, false, component);
  }

  public static LayoutInternalPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.bind(view, component).
   */
  @Deprecated
  public static LayoutInternalPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from layout_internal_promo and casts the result.
    return (LayoutInternalPromoBinding)bind(component, view, R.layout.layout_internal_promo);
  }
}
