/*
 * Lets a LinkedResources travel through an Android Parcel by writing its two boolean flags as
 * ints. writeToParcel and CREATOR each begin a fresh IdentityCollection and hand off to the static
 * write and read. Other callers can pass a shared collection instead, so an instance met twice in
 * one parcel is written once and afterwards referenced only by its identity number. read must take
 * ints in exactly the order write put them out.
 */
package com.welsafen.mobile.api.model.activitystream;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LinkedResources$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.activitystream.LinkedResources> {

  private com.welsafen.mobile.api.model.activitystream.LinkedResources linkedResources$$0;

  @Override
  public com.welsafen.mobile.api.model.activitystream.LinkedResources getParcel() {
    return linkedResources$$0;
  }

  public static final Parcelable.Creator<LinkedResources$$Parcelable> CREATOR = new Parcelable.Creator<LinkedResources$$Parcelable>() {
    @Override
    public LinkedResources$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new LinkedResources$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public LinkedResources$$Parcelable[] newArray(int size) {
      return new LinkedResources$$Parcelable[size];
    }
  };

  public LinkedResources$$Parcelable(com.welsafen.mobile.api.model.activitystream.LinkedResources linkedResources$$08) {
    linkedResources$$0 = linkedResources$$08;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0) {
    write(linkedResources$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  public static void write(com.welsafen.mobile.api.model.activitystream.LinkedResources linkedResources$$1,
      android.os.Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an instance not yet written in this pass; any other value is written
    // alone as a back-reference and the flags are skipped.
    int identity$$0 = identityMap$$0.getKey(linkedResources$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(linkedResources$$1));
      // Flags go out as 1 or 0, hasPreview before hasThumbnail, and read expects that order.
      parcel$$1.writeInt(linkedResources$$1.hasPreview ? 1 : 0);
      parcel$$1.writeInt(linkedResources$$1.hasThumbnail ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.welsafen.mobile.api.model.activitystream.LinkedResources read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    // A reserved identity means the object is still being built higher up in the same read, so
    // following it would loop; reading stops with an exception instead.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LinkedResources) identityMap$$1.get(identity$$1);
    }
    int reservation$$0 = identityMap$$1.reserve();
    LinkedResources linkedResources$$2 = new LinkedResources();
    identityMap$$1.put(reservation$$0, linkedResources$$2);
    // Any stored value other than 1 reads back as false.
    linkedResources$$2.hasPreview = parcel$$2.readInt() == 1;
    linkedResources$$2.hasThumbnail = parcel$$2.readInt() == 1;
    identityMap$$1.put(identity$$1, linkedResources$$2);
    return linkedResources$$2;
  }
}
