/*
 * Moves a Features instance through an Android Parcel. writeToParcel and CREATOR call the static
 * write and read with a fresh IdentityCollection, while the environment wrapper calls them with
 * its shared one. Each record is an id, nine flags as ints and the thumbnail extension string. The
 * flag order in write must match the parameter order of the Features constructor used in read,
 * since read feeds the values straight into it.
 */
package com.welsafen.mobile.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Features$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.api.model.Features>
{

    private com.welsafen.mobile.api.model.Features features$$0;

    public static final android.os.Parcelable.Creator<com.welsafen.mobile.api.model.Features$$Parcelable> CREATOR = new Creator<com.welsafen.mobile.api.model.Features$$Parcelable>() {


        @Override
        public com.welsafen.mobile.api.model.Features$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.welsafen.mobile.api.model.Features$$Parcelable(Features$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.welsafen.mobile.api.model.Features$$Parcelable[] newArray(int size) {
            return new com.welsafen.mobile.api.model.Features$$Parcelable[size] ;
        }

    }
    ;

    public Features$$Parcelable(com.welsafen.mobile.api.model.Features features$$2) {
        features$$0 = features$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
        write(features$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Repeat references write only the id from the shared IdentityCollection, so one Features instance
     * reads back as one object.
     */
    public static void write(com.welsafen.mobile.api.model.Features features$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(features$$1);
        if(identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            int combine$$0 = identityMap$$0 .put(features$$1);
            parcel$$0 .writeInt(combine$$0);
            // Booleans become 1 or 0, and read treats only 1 as true: isPhoto360Enabled true
            // writes 1 and reads back true, while any other int reads back false.
            parcel$$0 .writeInt((features$$1 .isProtectEnable?1:0));
            parcel$$0 .writeInt((features$$1 .isFileAndFolderTemplatesEnabled?1:0));
            parcel$$0 .writeInt((features$$1 .isPhoto360Enabled?1:0));
            parcel$$0 .writeInt((features$$1 .isPDFAnnotationEnabled?1:0));
            parcel$$0 .writeInt((features$$1 .isPDFFormFillingEnabled?1:0));
            parcel$$0 .writeInt((features$$1 .isPintIntegrationEnabled?1:0));
            parcel$$0 .writeInt((features$$1 .isVideoServiceEnabled?1:0));
            parcel$$0 .writeInt((features$$1 .isAndroidPDFControlEnabled?1:0));
            parcel$$0 .writeInt((features$$1 .isAddContentMenuEnabled?1:0));
            // writeString accepts null, so a Features with no extension string comes back with
            // null there.
            parcel$$0 .writeString(features$$1 .supportedThumbnailExtensions);
        }
    }

    public static com.welsafen.mobile.api.model.Features read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int int$0 = parcel$$1.readInt();
        if(identityMap$$1 .containsKey(int$0)) {
            // A reserved slot means the instance is still being built higher up the stack
            if(identityMap$$1 .isReserved(int$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsafen.mobile.api.model.Features) identityMap$$1 .get(int$0));
        }
        com.welsafen.mobile.api.model.Features features$$3;
        // Reserved before the fields are read; the two puts below then fill this slot with the
        // finished object.
        int int$1 = identityMap$$1 .reserve();
        // Java evaluates arguments left to right, so the nine readInt calls and the readString
        // consume the parcel in exactly the order write produced them. Reordering fields in either
        // place shifts every later value.
        features$$3 = new com.welsafen.mobile.api.model.Features((parcel$$1 .readInt()==1), (parcel$$1 .readInt()==1), (parcel$$1 .readInt()==1), (parcel$$1 .readInt()==1), (parcel$$1 .readInt()==1), (parcel$$1 .readInt()==1), (parcel$$1 .readInt()==1), (parcel$$1 .readInt()==1), (parcel$$1 .readInt()==1), parcel$$1 .readString());
        identityMap$$1 .put(int$1, features$$3);
        // Filing under the parcel id lets a later back-reference in this parcel resolve to this
        // object.
        identityMap$$1 .put(int$0, features$$3);
        return features$$3;
    }

    @Override
    public com.welsafen.mobile.api.model.Features getParcel() {
        return features$$0;
    }

}
