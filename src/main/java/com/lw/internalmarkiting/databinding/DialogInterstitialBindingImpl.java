/*
 * Binds a PromoApp model onto an interstitial dialog card with three text views, two images and
 * two click targets. Views are collected once into a fourteen-slot array and stored in fields.
 * Each rebind pass then reads and clears a two-bit dirty mask under the object lock and pushes
 * only what the mask asks for. Setting the model raises bit 0x1, while invalidateAll raises bit
 * 0x2, which also reattaches the click listeners. Clicks come back through
 * _internalCallbackOnClick as small source ids and are forwarded to the current model, if there is
 * one.
 */
package com.lw.internalmarkiting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lw.internalmarkiting.BR;
import com.lw.internalmarkiting.R;

public class DialogInterstitialBindingImpl extends DialogInterstitialBinding implements com.lw.internalmarkiting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 through 13 are views found by id. Slots 0 through 6 are filled by mapBindings
        // for the bound views not listed here. These slot numbers must match the indices cast in
        // the superclass call below.
        sViewsWithIds.put(R.id.layout_root, 7);
        sViewsWithIds.put(R.id.glTop, 8);
        sViewsWithIds.put(R.id.glBottom, 9);
        sViewsWithIds.put(R.id.glStart, 10);
        sViewsWithIds.put(R.id.glEnd, 11);
        sViewsWithIds.put(R.id.rb, 12);
        sViewsWithIds.put(R.id.ivClose, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public DialogInterstitialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 covers slot indices 0 through 13, so no entry in sViewsWithIds may use a
        // larger index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogInterstitialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order fixes which slot becomes which field. Each cast must match the view
        // type at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // With the views now held in fields, their tags are cleared to null, and setRootTag then
        // records this binding on the root.
        this.ivClick.setTag(null);
        this.ivFeature.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountName.setTag(null);
        this.tvDes.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.lw.internalmarkiting.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to the account-name text and id 2 (mCallback9) to ivClick. These ids
        // must match the cases in _internalCallbackOnClick.
        mCallback8 = new com.lw.internalmarkiting.generated.callback.OnClickListener(this, 1);
        // This replaces the initial all-ones flag value with 0x2. That is enough for a full first
        // pass, because executeBindings tests 0x3 for data and 0x2 for listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, but 0x2 on its own still passes the
                // 0x3 test in executeBindings, so the model data is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. Only executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the promoApp id is handled, and any other id returns false. The value must be a
        // PromoApp or null, or the cast throws ClassCastException.
        if (BR.promoApp == variableId) {
            setPromoApp((com.lw.internalmarkiting.data.model.PromoApp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromoApp(@Nullable com.lw.internalmarkiting.data.model.PromoApp PromoApp) {
        // The field is written before the flag is raised, so any pass triggered by that flag sees
        // the new model.
        this.mPromoApp = PromoApp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.promoApp);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a setter that runs during this
            // pass raises bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promoAppAppDescription = null;
        java.lang.String promoAppFeatureUrl = null;
        com.lw.internalmarkiting.data.model.PromoApp promoApp = mPromoApp;
        java.lang.String promoAppAccountName = null;
        java.lang.String promoAppAppName = null;
        java.lang.String promoAppImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all five strings stay null and are still handed to the
                // adapters below.
                if (promoApp != null) {
                    // read promoApp.appDescription
                    promoAppAppDescription = promoApp.getAppDescription();
                    // read promoApp.featureUrl
                    promoAppFeatureUrl = promoApp.getFeatureUrl();
                    // read promoApp.accountName
                    promoAppAccountName = promoApp.getAccountName();
                    // read promoApp.appName
                    promoAppAppName = promoApp.getAppName();
                    // read promoApp.imageUrl
                    promoAppImageUrl = promoApp.getImageUrl();
                }
        }
        // Example: after setPromoApp alone the mask is 0x1, and 0x1 & 0x2 is 0, so the listeners
        // are not set again. After invalidateAll the mask is 0x2 and both blocks run.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivClick.setOnClickListener(mCallback9);
            this.tvAccountName.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.ivFeature, promoAppFeatureUrl);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.ivIcon, promoAppImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, promoAppAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, promoAppAppDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, promoAppAppName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 1 comes from mCallback8, which is set on the account-name text view.
            case 1: {
                // localize variables for thread safety
                // promoApp
                com.lw.internalmarkiting.data.model.PromoApp promoApp = mPromoApp;
                // promoApp != null
                boolean promoAppJavaLangObjectNull = false;



                // The model is read into a local once, so the null test and the call use the same
                // reference even if setPromoApp runs in between.
                promoAppJavaLangObjectNull = (promoApp) != (null);
                if (promoAppJavaLangObjectNull) {















                    promoApp.onAccountNameClicked();
                }
                break;
            }
            // Case 2 comes from ivClick. Any other source id matches no case and does nothing.
            case 2: {
                // localize variables for thread safety
                // promoApp
                com.lw.internalmarkiting.data.model.PromoApp promoApp = mPromoApp;
                // promoApp != null
                boolean promoAppJavaLangObjectNull = false;



                promoAppJavaLangObjectNull = (promoApp) != (null);
                if (promoAppJavaLangObjectNull) {










                    promoApp.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promoApp
        flag 1 (0x2L): null
    flag mapping end*/
}
