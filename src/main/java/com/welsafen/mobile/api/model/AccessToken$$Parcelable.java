/*
 * Lets an AccessToken be stored in an Android Parcel and rebuilt from one. write puts an identity
 * id and then the token string, taken through getAccessToken, and read takes the id and the string
 * back in that order. writeToParcel and CREATOR each create a new IdentityCollection, so a token
 * met twice in one pass is written once and restored as a single instance.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccessToken$$Parcelable implements Parcelable, ParcelWrapper<AccessToken> {

  private AccessToken accessToken$$0;

  public AccessToken$$Parcelable(AccessToken accessToken$$2) {
    accessToken$$0 = accessToken$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(accessToken$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(AccessToken accessToken$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for a token not yet written in this pass, and put then assigns a fresh id.
    // Otherwise only the earlier id goes into the parcel.
    int mapped$$0 = identityMap$$0.getKey(accessToken$$1);
    if ( mapped$$0 != -1 ) {
      parcel$$1.writeInt(mapped$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(accessToken$$1));
      parcel$$1.writeString(((AccessToken) accessToken$$1 ).getAccessToken());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
  
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<AccessToken$$Parcelable> CREATOR = new Parcelable.Creator<AccessToken$$Parcelable>() {
    @Override
    public AccessToken$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new AccessToken$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public AccessToken$$Parcelable[] newArray(int size) {
      return new AccessToken$$Parcelable[size];
    }

  };

  @Override
  public AccessToken getParcel() {
    return accessToken$$0;
  }

  @SuppressWarnings("unchecked")
  public static AccessToken read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int resolvedId$$0 = parcel$$5.readInt();
    if ( identityMap$$1.containsKey(resolvedId$$0) ) {
      // A reserved id belongs to a token whose fields are still being read, so meeting it again
      // means a construction loop and reading stops.
      if (identityMap$$1.isReserved(resolvedId$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AccessToken) identityMap$$1.get(resolvedId$$0);
    }
    // The slot is reserved before the string is read, so a nested read that loops back to this
    // token can be detected.
    int reservation$$0 = identityMap$$1.reserve();
    String string$$0 = parcel$$5.readString();
    AccessToken accessToken$$3 = new AccessToken(
        string$$0
      );
    // Both the reservation and the id from the parcel now resolve to the finished token.
    identityMap$$1.put(reservation$$0, accessToken$$3);
    identityMap$$1.put(resolvedId$$0, accessToken$$3);
    return accessToken$$3;
  }

}
