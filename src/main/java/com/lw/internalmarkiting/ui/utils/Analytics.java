package com.lw.internalmarkiting.ui.utils;

import timber.log.Timber;

/**
 * Stand-in for the library's analytics service, which can't be had here: no service is attached
 * and no event is logged, so init only notes that the application has started.
 */
public class Analytics {

    /**
     * Only writes one info line to the log, and writes it again on each call.
     */
    public static void init() {
        Timber.i("Analytics initialised");
    }
}
