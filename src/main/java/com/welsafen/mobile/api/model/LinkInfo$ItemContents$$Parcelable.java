/*
 * Parcels a LinkInfo.ItemContents, which holds url, method and a nested Data, in the same shape as
 * Folder. LinkedResources invokes the static write and read with its shared identity map and puts
 * ItemContents last in its sequence. writeToParcel and createFromParcel wrap the same two methods
 * with a new map for standalone use. The reads of the two strings and the Data must stay in the
 * same order as the writes.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class LinkInfo$ItemContents$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.LinkInfo.ItemContents> {

  private com.welsafen.mobile.api.model.LinkInfo.ItemContents itemContents$$0;

  public LinkInfo$ItemContents$$Parcelable(com.welsafen.mobile.api.model.LinkInfo.ItemContents itemContents$$0) {
    this.itemContents$$0 = itemContents$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(itemContents$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.welsafen.mobile.api.model.LinkInfo.ItemContents itemContents$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // A non-negative key from getKey means this ItemContents was already written in this parcel,
    // so only the key is written again.
    int identity$$0 = identityMap$$0.getKey(itemContents$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(itemContents$$1);
      parcel$$0.writeInt(identity$$0);
      parcel$$0.writeString(itemContents$$1.url);
      parcel$$0.writeString(itemContents$$1.method);
      // ItemContents is written after Folder, so if both hold the same Data instance, the Data
      // shows up here as a key only. On reading, it resolves to the object Folder's read already
      // created.
      LinkInfo$Data$$Parcelable.write(itemContents$$1.data, parcel$$0, flags, identityMap$$0);
    }
  }

  @Override
  public com.welsafen.mobile.api.model.LinkInfo.ItemContents getParcel() {
    return itemContents$$0;
  }

  public static final Parcelable.Creator<LinkInfo$ItemContents$$Parcelable> CREATOR = new Creator<LinkInfo$ItemContents$$Parcelable>() {


    @Override
    public LinkInfo$ItemContents$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new LinkInfo$ItemContents$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public LinkInfo$ItemContents$$Parcelable[] newArray(int size) {
      return new LinkInfo$ItemContents$$Parcelable[size];
    }
  };

  public static com.welsafen.mobile.api.model.LinkInfo.ItemContents read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A key that is still reserved means this ItemContents is nested inside itself.
        // Construction-based rebuilding cannot resolve that, so an exception is thrown.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.welsafen.mobile.api.model.LinkInfo.ItemContents)identityMap$$1.get(identity$$1);
    } else {
      // The key is reserved ahead of the Data read so that a cycle back to this object is
      // detected.
      int key$$1 = identityMap$$1.reserve();
      java.lang.String string$$0 = parcel$$1.readString();
      java.lang.String string$$1 = parcel$$1.readString();
      com.welsafen.mobile.api.model.LinkInfo.Data data$$0 = LinkInfo$Data$$Parcelable.read(parcel$$1, identityMap$$1);
      // The result is registered under both keys below, so repeat references within this parcel
      // return this instance.
      com.welsafen.mobile.api.model.LinkInfo.ItemContents itemContents$$2 = new com.welsafen.mobile.api.model.LinkInfo.ItemContents(string$$0, string$$1, data$$0);
      identityMap$$1.put(key$$1, itemContents$$2);
      identityMap$$1.put(identity$$1, itemContents$$2);
      return itemContents$$2;
    }
  }
}
