/*
 * Handles the parcel form of LinkInfo.ItemsDownload, which holds only a url and a method string.
 * LinkedResources calls the static write and read in the middle of its own sequence, between
 * Folder and ItemContents, using the shared identity map. writeToParcel and CREATOR run the same
 * methods with a new map when ItemsDownload is parcelled by itself. Because nothing nests below
 * it, each instance costs one key and two strings, or just a key when it repeats.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class LinkInfo$ItemsDownload$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.LinkInfo.ItemsDownload> {

  private com.welsafen.mobile.api.model.LinkInfo.ItemsDownload itemsDownload$$0;

  public LinkInfo$ItemsDownload$$Parcelable(com.welsafen.mobile.api.model.LinkInfo.ItemsDownload itemsDownload$$0) {
    this.itemsDownload$$0 = itemsDownload$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(itemsDownload$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.welsafen.mobile.api.model.LinkInfo.ItemsDownload itemsDownload$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // -1 from getKey means first sight of this instance in the parcel. Any other value is written
    // on its own as a back-reference.
    int identity$$0 = identityMap$$0.getKey(itemsDownload$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(itemsDownload$$1);
      parcel$$0.writeInt(identity$$0);
      parcel$$0.writeString(itemsDownload$$1.url);
      // url is written before method, and read depends on that order. Swapping the two writes
      // would swap the values on the other side without any error.
      parcel$$0.writeString(itemsDownload$$1.method);
    }
  }

  @Override
  public com.welsafen.mobile.api.model.LinkInfo.ItemsDownload getParcel() {
    return itemsDownload$$0;
  }

  public static final Parcelable.Creator<LinkInfo$ItemsDownload$$Parcelable> CREATOR = new Creator<LinkInfo$ItemsDownload$$Parcelable>() {


    @Override
    public LinkInfo$ItemsDownload$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new LinkInfo$ItemsDownload$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public LinkInfo$ItemsDownload$$Parcelable[] newArray(int size) {
      return new LinkInfo$ItemsDownload$$Parcelable[size];
    }
  };

  public static com.welsafen.mobile.api.model.LinkInfo.ItemsDownload read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // Still-reserved key: the object being read would contain itself, and reading cannot
        // continue.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.welsafen.mobile.api.model.LinkInfo.ItemsDownload)identityMap$$1.get(identity$$1);
    } else {
      // Reserve first, then read the strings, then fill the slot.
      int key$$1 = identityMap$$1.reserve();
      java.lang.String string$$0 = parcel$$1.readString();
      java.lang.String string$$1 = parcel$$1.readString();
      // Both strings may be null, since readString returns null for a null that was written.
      com.welsafen.mobile.api.model.LinkInfo.ItemsDownload itemsDownload$$2 = new com.welsafen.mobile.api.model.LinkInfo.ItemsDownload(string$$0, string$$1);
      identityMap$$1.put(key$$1, itemsDownload$$2);
      identityMap$$1.put(identity$$1, itemsDownload$$2);
      return itemsDownload$$2;
    }
  }
}
