/*
 * Moves an OpenFileFragment.OpenInGoogleApp through Android Parcels for Parceler, as a wrapper
 * that writeToParcel and CREATOR drive with a fresh IdentityCollection per pass. The static write
 * and read share one layout: a handle, the FileRow via FileRow$$Parcelable, via, the Intent, the
 * application label and package, lastModified as a long, and shouldCleanup as 1 or 0. Unlike the
 * constructor arguments, lastModified and shouldCleanup are plain fields, so read assigns them
 * after building the object.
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

public class OpenFileFragment$OpenInGoogleApp$$Parcelable
    implements Parcelable, ParcelWrapper<OpenFileFragment.OpenInGoogleApp>
{

  /**
   * The command this wrapper holds and getParcel returns.
   */
  private OpenFileFragment.OpenInGoogleApp openInGoogleApp$$0;

  public OpenFileFragment$OpenInGoogleApp$$Parcelable(OpenFileFragment.OpenInGoogleApp openInGoogleApp$$2) {
    this.openInGoogleApp$$0 = openInGoogleApp$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(openInGoogleApp$$0, parcel$$2, flags, new IdentityCollection());
  }

  public final static Creator<OpenFileFragment$OpenInGoogleApp$$Parcelable> CREATOR = new Creator<OpenFileFragment$OpenInGoogleApp$$Parcelable>()
  {

    @Override
    public OpenFileFragment$OpenInGoogleApp$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new OpenFileFragment$OpenInGoogleApp$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public OpenFileFragment$OpenInGoogleApp$$Parcelable[] newArray(int size) {
      return new OpenFileFragment$OpenInGoogleApp$$Parcelable[size];
    }
  }
;

  /**
   * A known, fully built handle short-circuits to the earlier instance. A handle that is still
   * reserved throws, since construction of that object has not finished.
   */
  public static OpenFileFragment.OpenInGoogleApp read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int handle$$0 = parcel$$0 .readInt();
    if (identityMap$$0 .containsKey(handle$$0)) {
      if (identityMap$$0 .isReserved(handle$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OpenFileFragment.OpenInGoogleApp) identityMap$$0 .get(handle$$0);
    }
    // The slot is reserved before the FileRow is read, because FileRow$$Parcelable.read uses this
    // same map and could otherwise loop back here.
    int handle$$1 = identityMap$$0 .reserve();
    FileRow fileRow$$2 = FileRow$$Parcelable.read(parcel$$0, identityMap$$0);
    String via$$2 = (parcel$$0 .readString());
    Intent intent$$2 = ((Intent) parcel$$0 .readParcelable(OpenFileFragment$OpenInGoogleApp$$Parcelable.class.getClassLoader()));
    String applicationLabel$$2 = (parcel$$0 .readString());
    String applicationPackage$$2 = (parcel$$0 .readString());
    OpenFileFragment.OpenInGoogleApp openInGoogleApp$$3 = new OpenFileFragment.OpenInGoogleApp(fileRow$$2, via$$2, intent$$2, applicationLabel$$2, applicationPackage$$2);
    identityMap$$0 .put(handle$$1, openInGoogleApp$$3);
    // Read between the constructor arguments and shouldCleanup, mirroring the writeLong placed
    // just before the shouldCleanup int in write.
    openInGoogleApp$$3 .lastModified  = parcel$$0 .readLong();
    openInGoogleApp$$3 .shouldCleanup = parcel$$0 .readInt() == 1;
    identityMap$$0 .put(handle$$0, openInGoogleApp$$3);
    return openInGoogleApp$$3;
  }

  public static void write(OpenFileFragment.OpenInGoogleApp openInGoogleApp$$4, Parcel parcel$$4, int flags$$2, IdentityCollection identityMap$$3) {
    // -1 means this instance is new to the current write; otherwise only its handle is written and
    // no fields follow.
    int handle$$2 = identityMap$$3 .getKey(openInGoogleApp$$4);
    if (handle$$2 != -1) {
      parcel$$4 .writeInt(handle$$2);
    } else {
      parcel$$4 .writeInt(identityMap$$3 .put(openInGoogleApp$$4));
      FileRow$$Parcelable.write(openInGoogleApp$$4 .fileRow, parcel$$4, flags$$2, identityMap$$3);
      parcel$$4 .writeString(openInGoogleApp$$4 .via);
      parcel$$4 .writeParcelable((openInGoogleApp$$4 .intent), flags$$2);
      parcel$$4 .writeString(openInGoogleApp$$4 .applicationLabel);
      parcel$$4 .writeString(openInGoogleApp$$4 .applicationPackage);
      // Must stay after applicationPackage and before shouldCleanup, or read would take the wrong
      // bytes for both.
      parcel$$4 .writeLong(openInGoogleApp$$4 .lastModified);
      parcel$$4 .writeInt(openInGoogleApp$$4 .shouldCleanup ? 1 : 0);
    }
  }

  @Override
  public OpenFileFragment.OpenInGoogleApp getParcel() {
    return openInGoogleApp$$0;
  }

}
