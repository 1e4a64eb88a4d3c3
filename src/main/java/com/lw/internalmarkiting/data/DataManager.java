package com.lw.internalmarkiting.data;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.CountCallback;
import com.lw.internalmarkiting.task.SingleValueCallback;

import org.json.JSONException;

import java.io.IOException;

/**
 * Access to the promo server. The loads block the calling thread (AdsTask runs them off the main
 * thread) and throw when the server cannot be read; the clicks are sent in the background.
 */
public interface DataManager {

    /**
     * Gives each promo app of the type to onValue, in the server's order, then calls onComplete.
     */
    void loadPromoApps(String type, SingleValueCallback<PromoApp> callback) throws IOException, JSONException;

    /**
     * id is the promo's server id, read from JSON_ID.
     */
    void onAllAppsClick(int id);

    /**
     * Same id as onAllAppsClick, but recorded under the hot/exit click path instead.
     */
    void onHotExitAppsClick(int id);

    /**
     * Gives how many promo apps of the type the server lists.
     */
    void getPromoCount(String type, CountCallback callback) throws IOException, JSONException;
}
