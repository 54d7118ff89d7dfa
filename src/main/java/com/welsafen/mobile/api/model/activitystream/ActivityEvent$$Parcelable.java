/*
 * Moves an ActivityEvent through an Android Parcel using Parceler's identity tracking. write and
 * read must visit fields in the same order (action, details, id, type, user, timestamp). Both pass
 * the same IdentityCollection to the details and user wrappers, so an instance met twice in one
 * graph is written once and afterwards referenced by its index. Reordering one method without the
 * other shifts every later field.
 */
package com.welsafen.mobile.api.model.activitystream;

import android.os.Parcel;
import android.os.Parcelable;

import com.welsafen.mobile.comments.v2.User$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class ActivityEvent$$Parcelable implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.activitystream.ActivityEvent> {

private com.welsafen.mobile.api.model.activitystream.ActivityEvent activityEvent;

public ActivityEvent$$Parcelable(com.welsafen.mobile.api.model.activitystream.ActivityEvent activityEvent) {
  this.activityEvent = activityEvent;
}

@Override
public int describeContents() {
  return 0;
}

@Override
public void writeToParcel(android.os.Parcel parcel, int i) {
  // A new identity map per top-level write means sharing is tracked only within this one event
  // graph.
  write(activityEvent, parcel, i, new IdentityCollection());
}

public static void write(com.welsafen.mobile.api.model.activitystream.ActivityEvent event, android.os.Parcel parcel, int i, IdentityCollection identityMap) {
  int key = identityMap.getKey(event);
  if (key != -1) {
    // Already written: only the reference index is stored.
    parcel.writeInt(key);
  } else {
    // The newly assigned index precedes the fields so read can register the rebuilt event under
    // the same number.
    parcel.writeInt(identityMap.put(event));
    parcel.writeString(event.action);
    ActivityEventDetails$$Parcelable.write(event.details, parcel, i, identityMap);
    parcel.writeLong(event.id);
    parcel.writeString(event.type);
    User$$Parcelable.write(event.user, parcel, i, identityMap);
    parcel.writeLong(event.timestamp);
  }
}

@Override 
public com.welsafen.mobile.api.model.activitystream.ActivityEvent getParcel() {
  return activityEvent;
}

public static final Parcelable.Creator<ActivityEvent$$Parcelable> CREATOR = new Parcelable.Creator<ActivityEvent$$Parcelable>() {
    @Override
    public ActivityEvent$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Starts from an empty identity map, matching writeToParcel.
      return new ActivityEvent$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ActivityEvent$$Parcelable[] newArray(int size) {
      return new ActivityEvent$$Parcelable[size];
    }
  };

public static com.welsafen.mobile.api.model.activitystream.ActivityEvent read(android.os.Parcel parcel, IdentityCollection identityMap) {
  com.welsafen.mobile.api.model.activitystream.ActivityEvent event;
  int index = parcel.readInt();
  if (identityMap.containsKey(index)) {
    if (identityMap.isReserved(index)) {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return (com.welsafen.mobile.api.model.activitystream.ActivityEvent) identityMap.get(index);
  } else {
    // Reserve a slot first so that cyclic references can be detected.
    int reservedIndex = identityMap.reserve();
    event = new com.welsafen.mobile.api.model.activitystream.ActivityEvent();
    // The empty event is registered before its fields are read, so nested reads that point back to
    // it can find it.
    identityMap.put(reservedIndex, event);
    event.action = parcel.readString();
    event.details = ActivityEventDetails$$Parcelable.read(parcel, identityMap);
    event.id = parcel.readLong();
    event.type = parcel.readString();
    event.user = User$$Parcelable.read(parcel, identityMap);
    event.timestamp = parcel.readLong();
    // Stores the event under the index taken from the parcel, so later back-references to that
    // index return this same instance.
    identityMap.put(index, event);
    return event;
  }
}

}
