/*
 * Stores the last screen-on or screen-off event in the "Settings" preference Fscreen as 1 or 0,
 * which PhoneStateReceiver reads for its flash-on-lock option.
 */
package com.miravio.flash.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class ScreenState extends BroadcastReceiver {
    SharedPreferences.Editor mSharedEditor;
    SharedPreferences mpref;
    /**
     * Any action other than screen on or off leaves this unchanged, so a fresh instance writes 2
     * for it. commit writes the value synchronously before onReceive returns.
     */
    private int screenState = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        mpref = context.getSharedPreferences("Settings",
                Context.MODE_PRIVATE);
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            screenState = 0;
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            screenState = 1;
        }
        mSharedEditor = mpref.edit();
        mSharedEditor.putInt("Fscreen", screenState);
        mSharedEditor.commit();
    }
}
