/*
 * Declares a single operation d that maps any input to a PendingResult and may throw several
 * checked exceptions.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import concurrent.PendingResult;

import java.io.IOException;

import org.json.JSONException;

public interface l11 {
    PendingResult d(Object input) throws RemoteException, gv, ld0, pq0, IOException, JSONException;
}
