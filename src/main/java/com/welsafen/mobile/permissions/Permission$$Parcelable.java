/*
 * Writes a Permission to a Parcel and reads it back, field by field in one fixed order, so write
 * and read must change together. An IdentityCollection gives each instance an id. When an instance
 * is met again during a write, only its id is written, and a read hands back the object already
 * built for that id. The fields go in this order: id, role name, name, fullName, permission,
 * isNew, then isGroup as a marker followed by an optional value, then email.
 */
package com.welsafen.mobile.permissions;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Permission$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.permissions.Permission>
{

    private com.welsafen.mobile.permissions.Permission permission$$0;

    @SuppressWarnings("unused")
    public final static Parcelable.Creator<Permission$$Parcelable> CREATOR = new Creator<Permission$$Parcelable>() {


        @Override
        public Permission$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each top-level read starts with a fresh identity map, so ids are valid only within
            // one parcel.
            return new Permission$$Parcelable(Permission$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Permission$$Parcelable[] newArray(int size) {
            return new Permission$$Parcelable[size] ;
        }

    };

    public Permission$$Parcelable(com.welsafen.mobile.permissions.Permission permission$$2) {
        super();
        this.permission$$0 = permission$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // Each top-level write starts with a fresh identity map, which matches the fresh map on
        // the read side.
        write(permission$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.welsafen.mobile.permissions.Permission permission$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(permission$$1);
        // An instance already written in this parcel is stored as its id alone, with no fields
        // after it.
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(permission$$1));
            // The role is stored by its enum constant name and restored with Enum.valueOf, so
            // renaming a constant breaks reading. A null role is kept as null.
            parcel$$2 .writeString((((permission$$1 .role) == null)?null:permission$$1 .role.name()));
            parcel$$2 .writeString(permission$$1 .name);
            parcel$$2 .writeString(permission$$1 .fullName);
            parcel$$2 .writeParcelable(permission$$1 .permission, flags);
            parcel$$2 .writeInt((permission$$1 .isNew?1:0));
            // isGroup can be null, so it is written as a marker: -1 alone for null, or 1 followed
            // by 0 or 1 for the value.
            if (permission$$1 .isGroup == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt((permission$$1 .isGroup?1:0));
            }
            parcel$$2 .writeString(permission$$1 .email);
        }
    }

    public static com.welsafen.mobile.permissions.Permission read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id means the object is still being built, so meeting it again here is
            // treated as a loop.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsafen.mobile.permissions.Permission) identityMap$$1 .get(identity$$1));
        }
        // The slot is reserved and filled with the new instance before any field is read.
        int reservation$$0 = identityMap$$1 .reserve();
        com.welsafen.mobile.permissions.Permission permission$$3 = new com.welsafen.mobile.permissions.Permission();
        identityMap$$1 .put(reservation$$0, permission$$3);
        java.lang.String role$$0 = parcel$$3 .readString();
        permission$$3 .role = ((role$$0 == null)?null:Enum.valueOf(com.welsafen.mobile.permissions.UserRole.class, role$$0));
        permission$$3 .name = parcel$$3 .readString();
        permission$$3 .fullName = parcel$$3 .readString();
        permission$$3 .permission = ((com.welsafen.commons.file.PermissionLevel) parcel$$3 .readParcelable(Permission$$Parcelable.class
        .getClassLoader()));
        permission$$3 .isNew = parcel$$3 .readInt() == 1;
        // The marker is read first, and the value is read only when the marker is not negative;
        // for example, -1 gives null and consumes a single int.
        permission$$3 .isGroup = parcel$$3 .readInt() < 0 ? null: parcel$$3 .readInt() == 1;
        permission$$3 .email = parcel$$3 .readString();
        // The finished object is also stored under the id read from the parcel, so later
        // references to that id resolve to it.
        identityMap$$1 .put(identity$$1, permission$$3);
        return permission$$3;
    }

    @Override
    public com.welsafen.mobile.permissions.Permission getParcel() {
        return permission$$0;
    }

}
