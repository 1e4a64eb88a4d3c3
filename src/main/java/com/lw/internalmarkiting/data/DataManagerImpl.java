package com.lw.internalmarkiting.data;

import android.content.Context;

import com.lw.internalmarkiting.BuildConfig;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.task.CountCallback;
import com.lw.internalmarkiting.task.SingleValueCallback;
import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * DataManager over HTTP: the promo lists are JSON arrays of objects with the JSON_* fields below,
 * read from the base URL held in Prefs under PREF_BASE_URL (BuildConfig.BASE_URL when unset).
 */
public class DataManagerImpl implements DataManager {

    /**
     * Prefs key of the promo server's base URL; read on every request, so a change applies at once.
     */
    public static final String PREF_BASE_URL = "promo_base_url";

    /**
     * Only JSON_ID is required; every other field reads as "" when it is absent.
     */
    public static final String JSON_ID = "id";
    public static final String JSON_APP_NAME = "app_name";
    public static final String JSON_APP_DESCRIPTION = "app_description";
    public static final String JSON_PACKAGE_NAME = "package_name";
    public static final String JSON_ACCOUNT_NAME = "account_name";
    public static final String JSON_IMAGE_URL = "image_url";
    public static final String JSON_FEATURE_URL = "feature_url";

    /**
     * Applies to the connect and to each read separately, so a stalled request fails after about
     * 15 s.
     */
    private static final int TIMEOUT_MS = 15000;

    private static DataManagerImpl instance;

    private DataManagerImpl() {
    }

    /**
     * The context is not kept: the only setting read, the base URL, comes through Prefs.
     */
    public static synchronized DataManagerImpl getInstance(Context context) {
        // Created lazily under the class lock, so callers on different threads share one instance.
        if (instance == null) instance = new DataManagerImpl();
        return instance;
    }

    @Override
    public void loadPromoApps(String type, SingleValueCallback<PromoApp> callback) throws IOException, JSONException {
        // The whole body is read before parsing, so a non-array body throws before any onValue is
        // called.
        JSONArray list = new JSONArray(get(listUrl(type)));
        for (int i = 0; i < list.length(); i++) {
            // A missing or non-numeric id throws here; earlier apps have then already been given
            // and onComplete is never called.
            callback.onValue(toPromoApp(list.getJSONObject(i), type));
        }
        callback.onComplete();
    }

    @Override
    public void onAllAppsClick(int id) {
        sendClick(getBaseUrl() + BuildConfig.ALL_ADS_CLICK + id);
    }

    @Override
    public void onHotExitAppsClick(int id) {
        sendClick(getBaseUrl() + BuildConfig.HOT_EXIT_CLICK + id);
    }

    @Override
    public void getPromoCount(String type, CountCallback callback) throws IOException, JSONException {
        // Downloads and parses the full list only to count it.
        callback.onValue(new JSONArray(get(listUrl(type))).length());
    }

    /**
     * "hot" and "exit" promos have their own script; every other type is asked of the all-ads one.
     */
    private static String listUrl(String type) throws IOException {
        // Example: type "exit" gives base + HOT_EXIT_ADS + "exit", and type "inter" gives base +
        // ALL_ADS + "inter".
        String path = "hot".equals(type) || "exit".equals(type) ? BuildConfig.HOT_EXIT_ADS : BuildConfig.ALL_ADS;
        // The type is URL-encoded, so a space is sent as "+".
        return getBaseUrl() + path + URLEncoder.encode(type, "UTF-8");
    }

    private static String getBaseUrl() {
        String url = Prefs.getString(PREF_BASE_URL, BuildConfig.BASE_URL);
        // A base stored without a trailing slash gets one, so the script paths append directly.
        return url.endsWith("/") ? url : url + "/";
    }

    private static PromoApp toPromoApp(JSONObject json, String type) throws JSONException {
        return new PromoApp(json.getInt(JSON_ID), type,
                json.optString(JSON_APP_NAME),
                json.optString(JSON_APP_DESCRIPTION),
                json.optString(JSON_PACKAGE_NAME),
                json.optString(JSON_ACCOUNT_NAME),
                json.optString(JSON_IMAGE_URL),
                json.optString(JSON_FEATURE_URL));
    }

    /**
     * Taps come from the main thread, so the request goes out on an I/O thread; a failure is only
     * logged.
     */
    private static void sendClick(String url) {
        // Fire-and-forget: no result or error reaches the caller.
        Schedulers.io().scheduleDirect(() -> {
            try {
                get(url);
            } catch (IOException e) {
                // Only IOException is caught, and the URL logged carries the promo id.
                Timber.w(e, "Click not recorded: %s", url);
            }
        });
    }

    /**
     * The body of a GET answered with 200; any other answer is an IOException.
     */
    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            // This call sends the request; a timeout shows up here as an IOException.
            int code = connection.getResponseCode();
            // Any other 2xx code, such as 204, also counts as a failure.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                // Decoded as UTF-8 whatever charset the server declares.
                return out.toString("UTF-8");
            }
        } finally {
            // Runs after both a read body and the non-200 throw.
            connection.disconnect();
        }
    }
}
