/*
 * Maps layout resource ids to data-binding classes for this module's nine layouts. A static
 * SparseIntArray turns each R.layout id into a local constant from 1 to 9. getDataBinder switches
 * on that constant and checks the root view's tag string before it builds the matching binding.
 * getLayoutId does the reverse lookup from tag string to R.layout id, and convertBrIdToString maps
 * binding variable ids to their names. collectDependencies adds the base adapters mapper, so
 * layouts it knows are looked up there as well.
 */
package com.lw.internalmarkiting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lw.internalmarkiting.databinding.ActivityHotAppsBindingImpl;
import com.lw.internalmarkiting.databinding.ActivityInterstitialBindingImpl;
import com.lw.internalmarkiting.databinding.DialogInterstitialBindingImpl;
import com.lw.internalmarkiting.databinding.DialogStartPromoBindingImpl;
import com.lw.internalmarkiting.databinding.ExitPromoBindingImpl;
import com.lw.internalmarkiting.databinding.ItemNavAdBindingImpl;
import com.lw.internalmarkiting.databinding.ItemPromoAppBindingImpl;
import com.lw.internalmarkiting.databinding.LayoutHotPromoBindingImpl;
import com.lw.internalmarkiting.databinding.LayoutInternalPromoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYHOTAPPS = 1;

  private static final int LAYOUT_ACTIVITYINTERSTITIAL = 2;

  private static final int LAYOUT_DIALOGINTERSTITIAL = 3;

  private static final int LAYOUT_DIALOGSTARTPROMO = 4;

  private static final int LAYOUT_EXITPROMO = 5;

  private static final int LAYOUT_ITEMNAVAD = 6;

  private static final int LAYOUT_ITEMPROMOAPP = 7;

  private static final int LAYOUT_LAYOUTHOTPROMO = 8;

  private static final int LAYOUT_LAYOUTINTERNALPROMO = 9;

  /**
   * Capacity 9 matches the nine entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_apps, LAYOUT_ACTIVITYHOTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interstitial, LAYOUT_ACTIVITYINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_interstitial, LAYOUT_DIALOGINTERSTITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_start_promo, LAYOUT_DIALOGSTARTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_promo, LAYOUT_EXITPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_ad, LAYOUT_ITEMNAVAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promo_app, LAYOUT_ITEMPROMOAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hot_promo, LAYOUT_LAYOUTHOTPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_internal_promo, LAYOUT_LAYOUTINTERNALPROMO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.exit_promo gives 5, which selects the ExitPromoBindingImpl case. An id
    // this module does not know gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view inflated from a known layout must carry its layout tag, so a missing tag is treated
      // as an error, not as a lookup miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "layout/<name>_0" tag. Any other tag, even one that names
      // the same layout, throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOTAPPS: {
          if ("layout/activity_hot_apps_0".equals(tag)) {
            return new ActivityHotAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERSTITIAL: {
          if ("layout/activity_interstitial_0".equals(tag)) {
            return new ActivityInterstitialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interstitial is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTERSTITIAL: {
          if ("layout/dialog_interstitial_0".equals(tag)) {
            return new DialogInterstitialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_interstitial is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTARTPROMO: {
          if ("layout/dialog_start_promo_0".equals(tag)) {
            return new DialogStartPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_start_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_EXITPROMO: {
          if ("layout/exit_promo_0".equals(tag)) {
            return new ExitPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exit_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVAD: {
          if ("layout/item_nav_ad_0".equals(tag)) {
            return new ItemNavAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOAPP: {
          if ("layout/item_promo_app_0".equals(tag)) {
            return new ItemPromoAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promo_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOTPROMO: {
          if ("layout/layout_hot_promo_0".equals(tag)) {
            return new LayoutHotPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hot_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERNALPROMO: {
          if ("layout/layout_internal_promo_0".equals(tag)) {
            return new LayoutInternalPromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_internal_promo is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller that this mapper does not handle the layout id.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array. For a known layout it only
   * checks that the first view has a tag, throwing if it does not, and otherwise always returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same result, 0, as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored R.layout id. A missing key becomes 0, matching the "no layout" value used
    // in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 6 are mapped. Any other id returns null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 6 and their names, with "_all" at 0 and the remaining names in
     * alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "clickHandler");
      sKeys.put(3, "promoApp");
      sKeys.put(4, "promoCount");
      sKeys.put(5, "showVideoAd");
      sKeys.put(6, "startPromo");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks. When a layout is added or renamed,
     * both tables and the switch must be changed together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_hot_apps_0", R.layout.activity_hot_apps);
      sKeys.put("layout/activity_interstitial_0", R.layout.activity_interstitial);
      sKeys.put("layout/dialog_interstitial_0", R.layout.dialog_interstitial);
      sKeys.put("layout/dialog_start_promo_0", R.layout.dialog_start_promo);
      sKeys.put("layout/exit_promo_0", R.layout.exit_promo);
      sKeys.put("layout/item_nav_ad_0", R.layout.item_nav_ad);
      sKeys.put("layout/item_promo_app_0", R.layout.item_promo_app);
      sKeys.put("layout/layout_hot_promo_0", R.layout.layout_hot_promo);
      sKeys.put("layout/layout_internal_promo_0", R.layout.layout_internal_promo);
    }
  }
}
