package com.lw.internalmarkiting.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens pages of the Play Store: the store app when one answers the market link, else the web page.
 */
public class Common {

    /**
     * Opens this app's own store page, where the user can rate it.
     */
    public static void rateUs(Context context) {
        openStorePage(context, context.getPackageName());
    }

    public static void openStorePage(Context context, String packageName) {
        open(context, "market://details?id=" + packageName,
                "https://play.google.com/store/apps/details?id=" + packageName);
    }

    public static void openPublisherPage(Context context, String accountName) {
        // The name is encoded once and used in both links, so spaces or ampersands in it stay
        // inside the query value.
        String name = Uri.encode(accountName);
        open(context, "market://search?q=pub:" + name,
                "https://play.google.com/store/apps/developer?id=" + name);
    }

    private static void open(Context context, String marketUrl, String webUrl) {
        // Only the first start is caught. If no browser answers the web link either,
        // ActivityNotFoundException reaches the caller.
        try {
            context.startActivity(viewIntent(context, marketUrl));
        } catch (ActivityNotFoundException e) {
            context.startActivity(viewIntent(context, webUrl));
        }
    }

    /**
     * A context other than an activity (the application, for promo taps) needs a new task.
     */
    private static Intent viewIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
