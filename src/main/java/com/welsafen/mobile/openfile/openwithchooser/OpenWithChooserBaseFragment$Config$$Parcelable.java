/*
 * Writes an OpenWithChooserBaseFragment.Config to an Android Parcel and reads it back, wrapping it
 * as a Parcelable so it can travel in a Bundle. An IdentityCollection maps each instance to an
 * integer handle. An object met twice is written once and read back as the same object. A new
 * instance is written as its handle followed by msftIntegrationEnabled as int 1 or 0. A repeated
 * instance is written as its handle alone.
 */
package com.welsafen.mobile.openfile.openwithchooser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class OpenWithChooserBaseFragment$Config$$Parcelable implements Parcelable, ParcelWrapper<OpenWithChooserBaseFragment.Config> {
  private OpenWithChooserBaseFragment.Config config$$3;

  public static final Parcelable.Creator<OpenWithChooserBaseFragment$Config$$Parcelable> CREATOR = new Creator<OpenWithChooserBaseFragment$Config$$Parcelable>() {
    @Override
    public OpenWithChooserBaseFragment$Config$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts a fresh IdentityCollection, so handles are shared only within
      // one parcel entry.
      return new OpenWithChooserBaseFragment$Config$$Parcelable(OpenWithChooserBaseFragment$Config$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public OpenWithChooserBaseFragment$Config$$Parcelable[] newArray(int size) {
      return new OpenWithChooserBaseFragment$Config$$Parcelable[size];
    }
  };

  public OpenWithChooserBaseFragment$Config$$Parcelable(OpenWithChooserBaseFragment.Config config$$2) {
    this.config$$3 = config$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    OpenWithChooserBaseFragment$Config$$Parcelable.write(config$$3, parcel, flags, new IdentityCollection());
  }

  public static void write(OpenWithChooserBaseFragment.Config config, Parcel parcel, int flags, IdentityCollection identity) {
      // -1 means this instance has not been written yet. A known instance writes only its handle,
      // which read resolves through its own collection.
      int $$handle4 = identity.getKey(config);
    if ($$handle4 != -1) {
      parcel.writeInt($$handle4);
      return;
    }
    // put assigns the handle, and it is written before the field so read meets it first.
    parcel.writeInt(identity.put(config));
    // true is written as 1 and false as 0; read treats only 1 as true.
    parcel.writeInt(((config.msftIntegrationEnabled)) ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public OpenWithChooserBaseFragment.Config getParcel() {
    return config$$3;
  }

  public static OpenWithChooserBaseFragment.Config read(Parcel parcel, IdentityCollection identity) {
    final int $$handle5 = parcel.readInt();
    if (identity.containsKey($$handle5)) {
        // A reserved handle belongs to an object that is still being built, so meeting it again
        // here means a cycle.
        if (identity.isReserved($$handle5)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
      return (com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserBaseFragment.Config) identity.get($$handle5);
    }
    // The slot is reserved before the field is read, so a reference back to this object during
    // construction is caught above.
    final int $$handle6 = identity.reserve();
    final boolean booleanItem$$5 = parcel.readInt() == 1;
    final com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserBaseFragment.Config config$$1 = new com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserBaseFragment.Config(
        booleanItem$$5
    );
    // Both the reserved slot and the written handle map to the finished object, so later
    // references through either one resolve to it.
    identity.put($$handle6, config$$1);
    identity.put($$handle5, config$$1);
    return config$$1;
  }
}
