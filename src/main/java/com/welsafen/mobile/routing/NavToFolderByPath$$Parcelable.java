/*
 * Carries a NavToFolderByPath through Android Parcels, storing only its folder path. Each write
 * emits an integer key from an IdentityCollection, followed by the path string the first time an
 * instance is seen. read takes the key; if it is new, it reads the path and builds the object,
 * otherwise it returns the instance already built under that key. Each top-level writeToParcel or
 * createFromParcel call uses its own new collection.
 */
package com.welsafen.mobile.routing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NavToFolderByPath$$Parcelable
    implements Parcelable, ParcelWrapper<NavToFolderByPath>
{

    private NavToFolderByPath navToFolderByPath;

    public NavToFolderByPath$$Parcelable(NavToFolderByPath path)
    {
        navToFolderByPath = path;
    }

    public static NavToFolderByPath read(Parcel parcel, IdentityCollection parcelidentitymap)
    {
        int i = parcel.readInt();
        if(!parcelidentitymap.containsKey(i))
        {
            int j = parcelidentitymap.reserve();
            NavToFolderByPath navtofolderbypath = new NavToFolderByPath(parcel.readString());
            // Registering the new object under both the reserved key and the parcel key lets a
            // later occurrence of the same key return this instance.
            parcelidentitymap.put(j, navtofolderbypath);
            parcelidentitymap.put(i, navtofolderbypath);
            return navtofolderbypath;
        }
        if(parcelidentitymap.isReserved(i))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return (NavToFolderByPath)parcelidentitymap.get(i);
    }

    public static void write(NavToFolderByPath navtofolderbypath, Parcel parcel, int i, IdentityCollection parcelidentitymap)
    {
        int j = parcelidentitymap.getKey(navtofolderbypath);
        if(j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            // put assigns the instance its key, which is written ahead of the path to match read,
            // since read takes the key first.
            parcel.writeInt(parcelidentitymap.put(navtofolderbypath));
            parcel.writeString(navtofolderbypath.folderPath);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public NavToFolderByPath getParcel()
    {
        return navToFolderByPath;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A fresh collection per call means a parcel written here never refers to keys from
        // another parcel.
        write(navToFolderByPath, parcel, i, new IdentityCollection());
    }

    public static final android.os.Parcelable.Creator<NavToFolderByPath$$Parcelable> CREATOR = new android.os.Parcelable.Creator<NavToFolderByPath$$Parcelable>() {

        public NavToFolderByPath$$Parcelable createFromParcel(Parcel parcel)
        {
            return new NavToFolderByPath$$Parcelable(NavToFolderByPath$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NavToFolderByPath$$Parcelable[] newArray(int i)
        {
            return new NavToFolderByPath$$Parcelable[i];
        }

    }
;

}
