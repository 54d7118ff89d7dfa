/*
 * Serialises a WorkgroupEnvironment and everything it points to into one Android Parcel and
 * rebuilds it on the other side. After the environment's id, write emits the User record, the help
 * URL, the recents flag as an int, the branding colour, then the TermsOfService and Features
 * records. read consumes them in that same sequence to call the six-argument constructor. Each
 * nested record comes from that type's own static write and read, so changing any of them changes
 * this layout too.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes the whole environment graph, nesting the User, TermsOfService and Features writers so
 * they all share one IdentityCollection.
 */
public class WorkgroupEnvironment$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.WorkgroupEnvironment>
{

    /**
     * Captured by reference; its fields and nested objects are read only when writeToParcel runs.
     */
    private com.welsafen.mobile.api.model.WorkgroupEnvironment workgroupEnvironment$$0;

    public static final android.os.Parcelable.Creator<com.welsafen.mobile.api.model.WorkgroupEnvironment$$Parcelable> CREATOR = new Creator<com.welsafen.mobile.api.model.WorkgroupEnvironment$$Parcelable>() {


        @Override
        public com.welsafen.mobile.api.model.WorkgroupEnvironment$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // The collection created here is passed down through every nested read, so ids resolve
            // across the User, TermsOfService and Features records of one parcel.
            return new com.welsafen.mobile.api.model.WorkgroupEnvironment$$Parcelable(WorkgroupEnvironment$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.welsafen.mobile.api.model.WorkgroupEnvironment$$Parcelable[] newArray(int size) {
            return new com.welsafen.mobile.api.model.WorkgroupEnvironment$$Parcelable[size] ;
        }

    }
    ;

    public WorkgroupEnvironment$$Parcelable(com.welsafen.mobile.api.model.WorkgroupEnvironment workgroupEnvironment$$2) {
        workgroupEnvironment$$0 = workgroupEnvironment$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        // A fresh IdentityCollection per write means identity sharing spans only this parcel.
        write(workgroupEnvironment$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.welsafen.mobile.api.model.WorkgroupEnvironment workgroupEnvironment$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        // -1 means this environment has not yet been written with this collection; otherwise only
        // its id is written.
        int identity$$0 = identityMap$$0 .getKey(workgroupEnvironment$$1);
        if(identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            int combine$$0 = identityMap$$0 .put(workgroupEnvironment$$1);
            parcel$$0 .writeInt(combine$$0);
            // Nested objects get the same IdentityCollection, so an instance referenced twice is written
            // in full once and afterwards only as its id.
            WorkgroupEnvironment$User$$Parcelable.write(workgroupEnvironment$$1 .user, parcel$$0, flags, identityMap$$0);
            parcel$$0 .writeString(workgroupEnvironment$$1 .helpAndFaqUrl);
            // Written as 1 or 0 between the two strings; read expects an int at exactly this spot.
            parcel$$0 .writeInt((workgroupEnvironment$$1 .recentsEnabled?1:0));
            parcel$$0 .writeString(workgroupEnvironment$$1 .brandingColor);
            TermsOfService$$Parcelable.write(workgroupEnvironment$$1 .termsOfService, parcel$$0, flags, identityMap$$0);
            Features$$Parcelable.write(workgroupEnvironment$$1 .features, parcel$$0, flags, identityMap$$0);
        }
    }

    public static com.welsafen.mobile.api.model.WorkgroupEnvironment read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int int$0 = parcel$$1.readInt();
        if(identityMap$$1 .containsKey(int$0)) {
            // A reserved slot means the instance is still being built higher up the stack
            if(identityMap$$1 .isReserved(int$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsafen.mobile.api.model.WorkgroupEnvironment) identityMap$$1 .get(int$0));
        }
        com.welsafen.mobile.api.model.WorkgroupEnvironment workgroupEnvironment$$3;
        // Reserved before the nested reads run, so the slot stays marked as in progress until the
        // constructor returns and the puts below fill it.
        int int$1 = identityMap$$1 .reserve();
        // Left-to-right argument evaluation makes the nested and primitive reads run in write's
        // order: User, help URL, recents flag, branding colour, TermsOfService, Features.
        workgroupEnvironment$$3 = new com.welsafen.mobile.api.model.WorkgroupEnvironment(WorkgroupEnvironment$User$$Parcelable.read(parcel$$1, identityMap$$1), parcel$$1 .readString(), (parcel$$1 .readInt()==1), parcel$$1 .readString(), TermsOfService$$Parcelable.read(parcel$$1, identityMap$$1), Features$$Parcelable.read(parcel$$1, identityMap$$1));
        identityMap$$1 .put(int$1, workgroupEnvironment$$3);
        // From here on, a later back-reference to this id in the parcel yields this environment.
        identityMap$$1 .put(int$0, workgroupEnvironment$$3);
        return workgroupEnvironment$$3;
    }

    @Override
    public com.welsafen.mobile.api.model.WorkgroupEnvironment getParcel() {
        return workgroupEnvironment$$0;
    }

}
