/*
 * Moves FileProperties through an Android Parcel. write stores an identity index followed by
 * lastModifiedTime, size, groupId and entryId, and read consumes them in the same order. Both take
 * an IdentityCollection that enclosing wrappers such as ActivityEventDetails' share, so one
 * FileProperties referenced twice in a graph is written once and read back as a single object.
 */
package com.welsafen.mobile.api.model.activitystream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class FileProperties$$Parcelable implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.activitystream.FileProperties> {

private com.welsafen.mobile.api.model.activitystream.FileProperties fileProperties;

public FileProperties$$Parcelable(com.welsafen.mobile.api.model.activitystream.FileProperties fileProperties) {
  this.fileProperties = fileProperties;
}

@Override
public int describeContents() {
  return 0;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int i) {
  // A standalone write starts a fresh identity map, so reuse is tracked only inside this call.
  write(fileProperties, parcel, i, new IdentityCollection());
}

public static void write(com.welsafen.mobile.api.model.activitystream.FileProperties properties, android.os.Parcel parcel, int i, IdentityCollection identityMap) {
  int key = identityMap.getKey(properties);
  if (key != -1) {
    // Already written: only the reference index is stored.
    parcel.writeInt(key);
  } else {
    // The new index comes first so read can register the instance under the same number.
    parcel.writeInt(identityMap.put(properties));
    parcel.writeLong(properties.lastModifiedTime);
    parcel.writeLong(properties.size);
    // groupId and entryId may be null; writeString and readString carry null through unchanged.
    parcel.writeString(properties.groupId);
    parcel.writeString(properties.entryId);
  }
}

@Override 
public com.welsafen.mobile.api.model.activitystream.FileProperties getParcel() {
  return fileProperties;
}

public static final Parcelable.Creator<FileProperties$$Parcelable> CREATOR = new Parcelable.Creator<FileProperties$$Parcelable>() {
    @Override
    public FileProperties$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Reads with an empty identity map, mirroring writeToParcel.
      return new FileProperties$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public FileProperties$$Parcelable[] newArray(int size) {
      return new FileProperties$$Parcelable[size];
    }
  };

/**
 * An index already in the map returns the same instance. A still-reserved index means a loop and
 * throws ParcelerRuntimeException.
 */
public static com.welsafen.mobile.api.model.activitystream.FileProperties read(android.os.Parcel parcel, IdentityCollection identityMap) {
  com.welsafen.mobile.api.model.activitystream.FileProperties properties;
  int index = parcel.readInt();
  if (identityMap.containsKey(index)) {
    if (identityMap.isReserved(index)) {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (com.welsafen.mobile.api.model.activitystream.FileProperties) identityMap.get(index);
  } else {
    // Reserve a slot first so that cyclic references can be detected.
    int reservedIndex = identityMap.reserve();
    properties = new com.welsafen.mobile.api.model.activitystream.FileProperties();
    // Registered under the reserved slot before its fields are read.
    identityMap.put(reservedIndex, properties);
    properties.lastModifiedTime = parcel.readLong();
    properties.size = parcel.readLong();
    properties.groupId = parcel.readString();
    properties.entryId = parcel.readString();
    // Stored under the parcel's index so later references to it return this same instance.
    identityMap.put(index, properties);
    return properties;
  }
}

}
