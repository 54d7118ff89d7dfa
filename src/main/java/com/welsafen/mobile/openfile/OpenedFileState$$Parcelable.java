/*
 * Writes OpenedFileState into an Android Parcel and reads it back, with identity tracking. write
 * records each instance once. A repeated instance is written as just its identity key, and a new
 * one as key, path, presence marker and then an optional long timestamp. read follows the same
 * order, returns the already-built instance for a known key, and reserves a slot while building so
 * that loops are detected.
 */
package com.welsafen.mobile.openfile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpenedFileState$$Parcelable implements Parcelable, ParcelWrapper<com.welsafen.mobile.openfile.OpenedFileState> {

    private com.welsafen.mobile.openfile.OpenedFileState openedFileState;

    /**
     * Android uses CREATOR to rebuild the wrapper. Each parcel starts with a fresh
     * IdentityCollection.
     */
    public static final Parcelable.Creator<OpenedFileState$$Parcelable> CREATOR = new Creator<OpenedFileState$$Parcelable>() {
        @Override
        public OpenedFileState$$Parcelable createFromParcel(Parcel parcel) {
            return new OpenedFileState$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public OpenedFileState$$Parcelable[] newArray(int size) {
            return new OpenedFileState$$Parcelable[size];
        }
    };

    public OpenedFileState$$Parcelable(com.welsafen.mobile.openfile.OpenedFileState state) {
        openedFileState = state;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(openedFileState, parcel, flags, new IdentityCollection());
    }

    public static void write(com.welsafen.mobile.openfile.OpenedFileState state, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(state);
        // A known instance is written as its key alone, so read must return the stored instance
        // rather than read fields.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(state));
            parcel.writeString(state.localFilePath);
            // A negative marker stands for a null timestamp
            if (state.timestamp == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(state.timestamp);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.welsafen.mobile.openfile.OpenedFileState getParcel() {
        return openedFileState;
    }

    public static com.welsafen.mobile.openfile.OpenedFileState read(Parcel parcel, IdentityCollection identityMap) {
        int parcelableKey = parcel.readInt();
        // A reserved key means that instance is still being built, so reaching it again would be a
        // cycle.
        if (identityMap.containsKey(parcelableKey)) {
            if (identityMap.isReserved(parcelableKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.welsafen.mobile.openfile.OpenedFileState) identityMap.get(parcelableKey);
        }

        int index = identityMap.reserve();
        java.lang.Long timestamp = null;
        java.lang.String localFilePath = parcel.readString();
        // Any non-negative marker means a long follows. write uses 1 for present and -1 for null.
        if (parcel.readInt() >= 0) {
            timestamp = parcel.readLong();
        }
        com.welsafen.mobile.openfile.OpenedFileState state = new com.welsafen.mobile.openfile.OpenedFileState(localFilePath, timestamp);

        // Both the reserved index and the parcel's key map to the finished state, so later
        // references resolve to it.
        identityMap.put(index, state);

        identityMap.put(parcelableKey, state);

        return state;
    }
}
