/*
 * Parcelable creator that rebuilds ParcelableObject instances and allocates arrays of them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * See {@link android.os.Parcelable.Creator}
 */
public final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableObject(parcel);

    }

    @Override
    public final Object[] newArray(int size) {
        // A negative size is clamped to zero, so a length of -3 yields an empty array instead of a
        // NegativeArraySizeException.
        return new ParcelableObject[size < 0 ? 0 : size];
    }
}
