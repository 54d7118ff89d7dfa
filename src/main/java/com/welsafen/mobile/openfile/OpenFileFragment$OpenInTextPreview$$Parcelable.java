/*
 * Flattens an OpenFileFragment.OpenInTextPreview into an Android Parcel for Parceler and rebuilds
 * it. writeToParcel and CREATOR open a new IdentityCollection and call the static write and read.
 * These keep one order: a handle, the FileRow through FileRow$$Parcelable, via, readOnly as 1 or
 * 0, and shouldCleanup as 1 or 0. readOnly is passed to the constructor, while shouldCleanup is
 * assigned afterwards.
 */
package com.welsafen.mobile.openfile;

import android.os.Parcel;
import android.os.Parcelable;

import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.model.FileRow$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OpenFileFragment$OpenInTextPreview$$Parcelable
    implements Parcelable, ParcelWrapper<OpenFileFragment.OpenInTextPreview>
{

  /**
   * Wrapped command that getParcel returns.
   */
  private OpenFileFragment.OpenInTextPreview openInTextPreview$$0;

  public OpenFileFragment$OpenInTextPreview$$Parcelable(OpenFileFragment.OpenInTextPreview openInTextPreview$$2) {
    this.openInTextPreview$$0 = openInTextPreview$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(openInTextPreview$$0, parcel$$2, flags, new IdentityCollection());
  }

  public final static Creator<OpenFileFragment$OpenInTextPreview$$Parcelable> CREATOR = new Creator<OpenFileFragment$OpenInTextPreview$$Parcelable> () {

    public OpenFileFragment$OpenInTextPreview$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new OpenFileFragment$OpenInTextPreview$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public OpenFileFragment$OpenInTextPreview$$Parcelable[] newArray(int size) {
      return new OpenFileFragment$OpenInTextPreview$$Parcelable[size];
    }
  }
;

  /**
   * A handle already present and complete returns the earlier object; a present but only reserved
   * handle throws because that object is mid-construction.
   */
  public static OpenFileFragment.OpenInTextPreview read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int handle$$0 = parcel$$0 .readInt();
    if (identityMap$$0 .containsKey(handle$$0)) {
      if (identityMap$$0 .isReserved(handle$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OpenFileFragment.OpenInTextPreview) identityMap$$0 .get(handle$$0);
    }
    // Reserved before the FileRow is read so a self-reference during construction is caught.
    int handle$$1 = identityMap$$0 .reserve();
    FileRow fileRow$$2 = FileRow$$Parcelable.read(parcel$$0, identityMap$$0);
    String via$$2 = (parcel$$0 .readString());
    // Booleans travel as ints: 1 is true and every other value is false, matching the 1 or 0
    // written below.
    boolean readOnly$$2 = parcel$$0.readInt() == 1;
    OpenFileFragment.OpenInTextPreview openInTextPreview$$3 = new OpenFileFragment.OpenInTextPreview(fileRow$$2, via$$2, readOnly$$2);
    identityMap$$0 .put(handle$$1, openInTextPreview$$3);
    openInTextPreview$$3 .shouldCleanup = parcel$$0 .readInt() == 1;
    identityMap$$0 .put(handle$$0, openInTextPreview$$3);
    return openInTextPreview$$3;
  }

  public static void write(OpenFileFragment.OpenInTextPreview openInTextPreview$$4, Parcel parcel$$4, int flags$$2, IdentityCollection identityMap$$3) {
    // -1 from getKey marks an instance not yet written; otherwise the handle alone stands for it.
    int handle$$2 = identityMap$$3 .getKey(openInTextPreview$$4);
    if (handle$$2 != -1) {
      parcel$$4 .writeInt(handle$$2);
    } else {
      parcel$$4 .writeInt(identityMap$$3 .put(openInTextPreview$$4));
      FileRow$$Parcelable.write(openInTextPreview$$4 .fileRow, parcel$$4, flags$$2, identityMap$$3);
      parcel$$4 .writeString(openInTextPreview$$4 .via);
      // readOnly must precede shouldCleanup here as in read, since both are bare ints and a swap
      // would go undetected.
      parcel$$4 .writeInt(openInTextPreview$$4 .readOnly ? 1 : 0);
      parcel$$4 .writeInt(openInTextPreview$$4 .shouldCleanup ? 1 : 0);
    }
  }

  @Override
  public OpenFileFragment.OpenInTextPreview getParcel() {
    return openInTextPreview$$0;
  }

}
