package com.miravio.flash.notification;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn in the screens' gothic font (assets/fonts/gothic.ttf). Layouts inflate it, so it
 * has the three standard View constructors.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The font is loaded on every construction. If the asset is missing, createFromAsset
        // throws and inflation fails.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/gothic.ttf");
        setTypeface(face);
    }
}
