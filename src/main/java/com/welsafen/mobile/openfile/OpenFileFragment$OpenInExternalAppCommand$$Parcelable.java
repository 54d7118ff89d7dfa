/*
 * Carries an OpenFileFragment.OpenInExternalAppCommand through an Android Parcel by wrapping it
 * for Parceler, for example when the fragment arguments Bundle is saved. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and hand off to the static write and read. Those two must
 * agree field for field: a handle int, the FileRow through FileRow$$Parcelable, via, the Intent,
 * the application label and package, then shouldCleanup as 1 or 0. The same IdentityCollection is
 * passed into FileRow$$Parcelable, so an object met twice in one write is stored once and read
 * back as one shared instance.
 */
package com.welsafen.mobile.openfile;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRow$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpenFileFragment$OpenInExternalAppCommand$$Parcelable
    implements Parcelable, ParcelWrapper<OpenFileFragment.OpenInExternalAppCommand>
{

  /**
   * The wrapped command; getParcel returns it after Parcels.unwrap or createFromParcel.
   */
  private OpenFileFragment.OpenInExternalAppCommand openInExternalAppCommand$$0;

  public OpenFileFragment$OpenInExternalAppCommand$$Parcelable(OpenFileFragment.OpenInExternalAppCommand openInExternalAppCommand$$2) {
    this.openInExternalAppCommand$$0 = openInExternalAppCommand$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(openInExternalAppCommand$$0, parcel$$2, flags, new IdentityCollection());
  }

  public final static Creator<OpenFileFragment$OpenInExternalAppCommand$$Parcelable> CREATOR = new Creator<OpenFileFragment$OpenInExternalAppCommand$$Parcelable> () {

    public OpenFileFragment$OpenInExternalAppCommand$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new OpenFileFragment$OpenInExternalAppCommand$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public OpenFileFragment$OpenInExternalAppCommand$$Parcelable[] newArray(int size) {
      return new OpenFileFragment$OpenInExternalAppCommand$$Parcelable[size];
    }
  }
;

  /**
   * Reads the handle first. A handle already in the map returns the instance built earlier in this
   * same read. A handle that is only reserved means that instance is still being constructed, and
   * a loop is reported. Otherwise the constructor arguments are read in write order.
   */
  public static OpenFileFragment.OpenInExternalAppCommand read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int handle$$0 = parcel$$0 .readInt();
    if (identityMap$$0 .containsKey(handle$$0)) {
      if (identityMap$$0 .isReserved(handle$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OpenFileFragment.OpenInExternalAppCommand) identityMap$$0 .get(handle$$0);
    }
    // This slot stays reserved while the FileRow and strings are read, so a nested reference back
    // to it hits the isReserved check instead of recursing.
    int handle$$1 = identityMap$$0 .reserve();
    FileRow fileRow$$2 = FileRow$$Parcelable.read(parcel$$0, identityMap$$0);
    String via$$2 = (parcel$$0 .readString());
    Intent intent$$2 = ((Intent) parcel$$0 .readParcelable(OpenFileFragment$OpenInExternalAppCommand$$Parcelable.class.getClassLoader()));
    String applicationLabel$$2 = (parcel$$0 .readString());
    String applicationPackage$$2 = (parcel$$0 .readString());
    OpenFileFragment.OpenInExternalAppCommand openInExternalAppCommand$$3 = new OpenFileFragment.OpenInExternalAppCommand(fileRow$$2, via$$2, intent$$2, applicationLabel$$2, applicationPackage$$2);
    identityMap$$0 .put(handle$$1, openInExternalAppCommand$$3);
    // shouldCleanup is not a constructor argument, so it is set after construction and after the
    // slot is filled; 1 gives true and any other int gives false.
    openInExternalAppCommand$$3 .shouldCleanup = parcel$$0 .readInt() == 1;
    identityMap$$0 .put(handle$$0, openInExternalAppCommand$$3);
    return openInExternalAppCommand$$3;
  }

  public static void write(OpenFileFragment.OpenInExternalAppCommand openInExternalAppCommand$$4, Parcel parcel$$4, int flags$$2, IdentityCollection identityMap$$3) {
    // getKey returns -1 for an instance not yet written in this pass; an instance seen before is
    // written as its handle alone, and read resolves that handle to the same object.
    int handle$$2 = identityMap$$3 .getKey(openInExternalAppCommand$$4);
    if (handle$$2 != -1) {
      parcel$$4 .writeInt(handle$$2);
    } else {
      parcel$$4 .writeInt(identityMap$$3 .put(openInExternalAppCommand$$4));
      FileRow$$Parcelable.write(openInExternalAppCommand$$4 .fileRow, parcel$$4, flags$$2, identityMap$$3);
      parcel$$4 .writeString(openInExternalAppCommand$$4 .via);
      // The Intent goes in as a nested Parcelable and is read back with this class's class loader.
      parcel$$4 .writeParcelable((openInExternalAppCommand$$4 .intent), flags$$2);
      parcel$$4 .writeString(openInExternalAppCommand$$4 .applicationLabel);
      parcel$$4 .writeString(openInExternalAppCommand$$4 .applicationPackage);
      parcel$$4 .writeInt(openInExternalAppCommand$$4 .shouldCleanup ? 1 : 0);
    }
  }

  @Override
  public OpenFileFragment.OpenInExternalAppCommand getParcel() {
    return openInExternalAppCommand$$0;
  }

}
