/*
 * Parcels LinkInfo.Self, which pairs a url string with a nested LinkedResources. The LinkInfo
 * wrapper calls the static write and read with its identity map, and this class passes the map on
 * to LinkedResources, which in turn reaches Folder, ItemsDownload, ItemContents and Data.
 * writeToParcel and CREATOR run the same pair with a new map when a Self is parcelled alone. The
 * url has to be read before the LinkedResources, matching the write.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class LinkInfo$Self$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.LinkInfo.Self> {

  private com.welsafen.mobile.api.model.LinkInfo.Self self$$0;

  public LinkInfo$Self$$Parcelable(com.welsafen.mobile.api.model.LinkInfo.Self self$$0) {
    this.self$$0 = self$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(self$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.welsafen.mobile.api.model.LinkInfo.Self self$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // -1 marks a Self not yet written to this parcel. A repeated instance is written as its key
    // alone.
    int identity$$0 = identityMap$$0.getKey(self$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(self$$1);
      parcel$$0.writeInt(identity$$0);
      parcel$$0.writeString(self$$1.url);
      // The whole LinkedResources subtree is written inline here, so its bytes sit between this
      // url and whatever the caller writes next.
      LinkInfo$LinkedResources$$Parcelable.write(self$$1.linkedResources, parcel$$0, flags, identityMap$$0);
    }
  }

  public static final Parcelable.Creator<LinkInfo$Self$$Parcelable> CREATOR = new Creator<LinkInfo$Self$$Parcelable>() {


    @Override
    public LinkInfo$Self$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new LinkInfo$Self$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public LinkInfo$Self$$Parcelable[] newArray(int size) {
      return new LinkInfo$Self$$Parcelable[size];
    }
  };

  public static com.welsafen.mobile.api.model.LinkInfo.Self read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A reserved but unbuilt key means the Self refers back to itself, which constructor-based
        // rebuilding cannot handle.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.welsafen.mobile.api.model.LinkInfo.Self)identityMap$$1.get(identity$$1);
    } else {
      // The key is reserved ahead of the LinkedResources read, which may recurse several levels
      // down the same map.
      int key$$1 = identityMap$$1.reserve();
      java.lang.String string$$0 = parcel$$1.readString();
      com.welsafen.mobile.api.model.LinkInfo.LinkedResources linkedResources$$0 = LinkInfo$LinkedResources$$Parcelable.read(parcel$$1, identityMap$$1);
      // After construction, the instance is stored under both keys so that later references
      // resolve to it.
      com.welsafen.mobile.api.model.LinkInfo.Self self$$2 = new com.welsafen.mobile.api.model.LinkInfo.Self(string$$0, linkedResources$$0);
      identityMap$$1.put(key$$1, self$$2);
      identityMap$$1.put(identity$$1, self$$2);
      return self$$2;
    }
  }

  @Override
  public com.welsafen.mobile.api.model.LinkInfo.Self getParcel() {
    return self$$0;
  }
}
