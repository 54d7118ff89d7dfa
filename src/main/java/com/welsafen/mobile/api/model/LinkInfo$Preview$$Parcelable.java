/*
 * Parcels LinkInfo.Preview, which holds a pngPath string and a pngPageCount int. The LinkInfo
 * wrapper calls the static write and read with its shared identity map, so Preview sits inline in
 * the LinkInfo stream. writeToParcel and CREATOR wrap the same pair with a new map. Every first
 * occurrence takes a key, a string and an int; a repeat takes just the key.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class LinkInfo$Preview$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.LinkInfo.Preview> {

  private com.welsafen.mobile.api.model.LinkInfo.Preview preview$$0;

  public LinkInfo$Preview$$Parcelable(com.welsafen.mobile.api.model.LinkInfo.Preview preview$$0) {
    this.preview$$0 = preview$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(preview$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.welsafen.mobile.api.model.LinkInfo.Preview preview$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 when this Preview has not been written in the current parcel. Otherwise
    // only its key is stored.
    int identity$$0 = identityMap$$0.getKey(preview$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(preview$$1);
      parcel$$0.writeInt(identity$$0);
      parcel$$0.writeString(preview$$1.pngPath);
      // The page count is a primitive and is written raw, without its own identity key.
      parcel$$0.writeInt(preview$$1.pngPageCount);
    }
  }

  @Override
  public com.welsafen.mobile.api.model.LinkInfo.Preview getParcel() {
    return preview$$0;
  }

  public static final Parcelable.Creator<LinkInfo$Preview$$Parcelable> CREATOR = new Creator<LinkInfo$Preview$$Parcelable>() {


    @Override
    public LinkInfo$Preview$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new LinkInfo$Preview$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public LinkInfo$Preview$$Parcelable[] newArray(int size) {
      return new LinkInfo$Preview$$Parcelable[size];
    }
  };

  public static com.welsafen.mobile.api.model.LinkInfo.Preview read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A reserved key without an instance indicates a Preview that contains itself, so reading
        // stops.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.welsafen.mobile.api.model.LinkInfo.Preview)identityMap$$1.get(identity$$1);
    } else {
      // Reservation comes before the field reads and is filled once the Preview is constructed.
      int key$$1 = identityMap$$1.reserve();
      java.lang.String string$$0 = parcel$$1.readString();
      int int$$0 = parcel$$1.readInt();
      // pngPath may come back null. pngPageCount is whatever int was written, including 0.
      com.welsafen.mobile.api.model.LinkInfo.Preview preview$$2 = new com.welsafen.mobile.api.model.LinkInfo.Preview(string$$0, int$$0);
      identityMap$$1.put(key$$1, preview$$2);
      identityMap$$1.put(identity$$1, preview$$2);
      return preview$$2;
    }
  }
}
