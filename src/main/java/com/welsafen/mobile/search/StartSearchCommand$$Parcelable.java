/*
 * Parcelable wrapper that writes a StartSearchCommand into an Android Parcel and rebuilds it.
 * write and read each use an IdentityCollection. An object already recorded is written only as its
 * identity key. A new object is written as its key followed by query and originPath, and read
 * consumes them in the same order. CREATOR is the entry point Android uses to rebuild the wrapper,
 * and getParcel returns the wrapped command.
 */
package com.welsafen.mobile.search;

import android.os.Parcel;
import android.os.Parcelable;

public class StartSearchCommand$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.welsafen.mobile.search.StartSearchCommand> {

  private com.welsafen.mobile.search.StartSearchCommand startSearchCommand$$0;

  public StartSearchCommand$$Parcelable(com.welsafen.mobile.search.StartSearchCommand startSearchCommand$$2) {
    startSearchCommand$$0 = startSearchCommand$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection per writeToParcel call limits key reuse to this one write.
    write(startSearchCommand$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.welsafen.mobile.search.StartSearchCommand startSearchCommand$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identity$$1) {
    // -1 means the object has not been recorded yet; otherwise only its earlier key is written.
    int identity$$2 = identity$$1.getKey(startSearchCommand$$1);
    if (identity$$2 != -1) {
      parcel$$1.writeInt(identity$$2);
    } else {
      // put records the object and returns its new key, which precedes the fields so read can
      // register the object under it.
      parcel$$1.writeInt(identity$$1.put(startSearchCommand$$1));
      parcel$$1.writeString(startSearchCommand$$1.query);
      parcel$$1.writeString(startSearchCommand$$1.originPath);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.welsafen.mobile.search.StartSearchCommand getParcel() {
    return startSearchCommand$$0;
  }

  public static final Parcelable.Creator<com.welsafen.mobile.search.StartSearchCommand$$Parcelable> CREATOR = new Parcelable.Creator<com.welsafen.mobile.search.StartSearchCommand$$Parcelable>() {
    @Override
    public com.welsafen.mobile.search.StartSearchCommand$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.welsafen.mobile.search.StartSearchCommand$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.welsafen.mobile.search.StartSearchCommand$$Parcelable[] newArray(int size) {
      return new com.welsafen.mobile.search.StartSearchCommand$$Parcelable[size];
    }
  };

  public static com.welsafen.mobile.search.StartSearchCommand read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identity$$3) {
    // Reads the identity key that write put first.
    int identity$$4 = parcel$$4.readInt();
    if (identity$$3.containsKey(identity$$4)) {
      // A reserved key belongs to an object still being built, so meeting it again means a
      // reference loop that cannot be resolved.
      if (identity$$3.isReserved(identity$$4)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.welsafen.mobile.search.StartSearchCommand) identity$$3.get(identity$$4);
    }
    // Reserving before the fields are read marks this object as in progress for the loop check
    // above.
    int identity$$5 = identity$$3.reserve();
    // The read order must match write: query first, then originPath.
    String string$$0 = parcel$$4.readString();
    String string$$1 = parcel$$4.readString();
    com.welsafen.mobile.search.StartSearchCommand startSearchCommand$$3 = new com.welsafen.mobile.search.StartSearchCommand(string$$0, string$$1);
    // Stores the object under the reserved slot and under the stream's key, so a later reference
    // through either resolves to this instance.
    identity$$3.put(identity$$5, startSearchCommand$$3);
    identity$$3.put(identity$$4, startSearchCommand$$3);
    return startSearchCommand$$3;
  }
}
