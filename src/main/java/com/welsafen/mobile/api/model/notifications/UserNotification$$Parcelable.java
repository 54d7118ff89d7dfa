/*
 * Lets a UserNotification travel through an Android Parcel. write records the primitive fields,
 * the two enums by constant name, the author through User's own wrapper and then nine strings.
 * read takes them back in the same order and only then calls the full constructor. The same
 * IdentityCollection is passed down to the author, so a user shared by several notifications in
 * one parcel is written once and read back as one instance.
 */
package com.welsafen.mobile.api.model.notifications;

import android.os.Parcelable;

import com.welsafen.mobile.comments.v2.User;
import com.welsafen.mobile.comments.v2.User$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserNotification$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.notifications.UserNotification> {

  private com.welsafen.mobile.api.model.notifications.UserNotification userNotification$$0;

  @Override
  public com.welsafen.mobile.api.model.notifications.UserNotification getParcel() {
    return userNotification$$0;
  }

  public static final Parcelable.Creator<UserNotification$$Parcelable> CREATOR = new Parcelable.Creator<UserNotification$$Parcelable>() {
    @Override
    public UserNotification$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new UserNotification$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public UserNotification$$Parcelable[] newArray(int size) {
      return new UserNotification$$Parcelable[size];
    }
  };

  public UserNotification$$Parcelable(
      com.welsafen.mobile.api.model.notifications.UserNotification userNotification$$08) {
    userNotification$$0 = userNotification$$08;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0) {
    write(userNotification$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  public static void write(com.welsafen.mobile.api.model.notifications.UserNotification userNotification$$1,
      android.os.Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(userNotification$$1);
    // An identity other than -1 means this notification was already written in this pass, so only
    // that number is emitted.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(userNotification$$1));
      parcel$$1.writeLong(userNotification$$1.id);
      UserNotification.NotificationType type$$0 = userNotification$$1.type;
      // Enums go out by name, with a null enum written as a null string so read can restore null.
      parcel$$1.writeString(type$$0 == null ? null : type$$0.name());
      parcel$$1.writeLong(userNotification$$1.timestamp);
      UserNotification.NotificationState state$$0 = userNotification$$1.state;
      parcel$$1.writeString(state$$0 == null ? null : state$$0.name());
      // The author sits between state and fileName; moving it here without moving it in read
      // shifts every later field.
      User$$Parcelable.write(userNotification$$1.author, parcel$$1, flags$$1, identityMap$$0);
      parcel$$1.writeString(userNotification$$1.fileName);
      parcel$$1.writeString(userNotification$$1.parentPath);
      parcel$$1.writeString(userNotification$$1.parentGroupId);
      parcel$$1.writeString(userNotification$$1.eid);
      parcel$$1.writeString(userNotification$$1.groupId);
      parcel$$1.writeString(userNotification$$1.commentText);
      parcel$$1.writeString(userNotification$$1.description);
      parcel$$1.writeString(userNotification$$1.targetUsername);
      parcel$$1.writeString(userNotification$$1.targetDomain);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.welsafen.mobile.api.model.notifications.UserNotification read(android.os.Parcel parcel$$2,
      IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException(
            "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (UserNotification) identityMap$$1.get(identity$$1);
    }
    int reservation$$0 = identityMap$$1.reserve();
    long id$$0 = parcel$$2.readLong();
    String typeName$$0 = parcel$$2.readString();
    // Enum.valueOf throws IllegalArgumentException for a stored name with no matching constant.
    UserNotification.NotificationType type$$1 = typeName$$0 == null ? null
        : Enum.valueOf(UserNotification.NotificationType.class, typeName$$0);
    long timestamp$$0 = parcel$$2.readLong();
    String stateName$$0 = parcel$$2.readString();
    UserNotification.NotificationState state$$1 = stateName$$0 == null ? null
        : Enum.valueOf(UserNotification.NotificationState.class, stateName$$0);
    // The reservation stays open while the author is read, so an author path that led back to this
    // notification would hit the isReserved check.
    User author$$0 = User$$Parcelable.read(parcel$$2, identityMap$$1);
    // Java evaluates arguments left to right, so the nine readString calls fill fileName through
    // targetDomain in the order write used.
    UserNotification userNotification$$2 = new UserNotification(
        id$$0,
        type$$1,
        timestamp$$0,
        state$$1,
        author$$0,
        parcel$$2.readString(),
        parcel$$2.readString(),
        parcel$$2.readString(),
        parcel$$2.readString(),
        parcel$$2.readString(),
        parcel$$2.readString(),
        parcel$$2.readString(),
        parcel$$2.readString(),
        parcel$$2.readString()
    );
    // The finished object is stored under both the reservation and the parcel's identity, so later
    // back-references to either resolve to it.
    identityMap$$1.put(reservation$$0, userNotification$$2);
    identityMap$$1.put(identity$$1, userNotification$$2);
    return userNotification$$2;
  }
}
