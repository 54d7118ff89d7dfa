/*
 * Parcels a WorkgroupEnvironment.User as an id followed by four strings (first name, last name,
 * mail and avatar path) and reads them back in that order into the User constructor. Standalone
 * use through writeToParcel and CREATOR starts a fresh IdentityCollection. The environment wrapper
 * calls the static methods with its own collection, so the user shares id numbering with the rest
 * of the environment graph.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WorkgroupEnvironment$User$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.WorkgroupEnvironment.User>
{

    /**
     * The wrapped user; its strings are copied into the parcel only when writeToParcel runs.
     */
    private com.welsafen.mobile.api.model.WorkgroupEnvironment.User user$$0;

    public static final android.os.Parcelable.Creator<com.welsafen.mobile.api.model.WorkgroupEnvironment$User$$Parcelable> CREATOR = new Creator<com.welsafen.mobile.api.model.WorkgroupEnvironment$User$$Parcelable>() {


        @Override
        public com.welsafen.mobile.api.model.WorkgroupEnvironment$User$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.welsafen.mobile.api.model.WorkgroupEnvironment$User$$Parcelable(WorkgroupEnvironment$User$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.welsafen.mobile.api.model.WorkgroupEnvironment$User$$Parcelable[] newArray(int size) {
            return new com.welsafen.mobile.api.model.WorkgroupEnvironment$User$$Parcelable[size] ;
        }

    }
    ;

    public WorkgroupEnvironment$User$$Parcelable(com.welsafen.mobile.api.model.WorkgroupEnvironment.User user$$2) {
        user$$0 = user$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(user$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Also called from the environment writer with its IdentityCollection, so a User shared elsewhere in
     * the graph is written once.
     */
    public static void write(com.welsafen.mobile.api.model.WorkgroupEnvironment.User user$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(user$$1);
        // A user already in the collection is written as just its id, which read turns back into
        // the earlier instance.
        if(identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            int combine$$0 = identityMap$$0 .put(user$$1);
            parcel$$0 .writeInt(combine$$0);
            // Four writeString calls; any of these strings may be null, and readString returns it
            // as null.
            parcel$$0 .writeString(user$$1 .firstName);
            parcel$$0 .writeString(user$$1 .lastName);
            parcel$$0 .writeString(user$$1 .mail);
            parcel$$0 .writeString(user$$1 .avatarPath);
        }
    }

    public static com.welsafen.mobile.api.model.WorkgroupEnvironment.User read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int int$0 = parcel$$1.readInt();
        if(identityMap$$1 .containsKey(int$0)) {
            // A reserved slot means the instance is still being built higher up the stack
            if(identityMap$$1 .isReserved(int$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsafen.mobile.api.model.WorkgroupEnvironment.User) identityMap$$1 .get(int$0));
        }
        com.welsafen.mobile.api.model.WorkgroupEnvironment.User user$$3;
        // Reserving first keeps the slot marked as in progress until both puts below fill it with
        // the finished user.
        int int$1 = identityMap$$1 .reserve();
        // Left-to-right evaluation assigns the four strings to firstName, lastName, mail and
        // avatarPath, matching write. Swapping two writes would swap those fields, for example
        // first and last names.
        user$$3 = new com.welsafen.mobile.api.model.WorkgroupEnvironment.User(parcel$$1 .readString(), parcel$$1 .readString(), parcel$$1 .readString(), parcel$$1 .readString());
        identityMap$$1 .put(int$1, user$$3);
        // Later references to this id within the same parcel now resolve to this user.
        identityMap$$1 .put(int$0, user$$3);
        return user$$3;
    }

    @Override
    public com.welsafen.mobile.api.model.WorkgroupEnvironment.User getParcel() {
        return user$$0;
    }

}
