package com.lw.internalmarkiting.ui.view;

import android.graphics.drawable.ColorDrawable;

/**
 * The look NativeAdTemplateView.setStyles applies to its template; unset values leave the
 * template's own.
 */
public class NativeTemplateStyle {

    /**
     * Null until the builder sets it. setStyles then keeps the template's background.
     */
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    /**
     * Builds a NativeTemplateStyle.
     */
    public static class Builder {
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            styles.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        /**
         * Returns the same instance on each call, so a later with... call also changes styles that
         * were already built.
         */
        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
