package com.lw.internalmarkiting.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * An activity shown over the whole screen (no status bar), with a main-thread handler for delayed
 * work. T is the data-binding class of the subclass's layout.
 */
public abstract class FullScreenActivity<T extends ViewDataBinding> extends ContextualActivity {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread and may touch views.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flag and mask are the same bit, so only the fullscreen flag changes and the other window
        // flags stay as they were.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
