/*
 * Lets an OpenFileFragment.OpenInMsftApp be flattened into an Android Parcel and rebuilt, as a
 * Parceler wrapper. writeToParcel and CREATOR each begin a new IdentityCollection and call the
 * static write and read. Those two follow one order: a handle, the FileRow via
 * FileRow$$Parcelable, via, the OfficeApp as its enum name, uid as a long, subdomain, domain, then
 * shouldCleanup as 1 or 0. Repeated objects within one pass are written once as a handle and
 * restored as the same instance.
 */
package com.welsafen.mobile.openfile;

import android.os.Parcel;
import android.os.Parcelable;

import com.welsafen.mobile.integration.office.OfficeApp;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRow$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpenFileFragment$OpenInMsftApp$$Parcelable
    implements Parcelable, ParcelWrapper<OpenFileFragment.OpenInMsftApp>
{

  /**
   * Held command, returned unchanged by getParcel.
   */
  private OpenFileFragment.OpenInMsftApp openInMsftApp$$0;

  public OpenFileFragment$OpenInMsftApp$$Parcelable(OpenFileFragment.OpenInMsftApp openInMsftApp$$2) {
    this.openInMsftApp$$0 = openInMsftApp$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(openInMsftApp$$0, parcel$$2, flags, new IdentityCollection());
  }

  public final static Creator<OpenFileFragment$OpenInMsftApp$$Parcelable> CREATOR = new Creator<OpenFileFragment$OpenInMsftApp$$Parcelable>()
  {

    @Override
    public OpenFileFragment$OpenInMsftApp$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new OpenFileFragment$OpenInMsftApp$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public OpenFileFragment$OpenInMsftApp$$Parcelable[] newArray(int size) {
      return new OpenFileFragment$OpenInMsftApp$$Parcelable[size];
    }
  }
;

  /**
   * The handle decides the path: an existing finished entry is reused, a reserved one signals an
   * instance loop, and anything else is read field by field.
   */
  public static OpenFileFragment.OpenInMsftApp read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int handle$$0 = parcel$$0 .readInt();
    if (identityMap$$0 .containsKey(handle$$0)) {
      if (identityMap$$0 .isReserved(handle$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OpenFileFragment.OpenInMsftApp) identityMap$$0 .get(handle$$0);
    }
    int handle$$1 = identityMap$$0 .reserve();
    FileRow fileRow$$2 = FileRow$$Parcelable.read(parcel$$0, identityMap$$0);
    String via$$2 = (parcel$$0 .readString());
    OfficeApp integrationAppType$$2;
    String name$$2 = (parcel$$0 .readString());
    // The enum travels as its constant name: a null string becomes a null OfficeApp, and a name
    // matching no constant makes Enum.valueOf throw IllegalArgumentException.
    integrationAppType$$2 = (name$$2 == null ? null : Enum.valueOf(OfficeApp.class, name$$2));
    long uid$$2 = parcel$$0 .readLong();
    String subdomain$$2 = (parcel$$0 .readString());
    String domain$$2 = (parcel$$0 .readString());
    OpenFileFragment.OpenInMsftApp openInMsftApp$$3 = new OpenFileFragment.OpenInMsftApp(fileRow$$2, via$$2, integrationAppType$$2, uid$$2, subdomain$$2, domain$$2);
    // The reserved slot is filled only once the constructor has run; shouldCleanup follows because
    // the constructor does not take it.
    identityMap$$0 .put(handle$$1, openInMsftApp$$3);
    openInMsftApp$$3 .shouldCleanup = parcel$$0 .readInt() == 1;
    identityMap$$0 .put(handle$$0, openInMsftApp$$3);
    return openInMsftApp$$3;
  }

  public static void write(OpenFileFragment.OpenInMsftApp openInMsftApp$$4, Parcel parcel$$4, int flags$$2, IdentityCollection identityMap$$3) {
    // An instance already written in this pass is emitted as its handle alone.
    int handle$$2 = identityMap$$3 .getKey(openInMsftApp$$4);
    if (handle$$2 != -1) {
      parcel$$4 .writeInt(handle$$2);
    } else {
      parcel$$4 .writeInt(identityMap$$3 .put(openInMsftApp$$4));
      FileRow$$Parcelable.write(openInMsftApp$$4 .fileRow, parcel$$4, flags$$2, identityMap$$3);
      parcel$$4 .writeString(openInMsftApp$$4 .via);
      // Writing name() rather than ordinal keeps the value readable even if OfficeApp constants
      // are reordered; a null type is written as a null string.
      parcel$$4 .writeString((openInMsftApp$$4 .integrationAppType) == null ? null : (openInMsftApp$$4 .integrationAppType).name());
      parcel$$4 .writeLong(openInMsftApp$$4 .uid);
      parcel$$4 .writeString(openInMsftApp$$4 .subdomain);
      parcel$$4 .writeString(openInMsftApp$$4 .domain);
      parcel$$4 .writeInt(openInMsftApp$$4 .shouldCleanup ? 1 : 0);
    }
  }

  @Override
  public OpenFileFragment.OpenInMsftApp getParcel() {
    return openInMsftApp$$0;
  }

}
