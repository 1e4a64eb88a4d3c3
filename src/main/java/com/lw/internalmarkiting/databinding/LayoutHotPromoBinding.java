/*
 * Typed binding for the layout_hot_promo layout, which exposes no views or variables beyond its
 * root. Each static entry point either inflates the layout or attaches to a view that already
 * holds it, always naming R.layout.layout_hot_promo. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent(), so the short forms suffice for callers and return this
 * type.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lw.internalmarkiting.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Binding of the hot promotion block; nothing binds into it beyond its root.
 */
public abstract class LayoutHotPromoBinding extends ViewDataBinding {
  /**
   * LayoutHotPromoBindingImpl passes 0 local fields here, as there is nothing observable to watch.
   */
  protected LayoutHotPromoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutHotPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as an Object rather than a DataBindingComponent, as the generated code
   * does.
   * Use DataBindingUtil.inflate(inflater, R.layout.layout_hot_promo, root, attachToRoot, component).
   */
  @NonNull
  @Deprecated
  public static LayoutHotPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new root goes under root, and when it is false root is only
    // used, if given, for layout params.
    return ViewDataBinding.<LayoutHotPromoBinding>inflateInternal(inflater, R.layout.layout_hot_promo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHotPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.layout_hot_promo, null, false, component).
   */
  @NonNull
  @Deprecated
  public static LayoutHotPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent at all, the root comes back detached and without layout params from a
    // container.
    return ViewDataBinding.<LayoutHotPromoBinding>inflateInternal(inflater, R.layout.layout_hot_promo, null, false, component);
  }

  public static LayoutHotPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.bind(view, component).
   */
  @Deprecated
  public static LayoutHotPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that came from layout_hot_promo, and the result is cast to this type.
    return (LayoutHotPromoBinding)bind(component, view, R.layout.layout_hot_promo);
  }
}
