/*
 * Application class whose only startup work is AdsApp's own onCreate.
 */
package com.miravio.flash.notification;

import com.lw.internalmarkiting.AdsApp;

public class MyApplication extends AdsApp {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
