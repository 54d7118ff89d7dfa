/*
 * Writes a LinkInfo.Data, which holds just a path string, into a Parcel and reads it back. Folder
 * and ItemContents call the static write and read with their own identity map, so a Data instance
 * shared by both is written once and restored as a single object. writeToParcel and CREATOR start
 * a new map when a Data is parcelled on its own.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class LinkInfo$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.LinkInfo.Data> {

  private com.welsafen.mobile.api.model.LinkInfo.Data data$$0;

  public LinkInfo$Data$$Parcelable(com.welsafen.mobile.api.model.LinkInfo.Data data$$0) {
    this.data$$0 = data$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(data$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.welsafen.mobile.api.model.LinkInfo.Data data$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // -1 means this Data has not yet been written into the current parcel. Otherwise only its key
    // is written, and read maps that key back to the instance it built earlier.
    int identity$$0 = identityMap$$0.getKey(data$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(data$$1);
      parcel$$0.writeInt(identity$$0);
      // path may be null, and writeString and readString carry null through unchanged.
      parcel$$0.writeString(data$$1.path);
    }
  }

  @Override
  public com.welsafen.mobile.api.model.LinkInfo.Data getParcel() {
    return data$$0;
  }

  public static final Parcelable.Creator<LinkInfo$Data$$Parcelable> CREATOR = new Creator<LinkInfo$Data$$Parcelable>() {


    @Override
    public LinkInfo$Data$$Parcelable createFromParcel(Parcel parcel$$1) {
      // A fresh identity map here means keys from any other parcel never resolve in this one.
      return new LinkInfo$Data$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public LinkInfo$Data$$Parcelable[] newArray(int size) {
      return new LinkInfo$Data$$Parcelable[size];
    }
  };

  public static com.welsafen.mobile.api.model.LinkInfo.Data read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is reserved but not yet filled means the object refers back to itself, which
      // building through a constructor cannot satisfy.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.welsafen.mobile.api.model.LinkInfo.Data)identityMap$$1.get(identity$$1);
    } else {
      // Reserving before reading makes such a loop detectable. The finished instance then fills
      // this slot below.
      int key$$1 = identityMap$$1.reserve();
      java.lang.String string$$0 = parcel$$1.readString();
      com.welsafen.mobile.api.model.LinkInfo.Data data$$2 = new com.welsafen.mobile.api.model.LinkInfo.Data(string$$0);
      identityMap$$1.put(key$$1, data$$2);
      identityMap$$1.put(identity$$1, data$$2);
      return data$$2;
    }
  }
}
