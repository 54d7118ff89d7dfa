/*
 * Writes a User into an Android Parcel and rebuilds it, wrapping it for APIs that take a
 * Parcelable. Both directions use one IdentityCollection per top-level call. The writer emits an
 * integer key first and, only for an instance not yet seen, its seven fields in a fixed order, and
 * the reader consumes the key and then the same fields in the same order. A repeated instance is
 * therefore written as its key alone and read back as the same object.
 */
package com.welsafen.mobile.comments.v2;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
    implements Parcelable, ParcelWrapper<User>
{

    private User user;
    /**
     * Each read from a parcel starts with a new identity collection, so shared instances are
     * matched only within that one read.
     */
    public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator<User$$Parcelable>() {

			    public User$$Parcelable createFromParcel(Parcel parcel) {
				    return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
            }

            public User$$Parcelable[] newArray(int size) {
				    return new User$$Parcelable[size];
            }

        }
    ;

    public User$$Parcelable(User user) {
        this.user = user;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(user, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    public User getParcel() {
        return user;
    }

    public static void write(User user, Parcel parcel, int flags, IdentityCollection identity) {
        // A key other than -1 means this user was already written during this call, so only its
        // key goes into the parcel.
        int identityKey = identity.getKey(user);
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
        } else {
            // The key from put is written ahead of the fields. read expects this exact layout, so
            // the field order here must match the read order field for field.
            parcel.writeInt(identity.put(user));
            parcel.writeLong(user.id);
            parcel.writeString(user.firstName);
            parcel.writeString(user.lastName);
            parcel.writeString(user.username);
            parcel.writeString(user.email);
            parcel.writeString(user.typeName);
            parcel.writeString(user.avatarUrl);
        }
    }

    public static User read(Parcel parcel, IdentityCollection identity) {
        int identityKey = parcel.readInt();
        // A known key means the instance was already read. A key that is still reserved means the
        // instance is only partly built, which signals a reference loop.
        if (identity.containsKey(identityKey)) {
            if (identity.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identity.get(identityKey);
        }
        // The slot is reserved before any field is read, so a nested reference back to this
        // instance is caught as a loop.
        int reservedKey = identity.reserve();
        long id = parcel.readLong();
        String firstName;
		firstName = parcel.readString();
        String lastName;
		lastName = parcel.readString();
        String username;
		username = parcel.readString();
        String email;
		email = parcel.readString();
        String typeName;
		typeName = parcel.readString();
        String avatarUrl;
		avatarUrl = parcel.readString();
        User user;
		user = new User(id, firstName, lastName, username, email, typeName, avatarUrl);
        // Storing the user under both the reserved slot and the key taken from the parcel lets
        // later references through either key return this same instance.
        identity.put(reservedKey, user);
        identity.put(identityKey, user);
        return user;
    }

}
