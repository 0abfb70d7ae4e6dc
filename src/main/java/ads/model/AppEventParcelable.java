/*
 * Two parcelable values pass an enabled flag, an optional app-event listener and a binder across
 * processes. The constructor turns the raw listener binder into a listener object, and
 * writeToParcel turns it back into a binder, so the listener travels as its binder.
 */
package ads.model;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import client.AppEventListener;
import client.AppEventListenerProxy;

import common.ParcelWriter;

import parcel.ParcelableBase;

public final class AppEventParcelable extends ParcelableBase {
    /**
     * Rebuilding from a parcel is left to this creator; writeToParcel below defines the field
     * numbers it must read.
     */
    public static final Parcelable.Creator<AppEventParcelable> CREATOR = new androidx.activity.result.a_2(14);
    public final IBinder binder;
    public final boolean enabled;
    public final AppEventListener listener;

    /**
     * The listener binder may be null, which gives a null listener; the second binder is stored
     * unchanged.
     */
    public AppEventParcelable(boolean enabled, IBinder listenerBinder, IBinder binder) {
        this.enabled = enabled;
        AppEventListener eventListener;
        if (listenerBinder != null) {
            // Use the local listener when in the same process, otherwise wrap the binder.
            IInterface queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            eventListener = queryLocalInterface instanceof AppEventListener ? (AppEventListener) queryLocalInterface : new AppEventListenerProxy(listenerBinder);
        } else {
            eventListener = null;
        }
        this.listener = eventListener;
        this.binder = binder;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a position that finishHeader needs to close the object after the
        // numbered fields are written.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        AppEventListener eventListener = this.listener;
        // A null listener is written as a null binder under field 2, so a reader sees the same
        // absence.
        ParcelWriter.writeBinder(parcel, 2, eventListener == null ? null : eventListener.asBinder());
        ParcelWriter.writeBinder(parcel, 3, this.binder);
        ParcelWriter.finishHeader(parcel, header);
    }
}
