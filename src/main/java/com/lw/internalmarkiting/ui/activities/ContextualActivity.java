package com.lw.internalmarkiting.ui.activities;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An AppCompatActivity that holds itself as context, for the listeners and dialogs of its
 * subclasses.
 */
public class ContextualActivity extends AppCompatActivity {

    /**
     * The same object as this. Inner listeners can write context instead of the outer class's
     * this.
     */
    protected final Context context = this;
}
