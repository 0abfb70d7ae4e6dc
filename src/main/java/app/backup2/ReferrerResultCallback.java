/*
 * Receives the outcome of an InstallReferrerClient connection. When setup succeeds, it writes the
 * referrer string to PrefsHelper and then closes the client, so each instance handles one
 * connection.
 */
package app.backup2;

import android.os.RemoteException;

import app.prefs.PrefsHelper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/** Stores the Play install referrer once the referrer service answers. */
public final class ReferrerResultCallback implements InstallReferrerStateListener {

    public final InstallReferrerClient client;

    public ReferrerResultCallback(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Any other response code stores nothing and only ends the connection.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                PrefsHelper.putString("SP_KEY_INSTALL_REFERRER", client.getInstallReferrer().getInstallReferrer());
            } catch (RemoteException e) {
                EventLog.log("ReferrerResultCallback", e.toString());
            }
        }
        // The connection is ended on every path, including a failed read.
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
