package com.lw.internalmarkiting;

/**
 * Told when an ad the app asked for is over: onAdClosed always fires (at once when no ad was
 * shown), onRewarded only when a rewarded video was watched to its reward.
 */
public interface OnAdCloseListener {

    /**
     * Must be safe to call when no ad was shown at all, because it then fires right away.
     */
    void onAdClosed();

    /**
     * Empty by default, so a listener that only cares about the close implements one method.
     */
    default void onRewarded() {
    }
}
