/*
 * Parcels LinkInfo.LinkedResources, which holds three nested objects: Folder, ItemsDownload and
 * ItemContents. The static write and read are called from the Self wrapper with the shared
 * identity map. They hand that map down to the three child wrappers in a fixed order, folder
 * first, then itemsDownload, then itemContents, and read must follow that order. writeToParcel and
 * CREATOR run the same pair with a new map for standalone use. Sharing the map is what lets a Data
 * object held by both Folder and ItemContents round-trip as one instance.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class LinkInfo$LinkedResources$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.LinkInfo.LinkedResources> {

  private com.welsafen.mobile.api.model.LinkInfo.LinkedResources linkedResources$$0;

  public LinkInfo$LinkedResources$$Parcelable(com.welsafen.mobile.api.model.LinkInfo.LinkedResources linkedResources$$0) {
    this.linkedResources$$0 = linkedResources$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(linkedResources$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.welsafen.mobile.api.model.LinkInfo.LinkedResources linkedResources$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // An instance already written in this parcel goes out as its key only. -1 means it is new, so
    // a key is assigned and all three children follow.
    int identity$$0 = identityMap$$0.getKey(linkedResources$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(linkedResources$$1);
      parcel$$0.writeInt(identity$$0);
      // Each child wrapper writes its own identity key first, so every nested object is
      // deduplicated independently of this one.
      LinkInfo$Folder$$Parcelable.write(linkedResources$$1.folder, parcel$$0, flags, identityMap$$0);
      LinkInfo$ItemsDownload$$Parcelable.write(linkedResources$$1.itemsDownload, parcel$$0, flags, identityMap$$0);
      LinkInfo$ItemContents$$Parcelable.write(linkedResources$$1.itemContents, parcel$$0, flags, identityMap$$0);
    }
  }

  @Override
  public com.welsafen.mobile.api.model.LinkInfo.LinkedResources getParcel() {
    return linkedResources$$0;
  }

  public static final Parcelable.Creator<LinkInfo$LinkedResources$$Parcelable> CREATOR = new Creator<LinkInfo$LinkedResources$$Parcelable>() {


    @Override
    public LinkInfo$LinkedResources$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new LinkInfo$LinkedResources$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public LinkInfo$LinkedResources$$Parcelable[] newArray(int size) {
      return new LinkInfo$LinkedResources$$Parcelable[size];
    }
  };

  public static com.welsafen.mobile.api.model.LinkInfo.LinkedResources read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A reserved key means the object being read contains itself. It is rebuilt through its
        // constructor and so cannot be returned before it is complete.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.welsafen.mobile.api.model.LinkInfo.LinkedResources)identityMap$$1.get(identity$$1);
    } else {
      // The slot is reserved before the three child reads, which may themselves reserve further
      // keys from the same map.
      int key$$1 = identityMap$$1.reserve();
      com.welsafen.mobile.api.model.LinkInfo.Folder folder$$0 = LinkInfo$Folder$$Parcelable.read(parcel$$1, identityMap$$1);
      com.welsafen.mobile.api.model.LinkInfo.ItemsDownload itemsDownload$$0 = LinkInfo$ItemsDownload$$Parcelable.read(parcel$$1, identityMap$$1);
      com.welsafen.mobile.api.model.LinkInfo.ItemContents itemContents$$0 = LinkInfo$ItemContents$$Parcelable.read(parcel$$1, identityMap$$1);
      // The children are passed in the order they were read, which is also the constructor's
      // parameter order.
      com.welsafen.mobile.api.model.LinkInfo.LinkedResources linkedResources$$2 = new com.welsafen.mobile.api.model.LinkInfo.LinkedResources(folder$$0, itemsDownload$$0, itemContents$$0);
      identityMap$$1.put(key$$1, linkedResources$$2);
      identityMap$$1.put(identity$$1, linkedResources$$2);
      return linkedResources$$2;
    }
  }
}
