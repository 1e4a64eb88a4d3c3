package com.lw.internalmarkiting.ui.utils;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import timber.log.Timber;

/**
 * Logs where the app was installed from, read from the Play Store's install referrer service.
 */
public class InstallReferrerHelper {

    /**
     * Asynchronous: the result is logged when the service answers; without a Play Store (offline,
     * or under a test host) the service is unavailable and only that is logged.
     */
    public static void logInstallReferrer(Context context) {
        // A new client on each call, so each call opens and ends its own connection.
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        try {
                            // A remote call. It throws RemoteException if the service goes away
                            // between setup and this read.
                            Timber.i("Install referrer: %s", client.getInstallReferrer().getInstallReferrer());
                        } catch (RemoteException e) {
                            Timber.w(e, "Install referrer could not be read");
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Timber.i("Install referrer not supported by this store");
                        break;
                    default:
                        Timber.i("Install referrer service unavailable (response %d)", responseCode);
                }
                // Ended whatever the response code, so the connection stays bound for one answer
                // only.
                client.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // Only logged. There is no reconnect, so if the service drops before answering,
                // nothing is read.
                Timber.i("Install referrer service disconnected");
            }
        });
    }
}
