/*
 * Writes and reads IgnoreSizeWarnings to and from an Android Parcel for Parceler. Each object is
 * recorded in an IdentityCollection under an integer key; the first time it is written the key is
 * followed by the two flags as ints, and a repeat of the same instance writes only its key. read
 * mirrors this, reserving a slot while building a new instance so a reference back to an
 * unfinished object can be detected.
 */
package com.welsafen.mobile.openfile;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IgnoreSizeWarnings$$Parcelable implements Parcelable, ParcelWrapper<IgnoreSizeWarnings> {

    private IgnoreSizeWarnings ignoreSizeWarnings;

    public static final Parcelable.Creator<IgnoreSizeWarnings$$Parcelable> CREATOR = new Parcelable.Creator<IgnoreSizeWarnings$$Parcelable>() {
        @Override
        public IgnoreSizeWarnings$$Parcelable createFromParcel(Parcel parcel) {
            return new IgnoreSizeWarnings$$Parcelable(IgnoreSizeWarnings$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public IgnoreSizeWarnings$$Parcelable[] newArray(int size) {
            return new IgnoreSizeWarnings$$Parcelable[size];
        }
    };

    public IgnoreSizeWarnings$$Parcelable(IgnoreSizeWarnings wrapped) {
        ignoreSizeWarnings = wrapped;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(ignoreSizeWarnings, parcel, flags, new IdentityCollection());
    }

    /**
     * The identity lookup makes a second write of the same instance within one parcel cost a
     * single int, and read turns that key back into the same object.
     */
    public static void write(IgnoreSizeWarnings warnings, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(warnings);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(warnings));
            // Booleans are stored as 1 or 0 in the order ignoreCell then ignoreWifi; read must
            // consume them in that same order.
            parcel.writeInt(warnings.ignoreCell ? 1 : 0);
            parcel.writeInt(warnings.ignoreWifi ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public IgnoreSizeWarnings getParcel() {
        return ignoreSizeWarnings;
    }

    public static IgnoreSizeWarnings read(Parcel parcel, IdentityCollection identityMap) {
        int parcelIdentity = parcel.readInt();
        // A known key either points to an instance still being built, which is a cycle and fails,
        // or to an instance already read, which is returned as is.
        if (identityMap.containsKey(parcelIdentity)) {
            if (identityMap.isReserved(parcelIdentity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (IgnoreSizeWarnings) identityMap.get(parcelIdentity);
            }
        } else {
            // The reservation marks the slot as in progress until the finished object replaces it.
            int reservation = identityMap.reserve();
            boolean ignoreCell = parcel.readInt() == 1;
            boolean ignoreWifi = parcel.readInt() == 1;
            IgnoreSizeWarnings warnings = new IgnoreSizeWarnings(
                    ignoreCell,
                    ignoreWifi
            );
            // The object is stored under both the reservation and the key read from the parcel, so
            // later references to that key resolve to this instance.
            identityMap.put(reservation, warnings);
            identityMap.put(parcelIdentity, warnings);
            return warnings;
        }
    }
}
