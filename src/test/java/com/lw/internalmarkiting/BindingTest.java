/*
 * Exercises the generated data-binding code the library ships: a BindingFragment subclass hosted
 * in a real FragmentActivity, the interstitial dialog's binding before and after a PromoApp is
 * set, and DataBinderMapperImpl, which picks a binding class from a layout id and the root view's
 * tag. Click checks read the application's shadow, which records each startActivity in order, so
 * every getNextStartedActivity call consumes one intent.
 */
package com.lw.internalmarkiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.lw.internalmarkiting.data.DataManagerImpl;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.databinding.DialogInterstitialBinding;
import com.lw.internalmarkiting.databinding.DialogInterstitialBindingImpl;
import com.lw.internalmarkiting.ui.base.BindingFragment;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * BindingFragment inflates a data-binding layout through DataBindingUtil and hands the
 * binding to onReady; DialogInterstitialBindingImpl shows a PromoApp and routes its two taps; the
 * library's mapper binds each of its 9 layouts and refuses views with a wrong or missing tag.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /**
     * Minimal subclass whose onReady captures the protected binding field so the test can reach
     * it; public and static so the fragment manager can create it.
     */
    public static class Dialog extends BindingFragment<DialogInterstitialBinding> {
        DialogInterstitialBinding ready;

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_interstitial;
        }

        @Override
        protected void onReady() {
            ready = binding;
        }
    }

    @Test
    public void fragmentBindsTheDialogWhichShowsAPromoAppAndRoutesItsTaps() {
        Application app = RuntimeEnvironment.getApplication();
        // Points the base URL at a port with no listener, so any request made while the fragment
        // is up fails at once.
        Prefs.putString(DataManagerImpl.PREF_BASE_URL, "http://127.0.0.1:1/");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog fragment = new Dialog();
        // commitNow runs the transaction synchronously, so the view exists and onReady has run by
        // the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        DialogInterstitialBinding binding = fragment.ready;
        assertTrue(binding instanceof DialogInterstitialBindingImpl);
        assertSame(fragment.getView(), binding.getRoot());

        // With no PromoApp bound yet, both taps have nothing to open, so no activity is started.
        binding.ivClick.performClick();
        binding.tvAccountName.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        binding.setPromoApp(new PromoApp(3, "dialog", "Lie Detector", "A prank.",
                "com.logicworms.liedetector", "Northwind Studio", "", ""));
        // Bindings normally apply on the next frame; executePendingBindings forces the text views
        // to update now.
        binding.executePendingBindings();
        assertEquals("Lie Detector", binding.tvTitle.getText().toString());
        assertEquals("A prank.", binding.tvDes.getText().toString());
        assertEquals("Northwind Studio", binding.tvAccountName.getText().toString());

        binding.ivClick.performClick();
        // The icon tap opens the store page for the bound package, and the account-name tap a
        // publisher search with the space percent-encoded.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.logicworms.liedetector", store.getDataString());
        binding.tvAccountName.performClick();
        Intent publisher = shadowOf(app).getNextStartedActivity();
        assertEquals("market://search?q=pub:Northwind%20Studio", publisher.getDataString());
    }

    @Test
    public void mapperBindsItsNineLayoutsAndChecksTheTag() {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // Listed by resource name so each id can be looked up at run time and matched to its
        // generated class.
        String[] layouts = {"activity_hot_apps", "activity_interstitial", "dialog_interstitial",
                "dialog_start_promo", "exit_promo", "item_nav_ad", "item_promo_app", "layout_hot_promo",
                "layout_internal_promo"};
        Application app = RuntimeEnvironment.getApplication();
        for (String name : layouts) {
            int id = app.getResources().getIdentifier(name, "layout", app.getPackageName());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            String impl = binding.getClass().getSimpleName();
            // Turns the generated class name back into its layout name:
            // DialogInterstitialBindingImpl becomes Dialog_Interstitial_Binding_Impl, then
            // dialog_interstitial_binding_impl, then dialog_interstitial once the suffix is
            // dropped.
            assertEquals(name, impl.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase().replace("_binding_impl", ""));
        }

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = inflater.inflate(R.layout.exit_promo, null);
        // A layout id the mapper does not handle gives null before any tag is looked at.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_exit));
        // A tag naming another layout makes the mapper reject the view with
        // IllegalArgumentException.
        view.setTag("layout/item_nav_ad_0");
        try {
            mapper.getDataBinder(null, view, R.layout.exit_promo);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // With no tag the mapper cannot confirm the layout and throws; only RuntimeException is
        // asserted here.
        view.setTag(null);
        try {
            mapper.getDataBinder(null, view, R.layout.exit_promo);
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
