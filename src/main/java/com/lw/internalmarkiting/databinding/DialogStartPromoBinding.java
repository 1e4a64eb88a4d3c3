/*
 * Gives typed access to the layout dialog_start_promo and its one variable, startPromo. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with that layout id,
 * which returns the concrete subclass. Storing the variable is left to that subclass, and
 * getStartPromo reads back what it stored.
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
 * Binding of the promotion dialog shown at start; holds the promoted app it is shown for.
 */
public abstract class DialogStartPromoBinding extends ViewDataBinding {
  @Bindable
  protected PromoApp mStartPromo;

  /**
   * The subclass passes a local field count of 0, as the layout observes no fields.
   */
  protected DialogStartPromoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Reached directly or through setVariable with BR.startPromo.
   */
  public abstract void setStartPromo(@Nullable PromoApp startPromo);

  /**
   * Null until setStartPromo, or setVariable with BR.startPromo, has stored an app.
   */
  @Nullable
  public PromoApp getStartPromo() {
    return mStartPromo;
  }

  @NonNull
  public static DialogStartPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component; attachToRoot
    // decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as an Object rather than a DataBindingComponent, as the generated code
   * does.
   * Use DataBindingUtil.inflate(inflater, R.layout.dialog_start_promo, root, attachToRoot, component).
   */
  @NonNull
  @Deprecated
  public static DialogStartPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStartPromoBinding>inflateInternal(inflater, R.layout.dialog_start_promo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStartPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.dialog_start_promo, null, false, component).
   */
  @NonNull
  @Deprecated
  public static DialogStartPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStartPromoBinding>inflateInternal(inflater, R.layout.dialog_start_promo, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_start_promo; the class comes from the layout id
   * given, and startPromo is null until set.
   */
  public static DialogStartPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.bind(view, component).
   */
  @Deprecated
  public static DialogStartPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int); the cast narrows the mapper's
    // result to this type.
    return (DialogStartPromoBinding)bind(component, view, R.layout.dialog_start_promo);
  }
}
