/*
 * Moves a LinkInfo.Folder, which holds url, method and a nested Data, into a Parcel and back.
 * LinkedResources calls the static write and read and passes along its identity map, so the nested
 * Data shares a key space with the rest of the LinkInfo tree. writeToParcel and CREATOR use the
 * same methods with a new map when a Folder is parcelled alone. read must take url, method and
 * data in the same order write puts them down.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class LinkInfo$Folder$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.LinkInfo.Folder> {

  private com.welsafen.mobile.api.model.LinkInfo.Folder folder$$0;

  public LinkInfo$Folder$$Parcelable(com.welsafen.mobile.api.model.LinkInfo.Folder folder$$0) {
    this.folder$$0 = folder$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(folder$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.welsafen.mobile.api.model.LinkInfo.Folder folder$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for a Folder not yet seen in this parcel. A repeated Folder is written as
    // its key alone.
    int identity$$0 = identityMap$$0.getKey(folder$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(folder$$1);
      parcel$$0.writeInt(identity$$0);
      parcel$$0.writeString(folder$$1.url);
      parcel$$0.writeString(folder$$1.method);
      // Because the same map is passed on, a Data object that ItemContents also holds is written
      // in full here, and only as a key when ItemContents is written afterwards.
      LinkInfo$Data$$Parcelable.write(folder$$1.data, parcel$$0, flags, identityMap$$0);
    }
  }

  @Override
  public com.welsafen.mobile.api.model.LinkInfo.Folder getParcel() {
    return folder$$0;
  }

  public static final Parcelable.Creator<LinkInfo$Folder$$Parcelable> CREATOR = new Creator<LinkInfo$Folder$$Parcelable>() {


    @Override
    public LinkInfo$Folder$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new LinkInfo$Folder$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public LinkInfo$Folder$$Parcelable[] newArray(int size) {
      return new LinkInfo$Folder$$Parcelable[size];
    }
  };

  public static com.welsafen.mobile.api.model.LinkInfo.Folder read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        // A reserved, unfilled key signals a self-referencing Folder, which cannot be built
        // through its constructor.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.welsafen.mobile.api.model.LinkInfo.Folder)identityMap$$1.get(identity$$1);
    } else {
      // The slot is held before the nested Data read, so a loop back to this Folder is caught
      // rather than followed.
      int key$$1 = identityMap$$1.reserve();
      java.lang.String string$$0 = parcel$$1.readString();
      java.lang.String string$$1 = parcel$$1.readString();
      com.welsafen.mobile.api.model.LinkInfo.Data data$$0 = LinkInfo$Data$$Parcelable.read(parcel$$1, identityMap$$1);
      // The constructor takes url, method and data in the same positions they were read.
      com.welsafen.mobile.api.model.LinkInfo.Folder folder$$2 = new com.welsafen.mobile.api.model.LinkInfo.Folder(string$$0, string$$1, data$$0);
      identityMap$$1.put(key$$1, folder$$2);
      identityMap$$1.put(identity$$1, folder$$2);
      return folder$$2;
    }
  }
}
