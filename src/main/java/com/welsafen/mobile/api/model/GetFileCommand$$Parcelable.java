/*
 * Lets a GetFileCommand be stored in an Android Parcel and rebuilt from one. The static write and
 * read share an IdentityCollection per pass. An object is written once in full and afterwards only
 * as its id, and read returns the same instance for that id. writeToParcel and CREATOR each start
 * a fresh collection.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetFileCommand$$Parcelable implements Parcelable, ParcelWrapper<GetFileCommand> {

  private GetFileCommand getFileCommand$$0;

  public GetFileCommand$$Parcelable(GetFileCommand getFileCommand$$2) {
    getFileCommand$$0 = getFileCommand$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(getFileCommand$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(GetFileCommand getFileCommand$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means this command is not yet in the collection, and put then assigns and returns its new
    // id.
    int mapped$$0 = identityMap$$0.getKey(getFileCommand$$1);
    if ( mapped$$0 != -1 ) {
      parcel$$1.writeInt(mapped$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(getFileCommand$$1));
      // Layout after the id: path, targetIsLocal as an int, cloudEid, size as a long,
      // localEntryId, requestedEntryId, ignorePreview as 1 or 0, then fileSyncDbId. read has to
      // consume the values in exactly this order.
      parcel$$1.writeString(((GetFileCommand) getFileCommand$$1 ).path);
      parcel$$1.writeInt(((GetFileCommand) getFileCommand$$1 ).targetIsLocal);
      parcel$$1.writeString(((GetFileCommand) getFileCommand$$1 ).cloudEid);
      parcel$$1.writeLong(((GetFileCommand) getFileCommand$$1 ).size);
      parcel$$1.writeString(((GetFileCommand) getFileCommand$$1 ).localEntryId);
      parcel$$1.writeString(((GetFileCommand) getFileCommand$$1 ).requestedEntryId);
      parcel$$1.writeInt(((GetFileCommand) getFileCommand$$1 ).ignorePreview ? 1 : 0);
      parcel$$1.writeString(((GetFileCommand) getFileCommand$$1 ).fileSyncDbId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
  
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<GetFileCommand$$Parcelable> CREATOR = new Parcelable.Creator<GetFileCommand$$Parcelable>() {
    @Override
    public GetFileCommand$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new GetFileCommand$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public GetFileCommand$$Parcelable[] newArray(int size) {
      return new GetFileCommand$$Parcelable[size];
    }

  };

  @Override
  public GetFileCommand getParcel() {
    return getFileCommand$$0;
  }

  @SuppressWarnings("unchecked")
  public static GetFileCommand read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int resolvedId$$0 = parcel$$5.readInt();
    if ( identityMap$$1.containsKey(resolvedId$$0) ) {
      // A reserved id marks an object that is still being built, so seeing it again means a
      // construction loop and reading stops.
      if (identityMap$$1.isReserved(resolvedId$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (GetFileCommand) identityMap$$1.get(resolvedId$$0);
    }
    // The slot is reserved before any field is read, so a nested read that loops back to this
    // command can be detected.
    int reservation$$0 = identityMap$$1.reserve();
    String path$$1 = parcel$$5.readString();
    int targetIsLocal$$1 = parcel$$5.readInt();
    String cloudEid$$1 = parcel$$5.readString();
    long size$$1 = parcel$$5.readLong();
    String localEntryId$$1 = parcel$$5.readString();
    String requestedEntryId$$1 = parcel$$5.readString();
    // Only 1 reads back as true, which matches the 1 or 0 that write emits.
    boolean ignorePreview$$1 = parcel$$5.readInt() == 1;
    String fileSyncDbId$$3 = parcel$$5.readString();
    GetFileCommand getFileCommand$$3 = new GetFileCommand(
        path$$1,
        targetIsLocal$$1,
        cloudEid$$1,
        size$$1,
        localEntryId$$1,
        requestedEntryId$$1,
        ignorePreview$$1,
        fileSyncDbId$$3
      );
    // Mapping both the reservation and the parcel's id to the new command lets later references
    // through either id return this instance.
    identityMap$$1.put(reservation$$0, getFileCommand$$3);
    identityMap$$1.put(resolvedId$$0, getFileCommand$$3);
    return getFileCommand$$3;
  }

}
