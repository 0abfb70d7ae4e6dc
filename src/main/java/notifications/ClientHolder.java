/*
 * Keeps a single lazily created client for the process, built from the application context when
 * one is available.
 */
package notifications;

import android.content.Context;

import com.google.android.gms.internal.ads.li1;

public final class ClientHolder {
    public static final ClientHolder instance = new ClientHolder();
    public li1 client = null;

    // Lazily creates the shared client, preferring the application context.
    public static li1 getClient(Context context) {
        ClientHolder clientHolder = instance;
        li1 client;
        // Locking the singleton makes concurrent first calls create only one client; later calls
        // return the same instance regardless of the context they pass.
        synchronized (clientHolder) {
            if (clientHolder.client == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                clientHolder.client = new li1(applicationContext);
            }
            client = clientHolder.client;
        }
        return client;
    }
}
