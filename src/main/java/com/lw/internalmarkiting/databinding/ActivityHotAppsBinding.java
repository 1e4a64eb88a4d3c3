/*
 * Gives typed entry points for the layout activity_hot_apps. Each inflate or bind overload either
 * passes DataBindingUtil's default component to a sibling or asks ViewDataBinding to inflate or
 * bind the layout id, which returns the concrete subclass behind this abstract type. No views or
 * variables are exposed, so callers use the binding only through its root.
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
 * Binding of the hot apps screen; nothing binds into it beyond its root.
 */
public abstract class ActivityHotAppsBinding extends ViewDataBinding {
  /**
   * The local field count is how many Observable fields the binding tracks; the subclass passes 0.
   */
  protected ActivityHotAppsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHotAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as an Object rather than a DataBindingComponent, as the generated code
   * does.
   * Use DataBindingUtil.inflate(inflater, R.layout.activity_hot_apps, root, attachToRoot, component).
   */
  @NonNull
  @Deprecated
  public static ActivityHotAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotAppsBinding>inflateInternal(inflater, R.layout.activity_hot_apps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.activity_hot_apps, null, false, component).
   */
  @NonNull
  @Deprecated
  public static ActivityHotAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHotAppsBinding>inflateInternal(inflater, R.layout.activity_hot_apps, null, false, component);
  }

  /**
   * Wraps a view that was inflated without data binding; the mapper picks the binding class by the
   * layout id passed below, not by the view.
   */
  public static ActivityHotAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.bind(view, component).
   */
  @Deprecated
  public static ActivityHotAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // This call resolves to ViewDataBinding's static bind(Object, View, int), and the cast narrows
    // its result to this type.
    return (ActivityHotAppsBinding)bind(component, view, R.layout.activity_hot_apps);
  }
}
