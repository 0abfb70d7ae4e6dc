/*
 * Holds a view's saved instance state: a position, an offset and a nested Parcelable, written
 * after the superclass state and read back in the same order.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.f3_2;

public final class ViewState extends View.BaseSavedState {
    /**
     * Android uses CREATOR to rebuild this state from a Parcel.
     */
    public static final Parcelable.Creator<ViewState> CREATOR = new f3_2(6);
    public int position;
    public int offset;
    public Parcelable nestedState;

    public ViewState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The read order must match writeToParcel: position, then offset, then nested state;
        // changing only one side corrupts the restored values.
        this.position = parcel.readInt();
        this.offset = parcel.readInt();
        // The given class loader is needed to restore the nested Parcelable's class.
        this.nestedState = parcel.readParcelable(classLoader);
    }

    @Override // android.view.AbsSavedState, android.view.View.BaseSavedState
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.position);
        parcel.writeInt(this.offset);
        parcel.writeParcelable(this.nestedState, flags);
    }

    /**
     * Used when saving; position and offset start at 0 and nestedState at null until the caller
     * sets them.
     */
    public ViewState(Parcelable parcelable) {
        super(parcelable);
    }
}
