/*
 * Typed access to the exit_promo layout. The static inflate and bind methods create the view tree
 * or attach to one that already exists, then return the binding cast to this type. Its three
 * ImageView fields give callers the image slots of the row. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one, so every path ends in
 * inflateInternal or the base bind with R.layout.exit_promo.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lw.internalmarkiting.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Binding of the exit promotion row: the three image slots that ExitPromoView fills.
 */
public abstract class ExitPromoBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view mapped for id ad1, and final after that.
   */
  @NonNull
  public final ImageView ad1;

  @NonNull
  public final ImageView ad2;

  @NonNull
  public final ImageView ad3;

  /**
   * ExitPromoBindingImpl passes 0 as _localFieldCount because it watches no observable fields, and
   * it passes the views it mapped to slots 1 to 3.
   */
  protected ExitPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ad1,
      ImageView ad2,
      ImageView ad3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad1 = ad1;
    this.ad2 = ad2;
    this.ad3 = ad3;
  }

  @NonNull
  public static ExitPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as an Object rather than a DataBindingComponent, as the generated code
   * does.
   * Use DataBindingUtil.inflate(inflater, R.layout.exit_promo, root, attachToRoot, component).
   */
  @NonNull
  @Deprecated
  public static ExitPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, attachToRoot decides whether the new view is added under root or only
    // takes root's layout params.
    return ViewDataBinding.<ExitPromoBinding>inflateInternal(inflater, R.layout.exit_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ExitPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.exit_promo, null, false, component).
   */
  @NonNull
  @Deprecated
  public static ExitPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExitPromoBinding>inflateInternal(inflater, R.layout.exit_promo, null, false, component);
  }

  public static ExitPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.bind(view, component).
   */
  @Deprecated
  public static ExitPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view already inflated from exit_promo, and the result is cast to this type.
    return (ExitPromoBinding)bind(component, view, R.layout.exit_promo);
  }
}
