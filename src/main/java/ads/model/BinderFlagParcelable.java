/*
 * A parcelable value made of an enabled flag and a binder, written as fields 1 and 2 inside one
 * object header.
 */
package ads.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelWriter;

import parcel.ParcelableBase;

public final class BinderFlagParcelable extends ParcelableBase {
    public static final Parcelable.Creator<BinderFlagParcelable> CREATOR = new androidx.activity.result.a_2(13);
    public final IBinder binder;
    public final boolean enabled;

    /**
     * The binder is stored as given, including null, and writeToParcel writes it unchanged.
     */
    public BinderFlagParcelable(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written as numbered entries inside an object header.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        ParcelWriter.writeBinder(parcel, 2, this.binder);
        ParcelWriter.finishHeader(parcel, header);
    }
}
