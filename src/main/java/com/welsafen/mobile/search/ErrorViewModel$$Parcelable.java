/*
 * Wraps an ErrorViewModel for Android Parcels, writing its message and retriable flag. write tags
 * every instance with an IdentityCollection key and writes the fields only on first sight. read
 * builds a new ErrorViewModel for an unseen key, returns the cached one otherwise, and throws if
 * the key is only reserved. writeToParcel and CREATOR each begin with an empty collection.
 */
package com.welsafen.mobile.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ErrorViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<ErrorViewModel>
{

    private ErrorViewModel errorViewModel;

    public ErrorViewModel$$Parcelable(ErrorViewModel model)
    {
        errorViewModel = model;
    }

    public static ErrorViewModel read(Parcel parcel, IdentityCollection parcelidentitymap)
    {
        int i = parcel.readInt();
        if(!parcelidentitymap.containsKey(i))
        {
            int j = parcelidentitymap.reserve();
            // Java evaluates arguments left to right, so the message is read before the flag,
            // matching the write order; only a stored 1 yields true.
            ErrorViewModel errorviewmodel = new ErrorViewModel(parcel.readString(), parcel.readInt() == 1);
            parcelidentitymap.put(j, errorviewmodel);
            parcelidentitymap.put(i, errorviewmodel);
            return errorviewmodel;
        }
        // A reserved key with no finished object signals a loop while building, which cannot be
        // resolved.
        if(parcelidentitymap.isReserved(i))
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        else
            return (ErrorViewModel)parcelidentitymap.get(i);
    }

    public static void write(ErrorViewModel errorviewmodel, Parcel parcel, int i, IdentityCollection parcelidentitymap)
    {
        int j = parcelidentitymap.getKey(errorviewmodel);
        if(j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            parcel.writeInt(parcelidentitymap.put(errorviewmodel));
            parcel.writeString(errorviewmodel.errorMessage);
            // The flag is stored as int 1 or 0 because it goes out through writeInt; for example,
            // retriable true writes 1, and read turns 1 back into true.
            byte byte0;
            if(errorviewmodel.retriable)
                byte0 = 1;
            else
                byte0 = 0;
            parcel.writeInt(byte0);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public ErrorViewModel getParcel()
    {
        return errorViewModel;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(errorViewModel, parcel, i, new IdentityCollection());
    }

    public static final android.os.Parcelable.Creator<ErrorViewModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ErrorViewModel$$Parcelable>() {

        public ErrorViewModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ErrorViewModel$$Parcelable(ErrorViewModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ErrorViewModel$$Parcelable[] newArray(int i)
        {
            return new ErrorViewModel$$Parcelable[i];
        }

    }
;

}
