/*
 * Converts a NotificationDescriptor to an Android Parcel and back, using Parceler's identity
 * tracking. An object already written in the same pass is stored only as its integer key. For a
 * new descriptor the order is: identity key, tag, notification count or -1 for null, each
 * UserNotification through its own wrapper, then the type's enum name or null. read must consume
 * the fields in exactly this order. The shared IdentityCollection lets nested UserNotification
 * reads resolve references to objects already built.
 */
package com.welsafen.mobile.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.api.model.notifications.UserNotification$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class NotificationDescriptor$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.notifications.NotificationDescriptor>
{

    private com.welsafen.mobile.notifications.NotificationDescriptor notificationDescriptor;
    /**
     * Each unmarshal starts with a fresh IdentityCollection, so identity keys mean something only
     * within one parcel.
     */
    public final static Parcelable.Creator<NotificationDescriptor$$Parcelable> CREATOR = new Creator<NotificationDescriptor$$Parcelable>() {


        @Override
        public NotificationDescriptor$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationDescriptor$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NotificationDescriptor$$Parcelable[] newArray(int size) {
            return new NotificationDescriptor$$Parcelable[size] ;
        }

    }
    ;

    public NotificationDescriptor$$Parcelable(com.welsafen.mobile.notifications.NotificationDescriptor descriptor) {
        notificationDescriptor = descriptor;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(notificationDescriptor, parcel, flags, new IdentityCollection());
    }

    public static void write(com.welsafen.mobile.notifications.NotificationDescriptor descriptor, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet seen in this write pass.
        int identity = identityMap .getKey(descriptor);
        if(identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put assigns the next key and records the descriptor before its fields are written. A
            // nested reference back to it then writes only that key.
            parcel .writeInt(identityMap .put(descriptor));
            parcel .writeString(descriptor .tag);
            if (descriptor .notifications == null) {
                // -1 marks a null list, which keeps it distinct from an empty list written as size
                // 0.
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(descriptor .notifications.size());
                Iterator<UserNotification> iterator = descriptor .notifications.iterator();
                while (iterator .hasNext()) {
                    UserNotification$$Parcelable.write(iterator .next(), parcel, flags, identityMap);
                }
            }
            // Writes the enum constant's name rather than its ordinal. Reordering Type2 keeps
            // existing parcels readable, but renaming a constant makes read throw.
            parcel .writeString((descriptor .type == null)?null:descriptor .type.name());
        }
    }

    public static com.welsafen.mobile.notifications.NotificationDescriptor read(Parcel parcel, IdentityCollection identityMap) {
        com.welsafen.mobile.notifications.NotificationDescriptor descriptor;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A key that is reserved but not yet filled means this descriptor is still being built
            // further up the same read. That loop cannot be resolved, because the object only
            // exists once all its fields are read.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            descriptor = ((com.welsafen.mobile.notifications.NotificationDescriptor) identityMap .get(identity));
        } else {
            // Marks this descriptor as in progress, which the check above turns into an exception
            // if a nested read points back to it.
            int reservedId = identityMap .reserve();
            java.util.ArrayList<UserNotification> notifications;
            String tag = parcel .readString();
            int size = parcel .readInt();
            if (size < 0) {
                notifications = null;
            } else {
                notifications = new java.util.ArrayList<UserNotification>(size);
                int i = 0;
                while (i <size) {
                    notifications .add(UserNotification$$Parcelable.read(parcel, identityMap));
                    i = (i + 1);
                }
            }
            String typeName = parcel .readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no Type2
            // constant.
            descriptor = new com.welsafen.mobile.notifications.NotificationDescriptor(tag, notifications, ((typeName == null)?null:Enum.valueOf(com.welsafen.mobile.notifications.NotificationDescriptor.Type2.class, typeName)));
            // Stores the object under both the reserved key and the identity read from the parcel,
            // so later references that use the writer's key find it.
            identityMap .put(reservedId, descriptor);
            identityMap .put(identity, descriptor);
        }
        return descriptor;
    }

    @Override
    public com.welsafen.mobile.notifications.NotificationDescriptor getParcel() {
        // Returns the wrapped descriptor; for an instance made by CREATOR, this is the one just
        // read.
        return notificationDescriptor;
    }

}
