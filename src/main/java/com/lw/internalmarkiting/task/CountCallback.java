package com.lw.internalmarkiting.task;

/**
 * Receives a count.
 */
public interface CountCallback {

    /**
     * Any int may arrive; this interface sets no range.
     */
    void onValue(int count);
}
