/*
 * Parceler wrapper that writes a VersionsPreviewExtraData into a Parcel as an identity key
 * followed by its FileRow, and rebuilds it on read. Each top-level write or read uses its own
 * IdentityCollection mapping objects to keys. An instance met again in the same pass is written as
 * its key alone and read back as the same object.
 */
package com.welsafen.mobile.versions.preview;

import android.os.Parcel;
import android.os.Parcelable;

import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRow$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VersionsPreviewExtraData$$Parcelable implements Parcelable, ParcelWrapper<VersionsPreviewExtraData>
{

    private VersionsPreviewExtraData versionsPreviewExtraData$$0;

    public VersionsPreviewExtraData$$Parcelable(VersionsPreviewExtraData versionsPreviewExtraData$$2)
    {
        versionsPreviewExtraData$$0 = versionsPreviewExtraData$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags)
    {
        write(versionsPreviewExtraData$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * If the object was already written in this pass, only its existing key is written. Otherwise
     * it is registered, the new key is written, and the FileRow goes to its own writer with the
     * same collection.
     */
    public static void write(VersionsPreviewExtraData versionsPreviewExtraData$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1)
    {
        int int$$1 = identityMap$$1.getKey(versionsPreviewExtraData$$1);
        if (int$$1 != -1)
        {
            parcel$$1.writeInt(int$$1);
        } else
        {
            parcel$$1.writeInt(identityMap$$1.put(versionsPreviewExtraData$$1));
            FileRow$$Parcelable.write(versionsPreviewExtraData$$1.getFileRow(), parcel$$1, flags, identityMap$$1);
        }
    }

    /**
     * Reads the key; a known key returns the earlier instance. A key that is reserved but not yet
     * filled means the object is still being built, i.e. a cycle through the constructor, so
     * reading throws.
     */
    public static VersionsPreviewExtraData read(Parcel parcel$$3, IdentityCollection identityMap$$0)
    {
        int int$$0 = parcel$$3.readInt();
        if (identityMap$$0.containsKey(int$$0))
        {
            if (identityMap$$0.isReserved(int$$0))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (VersionsPreviewExtraData)identityMap$$0.get(int$$0);
        }
        // The slot is reserved before reading the FileRow, so any nested read that reaches back to
        // this object hits the reserved check.
        int int$$00 = identityMap$$0.reserve();
        VersionsPreviewExtraData versionsPreviewExtraData$$3 = new VersionsPreviewExtraData(
        FileRow$$Parcelable.read(parcel$$3, identityMap$$0)
        );
        identityMap$$0.put(int$$00, versionsPreviewExtraData$$3);
        // The result is stored under both the reserved slot and the key read from the parcel, so
        // later references by either key resolve to it.
        identityMap$$0.put(int$$0, versionsPreviewExtraData$$3);
        return versionsPreviewExtraData$$3;
    }

    public static final Parcelable.Creator<VersionsPreviewExtraData$$Parcelable> CREATOR = new Parcelable.Creator<VersionsPreviewExtraData$$Parcelable>()
    {


        public VersionsPreviewExtraData$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            // Each top-level read starts a fresh collection, so keys are shared only within one
            // parcel.
            return new VersionsPreviewExtraData$$Parcelable(VersionsPreviewExtraData$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }


        public VersionsPreviewExtraData$$Parcelable[] newArray(int size)
        {
            return new VersionsPreviewExtraData$$Parcelable[size];
        }

    }
    ;

    public VersionsPreviewExtraData getParcel() {
        return versionsPreviewExtraData$$0;
    }
}
