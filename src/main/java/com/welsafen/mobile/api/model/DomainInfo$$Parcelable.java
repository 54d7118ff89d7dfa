/*
 * Lets a DomainInfo be stored in an Android Parcel and rebuilt from one. write and read share one
 * IdentityCollection per pass. The first appearance of an object is written as a new id plus its
 * four strings, and later appearances as the id alone. read mirrors that order, so repeated
 * references come back as one instance.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DomainInfo$$Parcelable implements Parcelable, ParcelWrapper<DomainInfo> {

  private DomainInfo domainInfo$$0;

  public DomainInfo$$Parcelable(DomainInfo domainInfo$$2) {
    domainInfo$$0 = domainInfo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(domainInfo$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(DomainInfo domainInfo$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet written in this pass. Otherwise only its earlier id
    // is written.
    int mapped$$0 = identityMap$$0.getKey(domainInfo$$1);
    if ( mapped$$0 != -1 ) {
      parcel$$1.writeInt(mapped$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(domainInfo$$1));
      // Values are taken straight from DomainInfo's package-visible fields, so this wrapper has to
      // stay in the same package.
      parcel$$1.writeString(((DomainInfo) domainInfo$$1 ).name);
      parcel$$1.writeString(((DomainInfo) domainInfo$$1 ).fileServerLabel);
      parcel$$1.writeString(((DomainInfo) domainInfo$$1 ).url);
      parcel$$1.writeString(((DomainInfo) domainInfo$$1 ).ssoPath);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
  
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<DomainInfo$$Parcelable> CREATOR = new Parcelable.Creator<DomainInfo$$Parcelable>() {
    @Override
    public DomainInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new DomainInfo$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public DomainInfo$$Parcelable[] newArray(int size) {
      return new DomainInfo$$Parcelable[size];
    }

  };

  @Override
  public DomainInfo getParcel() {
    return domainInfo$$0;
  }

  @SuppressWarnings("unchecked")
  public static DomainInfo read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int resolvedId$$0 = parcel$$5.readInt();
    if ( identityMap$$1.containsKey(resolvedId$$0) ) {
      // A reserved id belongs to an object whose fields are still being read, so reaching it means
      // a loop through the constructor, which cannot be resolved.
      if (identityMap$$1.isReserved(resolvedId$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DomainInfo) identityMap$$1.get(resolvedId$$0);
    }
    int reservation$$0 = identityMap$$1.reserve();
    // The strings are read in write's order: name, fileServerLabel, url, ssoPath. All four are
    // strings, so a mismatch would not fail but would silently shift values between fields.
    String name$$1 = parcel$$5.readString();
    String fileServerLabel$$1 = parcel$$5.readString();
    String url$$1 = parcel$$5.readString();
    String ssoPath$$1 = parcel$$5.readString();
    DomainInfo domainInfo$$3 = new DomainInfo(
        name$$1,
        fileServerLabel$$1,
        url$$1,
        ssoPath$$1
      );
    // Mapping both the reservation and the parcel's id to the new object lets later references
    // through either id return this instance.
    identityMap$$1.put(reservation$$0, domainInfo$$3);
    identityMap$$1.put(resolvedId$$0, domainInfo$$3);
    return domainInfo$$3;
  }

}
