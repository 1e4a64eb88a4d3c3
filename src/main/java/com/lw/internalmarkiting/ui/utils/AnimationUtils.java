package com.lw.internalmarkiting.ui.utils;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

/**
 * View animation helpers.
 */
public class AnimationUtils {

    /**
     * Animates the bounds of the group (and its children) when a child added or removed later
     * changes its size; an existing layout transition is kept and only gains this animation.
     */
    public static void addChangeBoundAnimationToParent(ViewGroup parent) {
        LayoutTransition transition = parent.getLayoutTransition();
        if (transition == null) {
            transition = new LayoutTransition();
            parent.setLayoutTransition(transition);
        }
        // CHANGING is off in a new LayoutTransition. Only this type is switched on; the other
        // types keep their state.
        transition.enableTransitionType(LayoutTransition.CHANGING);
    }
}
