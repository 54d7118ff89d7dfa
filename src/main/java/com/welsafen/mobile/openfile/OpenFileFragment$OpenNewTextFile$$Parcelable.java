/*
 * Flattens an OpenFileFragment.OpenNewTextFile into an Android Parcel as a Parceler wrapper.
 * writeToParcel and CREATOR each start with a fresh IdentityCollection and call the static write
 * and read. The layout is a handle, the FileRow via FileRow$$Parcelable, via, then shouldCleanup
 * as 1 or 0. The constructor takes only the FileRow and via, and shouldCleanup is set once the
 * object exists.
 */
package com.welsafen.mobile.openfile;

import android.os.Parcel;
import android.os.Parcelable;

import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRow$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpenFileFragment$OpenNewTextFile$$Parcelable
    implements Parcelable, ParcelWrapper<OpenFileFragment.OpenNewTextFile>
{

  /**
   * The command held for getParcel.
   */
  private OpenFileFragment.OpenNewTextFile openNewTextFile$$0;

  public OpenFileFragment$OpenNewTextFile$$Parcelable(OpenFileFragment.OpenNewTextFile openNewTextFile$$2) {
    this.openNewTextFile$$0 = openNewTextFile$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(openNewTextFile$$0, parcel$$2, flags, new IdentityCollection());
  }

  public final static Creator<OpenFileFragment$OpenNewTextFile$$Parcelable> CREATOR = new Creator<OpenFileFragment$OpenNewTextFile$$Parcelable> () {

    public OpenFileFragment$OpenNewTextFile$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new OpenFileFragment$OpenNewTextFile$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public OpenFileFragment$OpenNewTextFile$$Parcelable[] newArray(int size) {
      return new OpenFileFragment$OpenNewTextFile$$Parcelable[size];
    }
  }
;

  /**
   * Reuses the instance for a handle already rebuilt in this read, throws if that handle is only
   * reserved, and otherwise reads the fields below.
   */
  public static OpenFileFragment.OpenNewTextFile read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int handle$$0 = parcel$$0 .readInt();
    if (identityMap$$0 .containsKey(handle$$0)) {
      if (identityMap$$0 .isReserved(handle$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OpenFileFragment.OpenNewTextFile) identityMap$$0 .get(handle$$0);
    }
    // Reserved first because FileRow$$Parcelable.read shares this map and may meet a reference
    // back to this command.
    int handle$$1 = identityMap$$0 .reserve();
    FileRow fileRow$$2 = FileRow$$Parcelable.read(parcel$$0, identityMap$$0);
    String via$$2 = (parcel$$0 .readString());
    OpenFileFragment.OpenNewTextFile openNewTextFile$$3 = new OpenFileFragment.OpenNewTextFile(fileRow$$2, via$$2);
    identityMap$$0 .put(handle$$1, openNewTextFile$$3);
    // 1 becomes true and any other value false, mirroring the ternary in write.
    openNewTextFile$$3 .shouldCleanup = parcel$$0 .readInt() == 1;
    identityMap$$0 .put(handle$$0, openNewTextFile$$3);
    return openNewTextFile$$3;
  }

  public static void write(OpenFileFragment.OpenNewTextFile openNewTextFile$$4, Parcel parcel$$4, int flags$$2, IdentityCollection identityMap$$3) {
    // A handle already assigned in this write is written alone, so the object is stored once per
    // parcel.
    int handle$$2 = identityMap$$3 .getKey(openNewTextFile$$4);
    if (handle$$2 != -1) {
      parcel$$4 .writeInt(handle$$2);
    } else {
      parcel$$4 .writeInt(identityMap$$3 .put(openNewTextFile$$4));
      FileRow$$Parcelable.write(openNewTextFile$$4 .fileRow, parcel$$4, flags$$2, identityMap$$3);
      parcel$$4 .writeString(openNewTextFile$$4 .via);
      parcel$$4 .writeInt(openNewTextFile$$4 .shouldCleanup ? 1 : 0);
    }
  }

  @Override
  public OpenFileFragment.OpenNewTextFile getParcel() {
    return openNewTextFile$$0;
  }

}
