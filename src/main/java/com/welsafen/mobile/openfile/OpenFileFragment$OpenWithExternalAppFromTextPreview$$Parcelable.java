/*
 * Writes an OpenFileFragment.OpenWithExternalAppFromTextPreview into an Android Parcel and
 * rebuilds it, acting as its Parceler wrapper. writeToParcel and CREATOR each create their own
 * IdentityCollection and delegate to the static write and read. Those two keep one order: a
 * handle, the FileRow through FileRow$$Parcelable, via, the Intent, the application label and
 * package, then shouldCleanup as 1 or 0. The IdentityCollection is shared with
 * FileRow$$Parcelable, so an object referenced twice in one pass is written once as fields and
 * afterwards only as its handle. On reading, that handle yields the same instance.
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

public class OpenFileFragment$OpenWithExternalAppFromTextPreview$$Parcelable
    implements Parcelable, ParcelWrapper<OpenFileFragment.OpenWithExternalAppFromTextPreview>
{

  /**
   * Command carried by this wrapper and returned by getParcel.
   */
  private OpenFileFragment.OpenWithExternalAppFromTextPreview openWithExternalAppFromTextPreview$$0;

  public OpenFileFragment$OpenWithExternalAppFromTextPreview$$Parcelable(OpenFileFragment.OpenWithExternalAppFromTextPreview openWithExternalAppFromTextPreview$$2) {
    this.openWithExternalAppFromTextPreview$$0 = openWithExternalAppFromTextPreview$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(openWithExternalAppFromTextPreview$$0, parcel$$2, flags, new IdentityCollection());
  }

  public final static Creator<OpenFileFragment$OpenWithExternalAppFromTextPreview$$Parcelable> CREATOR = new Creator<OpenFileFragment$OpenWithExternalAppFromTextPreview$$Parcelable>()
  {

    @Override
    public OpenFileFragment$OpenWithExternalAppFromTextPreview$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new OpenFileFragment$OpenWithExternalAppFromTextPreview$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public OpenFileFragment$OpenWithExternalAppFromTextPreview$$Parcelable[] newArray(int size) {
      return new OpenFileFragment$OpenWithExternalAppFromTextPreview$$Parcelable[size];
    }
  }
;

  /**
   * First reads a handle: a completed entry returns the existing instance, a reserved one throws
   * because its construction has not finished, and a new handle leads into the full read.
   */
  public static OpenFileFragment.OpenWithExternalAppFromTextPreview read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int handle$$0 = parcel$$0 .readInt();
    if (identityMap$$0 .containsKey(handle$$0)) {
      if (identityMap$$0 .isReserved(handle$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OpenFileFragment.OpenWithExternalAppFromTextPreview) identityMap$$0 .get(handle$$0);
    }
    // The slot is reserved before any nested read, so a reference back to this command inside its
    // FileRow is detected rather than recursing.
    int handle$$1 = identityMap$$0 .reserve();
    FileRow fileRow$$2 = FileRow$$Parcelable.read(parcel$$0, identityMap$$0);
    String via$$2 = (parcel$$0 .readString());
    // The Intent is stored as a nested Parcelable and restored with this class's class loader.
    Intent intent$$2 = ((Intent) parcel$$0 .readParcelable(OpenFileFragment$OpenWithExternalAppFromTextPreview$$Parcelable.class.getClassLoader()));
    String applicationLabel$$2 = (parcel$$0 .readString());
    String applicationPackage$$2 = (parcel$$0 .readString());
    OpenFileFragment.OpenWithExternalAppFromTextPreview openWithExternalAppFromTextPreview$$3 = new OpenFileFragment.OpenWithExternalAppFromTextPreview(fileRow$$2, via$$2, intent$$2, applicationLabel$$2, applicationPackage$$2);
    // The slot is filled straight after construction; shouldCleanup comes next because the
    // constructor does not take it.
    identityMap$$0 .put(handle$$1, openWithExternalAppFromTextPreview$$3);
    openWithExternalAppFromTextPreview$$3 .shouldCleanup = parcel$$0 .readInt() == 1;
    identityMap$$0 .put(handle$$0, openWithExternalAppFromTextPreview$$3);
    return openWithExternalAppFromTextPreview$$3;
  }

  public static void write(OpenFileFragment.OpenWithExternalAppFromTextPreview openWithExternalAppFromTextPreview$$4, Parcel parcel$$4, int flags$$2, IdentityCollection identityMap$$3) {
    // -1 means the instance is new to this write; otherwise only its handle is written and no
    // fields follow.
    int handle$$2 = identityMap$$3 .getKey(openWithExternalAppFromTextPreview$$4);
    if (handle$$2 != -1) {
      parcel$$4 .writeInt(handle$$2);
    } else {
      parcel$$4 .writeInt(identityMap$$3 .put(openWithExternalAppFromTextPreview$$4));
      FileRow$$Parcelable.write(openWithExternalAppFromTextPreview$$4 .fileRow, parcel$$4, flags$$2, identityMap$$3);
      parcel$$4 .writeString(openWithExternalAppFromTextPreview$$4 .via);
      // Same slot as in read: the Intent sits between via and the label, so moving this line
      // breaks every field after it.
      parcel$$4 .writeParcelable((openWithExternalAppFromTextPreview$$4 .intent), flags$$2);
      parcel$$4 .writeString(openWithExternalAppFromTextPreview$$4 .applicationLabel);
      parcel$$4 .writeString(openWithExternalAppFromTextPreview$$4 .applicationPackage);
      parcel$$4 .writeInt(openWithExternalAppFromTextPreview$$4 .shouldCleanup ? 1 : 0);
    }
  }

  @Override
  public OpenFileFragment.OpenWithExternalAppFromTextPreview getParcel() {
    return openWithExternalAppFromTextPreview$$0;
  }

}
