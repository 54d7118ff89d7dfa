/*
 * Lets a NavToFolder travel inside Android Parcels and intents by writing and reading its one
 * string field. write gives each instance a key in an IdentityCollection, so an instance already
 * written is stored as its key alone, and read does the reverse, building the object only when the
 * key is new. writeToParcel and CREATOR each start a fresh IdentityCollection, so keys mean
 * nothing across separate parcels. The write order (key int, then group id) must match the read
 * order.
 */
package com.welsafen.mobile.routing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NavToFolder$$Parcelable
    implements Parcelable, ParcelWrapper<NavToFolder>
{

    private NavToFolder navToFolder;

    public NavToFolder$$Parcelable(NavToFolder folder)
    {
        navToFolder = folder;
    }

    public static NavToFolder read(Parcel parcel, IdentityCollection parcelidentitymap)
    {
        int i = parcel.readInt();
        // An unseen key means the group id string follows. The new object is registered under both
        // a reserved key and the parcel key, so later references resolve to it.
        if(!parcelidentitymap.containsKey(i))
        {
            int j = parcelidentitymap.reserve();
            NavToFolder navtofolder = new NavToFolder(parcel.readString());
            parcelidentitymap.put(j, navtofolder);
            parcelidentitymap.put(i, navtofolder);
            return navtofolder;
        }
        // A key that is only reserved points at an object still being built, so it cannot be
        // returned.
        if(parcelidentitymap.isReserved(i))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return (NavToFolder)parcelidentitymap.get(i);
    }

    public static void write(NavToFolder navtofolder, Parcel parcel, int i, IdentityCollection parcelidentitymap)
    {
        int j = parcelidentitymap.getKey(navtofolder);
        // getKey returns -1 for an instance not yet written; otherwise only its key goes out.
        if(j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            parcel.writeInt(parcelidentitymap.put(navtofolder));
            parcel.writeString(navtofolder.groupId);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public NavToFolder getParcel()
    {
        return navToFolder;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(navToFolder, parcel, i, new IdentityCollection());
    }

    public static final android.os.Parcelable.Creator<NavToFolder$$Parcelable> CREATOR = new android.os.Parcelable.Creator<NavToFolder$$Parcelable>() {

        public NavToFolder$$Parcelable createFromParcel(Parcel parcel)
        {
            return new NavToFolder$$Parcelable(NavToFolder$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NavToFolder$$Parcelable[] newArray(int i)
        {
            return new NavToFolder$$Parcelable[i];
        }

    }
;

}
