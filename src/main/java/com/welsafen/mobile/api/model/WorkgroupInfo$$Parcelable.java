/*
 * Lets a WorkgroupInfo be stored in an Android Parcel and rebuilt from one. For an object not yet
 * seen in the current IdentityCollection, write emits an identity id, six strings, the uid as a
 * long and four flags as ints. read consumes exactly that sequence and rebuilds the object through
 * its eleven-argument constructor. getParcel and CREATOR connect the wrapper to the Parcelable
 * machinery.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WorkgroupInfo$$Parcelable implements Parcelable, ParcelWrapper<WorkgroupInfo> {

  private WorkgroupInfo workgroupInfo$$0;

  public WorkgroupInfo$$Parcelable(WorkgroupInfo workgroupInfo$$2) {
    workgroupInfo$$0 = workgroupInfo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(workgroupInfo$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(WorkgroupInfo workgroupInfo$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written in this pass. A repeated reference writes
    // only its earlier id, which read turns back into the same instance.
    int mapped$$0 = identityMap$$0.getKey(workgroupInfo$$1);
    if ( mapped$$0 != -1 ) {
      parcel$$1.writeInt(mapped$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(workgroupInfo$$1));
      parcel$$1.writeString(((WorkgroupInfo) workgroupInfo$$1 ).domain);
      parcel$$1.writeString(((WorkgroupInfo) workgroupInfo$$1 ).displayName);
      parcel$$1.writeString(((WorkgroupInfo) workgroupInfo$$1 ).userType);
      parcel$$1.writeString(((WorkgroupInfo) workgroupInfo$$1 ).loginEventId);
      parcel$$1.writeString(((WorkgroupInfo) workgroupInfo$$1 ).username);
      parcel$$1.writeString(((WorkgroupInfo) workgroupInfo$$1 ).workgroupId);
      parcel$$1.writeLong(((WorkgroupInfo) workgroupInfo$$1 ).uid);
      // Each boolean becomes 1 or 0. read maps only 1 back to true, so, for example, a stray value
      // of 2 would read as false.
      parcel$$1.writeInt(((WorkgroupInfo) workgroupInfo$$1 ).showMyPivate ? 1 : 0);
      parcel$$1.writeInt(((WorkgroupInfo) workgroupInfo$$1 ).showAllPrivate ? 1 : 0);
      parcel$$1.writeInt(((WorkgroupInfo) workgroupInfo$$1 ).isPaidAcc ? 1 : 0);
      parcel$$1.writeInt(((WorkgroupInfo) workgroupInfo$$1 ).allowThirdPartyAppAccess ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
  
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<WorkgroupInfo$$Parcelable> CREATOR = new Parcelable.Creator<WorkgroupInfo$$Parcelable>() {
    @Override
    public WorkgroupInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new WorkgroupInfo$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public WorkgroupInfo$$Parcelable[] newArray(int size) {
      return new WorkgroupInfo$$Parcelable[size];
    }

  };

  @Override
  public WorkgroupInfo getParcel() {
    return workgroupInfo$$0;
  }

  @SuppressWarnings("unchecked")
  public static WorkgroupInfo read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int resolvedId$$0 = parcel$$5.readInt();
    if ( identityMap$$1.containsKey(resolvedId$$0) ) {
      // A reserved id marks an object whose fields are still being read. Meeting it again means an
      // object is referenced before it exists, and deserialisation stops with
      // ParcelerRuntimeException.
      if (identityMap$$1.isReserved(resolvedId$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (WorkgroupInfo) identityMap$$1.get(resolvedId$$0);
    }
    // The slot is reserved before the fields are read, so a nested read that loops back here can
    // be detected.
    int reservation$$0 = identityMap$$1.reserve();
    // Order: domain, displayName, userType, loginEventId, username, workgroupId, uid, then
    // showMyPivate, showAllPrivate, isPaidAcc and allowThirdPartyAppAccess. Adding a field means
    // changing write and read at the same position.
    String domain$$1 = parcel$$5.readString();
    String displayName$$1 = parcel$$5.readString();
    String userType$$1 = parcel$$5.readString();
    String loginEventId$$1 = parcel$$5.readString();
    String username$$1 = parcel$$5.readString();
    String workgroupId$$1 = parcel$$5.readString();
    long uid$$1 = parcel$$5.readLong();
    boolean showMyPivate$$1 = parcel$$5.readInt() == 1;
    boolean showAllPrivate$$1 = parcel$$5.readInt() == 1;
    boolean isPaidAcc$$1 = parcel$$5.readInt() == 1;
    boolean allowThirdPartyAppAccess$$1 = parcel$$5.readInt() == 1;
    WorkgroupInfo workgroupInfo$$3 = new WorkgroupInfo(
        domain$$1,
        displayName$$1,
        userType$$1,
        loginEventId$$1,
        username$$1,
        workgroupId$$1,
        uid$$1,
        showMyPivate$$1,
        showAllPrivate$$1,
        isPaidAcc$$1,
        allowThirdPartyAppAccess$$1
      );
    // Both ids point to the finished object, so later references in the same parcel resolve to
    // this instance.
    identityMap$$1.put(reservation$$0, workgroupInfo$$3);
    identityMap$$1.put(resolvedId$$0, workgroupInfo$$3);
    return workgroupInfo$$3;
  }

}
