/*
 * Wraps a TermsOfService so it can cross an Android Parcel. The record is an id, the enabled flag
 * as an int, then the hash and text strings, read back in that order into the three-argument
 * constructor. The static write and read take an IdentityCollection from the caller: a fresh one
 * from writeToParcel and CREATOR, or the environment wrapper's shared one, so an instance met
 * twice is stored once.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TermsOfService$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.TermsOfService>
{

    /**
     * Held by reference and written out only in writeToParcel, so setter calls made after wrapping
     * still reach the parcel.
     */
    private com.welsafen.mobile.api.model.TermsOfService termsOfService$$0;

    public static final android.os.Parcelable.Creator<com.welsafen.mobile.api.model.TermsOfService$$Parcelable> CREATOR = new Creator<com.welsafen.mobile.api.model.TermsOfService$$Parcelable>() {


        @Override
        public com.welsafen.mobile.api.model.TermsOfService$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level read gets its own IdentityCollection, so ids only mean something within one
            // parcel.
            return new com.welsafen.mobile.api.model.TermsOfService$$Parcelable(TermsOfService$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.welsafen.mobile.api.model.TermsOfService$$Parcelable[] newArray(int size) {
            return new com.welsafen.mobile.api.model.TermsOfService$$Parcelable[size] ;
        }

    }
    ;

    public TermsOfService$$Parcelable(com.welsafen.mobile.api.model.TermsOfService termsOfService$$2) {
        termsOfService$$0 = termsOfService$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(termsOfService$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.welsafen.mobile.api.model.TermsOfService termsOfService$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(termsOfService$$1);
        if(identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            int combine$$0 = identityMap$$0 .put(termsOfService$$1);
            parcel$$0 .writeInt(combine$$0);
            // Stored as 1 or 0; read maps only 1 back to true.
            parcel$$0 .writeInt((termsOfService$$1 .enabled?1:0));
            parcel$$0 .writeString(termsOfService$$1 .termsOfServiceHash);
            parcel$$0 .writeString(termsOfService$$1 .textContent);
        }
    }

    public static com.welsafen.mobile.api.model.TermsOfService read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int int$0 = parcel$$1.readInt();
        if(identityMap$$1 .containsKey(int$0)) {
            // A reserved slot means the instance is still being built higher up the stack
            if(identityMap$$1 .isReserved(int$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsafen.mobile.api.model.TermsOfService) identityMap$$1 .get(int$0));
        }
        com.welsafen.mobile.api.model.TermsOfService termsOfService$$3;
        // Marks a slot as in progress while the three values are read; both puts below then fill
        // it.
        int int$1 = identityMap$$1 .reserve();
        // Arguments evaluate left to right, so the flag, then the hash, then the text are taken in
        // write's order. For instance, enabled true with hash h and text t comes back as (true, h,
        // t).
        termsOfService$$3 = new com.welsafen.mobile.api.model.TermsOfService((parcel$$1 .readInt()==1), parcel$$1 .readString(), parcel$$1 .readString());
        identityMap$$1 .put(int$1, termsOfService$$3);
        // Makes later occurrences of this id in the same parcel return this instance.
        identityMap$$1 .put(int$0, termsOfService$$3);
        return termsOfService$$3;
    }

    @Override
    public com.welsafen.mobile.api.model.TermsOfService getParcel() {
        return termsOfService$$0;
    }

}
