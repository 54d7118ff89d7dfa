/*
 * Parcels LinkInfo.User, a pair of firstName and lastName strings. The LinkInfo wrapper calls the
 * static write and read inline with its shared identity map. writeToParcel and CREATOR run the
 * same methods with a new map. A first occurrence writes a key and both names; a repeated instance
 * writes only the key.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class LinkInfo$User$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.LinkInfo.User> {

  private com.welsafen.mobile.api.model.LinkInfo.User user$$0;

  public LinkInfo$User$$Parcelable(com.welsafen.mobile.api.model.LinkInfo.User user$$0) {
    this.user$$0 = user$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(user$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.welsafen.mobile.api.model.LinkInfo.User user$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // A result other than -1 means this User is already in the parcel, so only its key is written.
    int identity$$0 = identityMap$$0.getKey(user$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(user$$1);
      parcel$$0.writeInt(identity$$0);
      parcel$$0.writeString(user$$1.firstName);
      // The names are written first name first, and read relies on that order. Reversing either
      // side alone would swap the names without raising an error.
      parcel$$0.writeString(user$$1.lastName);
    }
  }

  @Override
  public com.welsafen.mobile.api.model.LinkInfo.User getParcel() {
    return user$$0;
  }

  public static final Parcelable.Creator<LinkInfo$User$$Parcelable> CREATOR = new Creator<LinkInfo$User$$Parcelable>() {


    @Override
    public LinkInfo$User$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new LinkInfo$User$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public LinkInfo$User$$Parcelable[] newArray(int size) {
      return new LinkInfo$User$$Parcelable[size];
    }
  };

  public static com.welsafen.mobile.api.model.LinkInfo.User read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A reserved key still waiting for its instance means the User is nested inside itself, so
        // an exception is raised.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.welsafen.mobile.api.model.LinkInfo.User)identityMap$$1.get(identity$$1);
    } else {
      // Reserve, read both names, construct, then fill the reserved slot.
      int key$$1 = identityMap$$1.reserve();
      java.lang.String string$$0 = parcel$$1.readString();
      java.lang.String string$$1 = parcel$$1.readString();
      // Either name may be null, since null strings survive the round trip.
      com.welsafen.mobile.api.model.LinkInfo.User user$$2 = new com.welsafen.mobile.api.model.LinkInfo.User(string$$0, string$$1);
      identityMap$$1.put(key$$1, user$$2);
      identityMap$$1.put(identity$$1, user$$2);
      return user$$2;
    }
  }
}
