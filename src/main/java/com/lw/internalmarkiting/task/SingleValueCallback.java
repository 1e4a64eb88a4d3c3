package com.lw.internalmarkiting.task;

/**
 * Receives values one at a time, then onComplete once after the last one.
 */
public interface SingleValueCallback<T> {

    void onValue(T value);

    /**
     * The end of the values. Per the contract above, no onValue call follows it.
     */
    void onComplete();
}
