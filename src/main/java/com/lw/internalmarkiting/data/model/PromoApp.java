package com.lw.internalmarkiting.data.model;

import com.lw.internalmarkiting.AdsApp;
import com.lw.internalmarkiting.task.AdsTask;
import com.lw.internalmarkiting.ui.Common;

/**
 * One app promoted by the promo server, with the type of list it came from ("inter", "exit"...),
 * which decides where its clicks are recorded.
 */
public class PromoApp {
    /**
     * All fields are set once in the constructor, and there are no setters.
     */
    private final int id;
    private final String type;
    private final String appName;
    private final String appDescription;
    private final String packageName;
    private final String accountName;
    private final String imageUrl;
    private final String featureUrl;

    public PromoApp(int id, String type, String appName, String appDescription, String packageName,
                    String accountName, String imageUrl, String featureUrl) {
        this.id = id;
        this.type = type;
        this.appName = appName;
        this.appDescription = appDescription;
        this.packageName = packageName;
        this.accountName = accountName;
        this.imageUrl = imageUrl;
        this.featureUrl = featureUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFeatureUrl() {
        return featureUrl;
    }

    /**
     * Records the click with the server, then opens the app's store page.
     */
    public void onClick() {
        // type decides which click path records it on the server.
        AdsTask.promoAppClick(type, id);
        // packageName has no getter; it is used only here to open the store.
        Common.openStorePage(AdsApp.getContext(), packageName);
    }

    /**
     * Opens the publisher's page in the store.
     */
    public void onAccountNameClicked() {
        // accountName is "" when the server omitted it, because DataManagerImpl reads it with
        // optString.
        Common.openPublisherPage(AdsApp.getContext(), accountName);
    }
}
