/*
 * Lets a PDFPreviewAttributes travel through an Android Parcel by wrapping it. writeToParcel hands
 * the wrapped instance to the static write, and CREATOR rebuilds one through the static read, each
 * with a fresh IdentityCollection. The two static methods must stay in step: each writes or reads
 * an id, then gridVisibility, page and visiblePdfRect, in that order. The id lets an instance
 * referenced twice in one parcel be written once and read back as the same object.
 */
package com.welsafen.mobile.analytics.events.legacy;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PDFPreviewAttributes$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes>
{

    /**
     * The wrapped instance, held by reference; its values are read only when writeToParcel runs,
     * not when the wrapper is built.
     */
    private com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes pDFPreviewAttributes$$0;

    public static final android.os.Parcelable.Creator<com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes$$Parcelable> CREATOR = new Creator<com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes$$Parcelable>() {


        @Override
        public com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each unparcel starts a fresh IdentityCollection, so shared instances are only recognised
            // within one parcel.
            return new com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes$$Parcelable(PDFPreviewAttributes$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes$$Parcelable[] newArray(int size) {
            return new com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes$$Parcelable[size] ;
        }

    }
    ;

    public PDFPreviewAttributes$$Parcelable(com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes pDFPreviewAttributes$$2) {
        pDFPreviewAttributes$$0 = pDFPreviewAttributes$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(pDFPreviewAttributes$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes pDFPreviewAttributes$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet seen in this collection; any other value is the
        // id it was written under earlier, and only that id goes out.
        int identity$$0 = identityMap$$0 .getKey(pDFPreviewAttributes$$1);
        if(identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            // The id returned by put goes out before any field, so read can tell from the first
            // int whether a full record or a back-reference follows.
            parcel$$0 .writeInt(identityMap$$0 .put(pDFPreviewAttributes$$1));
            parcel$$0 .writeInt(pDFPreviewAttributes$$1 .gridVisibility);
            parcel$$0 .writeInt(pDFPreviewAttributes$$1 .page);
            // writeParcelable records the RectF's class as well as its contents; read must fetch
            // it with readParcelable at this same position.
            parcel$$0 .writeParcelable(pDFPreviewAttributes$$1 .visiblePdfRect, flags);
        }
    }

    public static com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int int$0 = parcel$$1.readInt();
        if(identityMap$$1 .containsKey(int$0)) {
            // A reserved slot means the instance is still being built higher up the stack
            if(identityMap$$1 .isReserved(int$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes) identityMap$$1 .get(int$0));
        }
        // Holds a slot for this instance while its fields are read; until the two puts below fill
        // it, isReserved reports the slot as in progress.
        int int$1 = identityMap$$1 .reserve();
        int gridVisibility = parcel$$1 .readInt();
        int page = parcel$$1 .readInt();
        // The wrapper's own class loader is passed so the stored RectF class can be loaded.
        RectF visiblePdfRect = ((RectF) parcel$$1 .readParcelable((com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes$$Parcelable.class .getClassLoader())));
        com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes pDFPreviewAttributes$$3 = new com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes(gridVisibility, page, visiblePdfRect);
        identityMap$$1 .put(int$1, pDFPreviewAttributes$$3);
        // Filing the object under the id read from the parcel makes a later entry carrying that id
        // in the same parcel return this same object.
        identityMap$$1 .put(int$0, pDFPreviewAttributes$$3);
        return pDFPreviewAttributes$$3;
    }

    @Override
    public com.welsafen.mobile.analytics.events.legacy.PDFPreviewAttributes getParcel() {
        return pDFPreviewAttributes$$0;
    }

}
