/*
 * Gives typed access to the layout activity_interstitial and its one variable, promoApp. The
 * inflate and bind overloads reach ViewDataBinding's inflateInternal or bind with the layout id,
 * which yields the concrete subclass. setPromoApp is left to that subclass, and getPromoApp reads
 * the value it stored.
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
 * Binding of the full-screen in-house interstitial; holds the promoted app it is shown for.
 */
public abstract class ActivityInterstitialBinding extends ViewDataBinding {
  @Bindable
  protected PromoApp mPromoApp;

  protected ActivityInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Reached directly or through setVariable with BR.promoApp.
   */
  public abstract void setPromoApp(@Nullable PromoApp promoApp);

  /**
   * Null until setPromoApp, or setVariable with BR.promoApp, has stored an app.
   */
  @Nullable
  public PromoApp getPromoApp() {
    return mPromoApp;
  }

  @NonNull
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as an Object rather than a DataBindingComponent, as the generated code
   * does.
   * Use DataBindingUtil.inflate(inflater, R.layout.activity_interstitial, root, attachToRoot, component).
   */
  @NonNull
  @Deprecated
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInterstitialBinding>inflateInternal(inflater, R.layout.activity_interstitial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.activity_interstitial, null, false, component).
   */
  @NonNull
  @Deprecated
  public static ActivityInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInterstitialBinding>inflateInternal(inflater, R.layout.activity_interstitial, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_interstitial; the mapper chooses the class by the
   * layout id given, and the app stays null until set.
   */
  public static ActivityInterstitialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.bind(view, component).
   */
  @Deprecated
  public static ActivityInterstitialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInterstitialBinding)bind(component, view, R.layout.activity_interstitial);
  }
}
