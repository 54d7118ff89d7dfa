/*
 * Moves ActivityEventDetails through an Android Parcel. write stores an identity index, then
 * linkedResources, rename, fileProperties, action, targetPath, commentText and sourcePath, and
 * read takes them back in exactly that order. The nested LinkedResources and FileProperties
 * wrappers share the same IdentityCollection, so an instance reached twice is written once and
 * restored as one object.
 */
package com.welsafen.mobile.api.model.activitystream;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class ActivityEventDetails$$Parcelable implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.activitystream.ActivityEventDetails> {

private com.welsafen.mobile.api.model.activitystream.ActivityEventDetails activityEventDetails;

public ActivityEventDetails$$Parcelable(com.welsafen.mobile.api.model.activitystream.ActivityEventDetails activityEventDetails) {
  this.activityEventDetails = activityEventDetails;
}

@Override
public int describeContents() {
  return 0;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int i) {
  // Each top-level write begins a fresh identity map, so reuse is tracked only within this graph.
  write(activityEventDetails, parcel, i, new IdentityCollection());
}

public static void write(com.welsafen.mobile.api.model.activitystream.ActivityEventDetails details, android.os.Parcel parcel, int i, IdentityCollection identityMap) {
  int key = identityMap.getKey(details);
  if (key != -1) {
    // Already written: only the reference index is stored.
    parcel.writeInt(key);
  } else {
    parcel.writeInt(identityMap.put(details));
    LinkedResources$$Parcelable.write(details.linkedResources, parcel, i, identityMap);
    // rename is written as an int, 1 for true and 0 for false; read treats only 1 as true.
    parcel.writeInt(details.rename ? 1 : 0);
    FileProperties$$Parcelable.write(details.fileProperties, parcel, i, identityMap);
    ActivityEventDetails.ActionType action;
    action = details.action;
    // The enum is stored by constant name and a null action as a null string, so renaming an
    // ActionType constant makes the read side's Enum.valueOf throw IllegalArgumentException for a
    // parcel holding the old name.
    parcel.writeString(action == null ? null : action.name());
    parcel.writeString(details.targetPath);
    parcel.writeString(details.commentText);
    parcel.writeString(details.sourcePath);
  }
}

@Override 
public com.welsafen.mobile.api.model.activitystream.ActivityEventDetails getParcel() {
  return activityEventDetails;
}

public static final Parcelable.Creator<ActivityEventDetails$$Parcelable> CREATOR = new Parcelable.Creator<ActivityEventDetails$$Parcelable>() {
    @Override
    public ActivityEventDetails$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Reads with an empty identity map, mirroring writeToParcel.
      return new ActivityEventDetails$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ActivityEventDetails$$Parcelable[] newArray(int size) {
      return new ActivityEventDetails$$Parcelable[size];
    }
  };

public static com.welsafen.mobile.api.model.activitystream.ActivityEventDetails read(android.os.Parcel parcel, IdentityCollection identityMap) {
  com.welsafen.mobile.api.model.activitystream.ActivityEventDetails details;
  int index = parcel.readInt();
  if (identityMap.containsKey(index)) {
    if (identityMap.isReserved(index)) {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (com.welsafen.mobile.api.model.activitystream.ActivityEventDetails) identityMap.get(index);
  } else {
    // Reserve a slot first so that cyclic references can be detected.
    int reservedIndex = identityMap.reserve();
    details = new com.welsafen.mobile.api.model.activitystream.ActivityEventDetails();
    // Registered before any field is read, so nested reads referring back to this instance can
    // find it.
    identityMap.put(reservedIndex, details);
    details.linkedResources = LinkedResources$$Parcelable.read(parcel, identityMap);
    details.rename = parcel.readInt() == 1;
    details.fileProperties = FileProperties$$Parcelable.read(parcel, identityMap);
    String actionName = parcel.readString();
    // A null name restores a null action; otherwise the constant is looked up by its exact name.
    details.action = actionName == null ? null : (ActivityEventDetails.ActionType) Enum.valueOf(ActivityEventDetails.ActionType.class, actionName);
    details.targetPath = parcel.readString();
    details.commentText = parcel.readString();
    details.sourcePath = parcel.readString();
    // Stored under the index from the parcel so later references to it resolve to this instance.
    identityMap.put(index, details);
    return details;
  }
}

}
