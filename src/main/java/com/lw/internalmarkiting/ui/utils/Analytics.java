package com.lw.internalmarkiting.ui.utils;

import timber.log.Timber;

/**
 * The library's analytics: no service is attached and no event is logged yet, so init only notes
 * that the application has started.
 */
public class Analytics {

    public static void init() {
        Timber.i("Analytics initialised");
    }
}
