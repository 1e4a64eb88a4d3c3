package com.lw.internalmarkiting.ui.activities;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * An activity that sets the layout getResId names as its content view, then calls onReady, where
 * the subclass finds and wires its views.
 */
public abstract class BaseActivity extends ContextualActivity {

    @LayoutRes
    protected abstract int getResId();

    protected abstract void onReady();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because onReady finds views that exist only once the
        // layout is inflated.
        setContentView(getResId());
        onReady();
    }
}
