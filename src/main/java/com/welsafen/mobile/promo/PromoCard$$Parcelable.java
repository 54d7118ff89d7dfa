/*
 * Lets a PromoCard travel through an Android Parcel by wrapping it, with static write and read
 * methods that mirror each other. write first emits an identity int from the shared
 * IdentityCollection; a card already written in that collection gets only that int, otherwise a
 * new key is followed by its four fields. read takes the same path backwards: a known key returns
 * the instance built earlier, otherwise it builds a fresh card and fills it. The two methods must
 * keep the same field order.
 */
package com.welsafen.mobile.promo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PromoCard$$Parcelable implements Parcelable, ParcelWrapper<PromoCard> {
    private PromoCard promoCard$$0;

    public PromoCard$$Parcelable(PromoCard promoCard$$0) {
        this.promoCard$$0 = promoCard$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(promoCard$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PromoCard promoCard$$1, Parcel parcel$$1, int flags, IdentityCollection identitySet$$0) {
        // A result of -1 is the only value treated as "not yet written"; any other key means this
        // exact instance is already in the parcel.
        int identity = identitySet$$0.getKey(promoCard$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            // Field order here is int, int, String, int, and read must consume them in the same
            // order or every later value shifts.
            parcel$$1.writeInt(identitySet$$0.put(promoCard$$1));
            parcel$$1.writeInt(promoCard$$1.featureNameResId);
            parcel$$1.writeInt(promoCard$$1.descriptionResId);
            parcel$$1.writeString(promoCard$$1.id);
            parcel$$1.writeInt(promoCard$$1.largeDialogIconResId);
        }
    }

    @Override
    public PromoCard getParcel() {
        return promoCard$$0;
    }

    public static final Parcelable.Creator<PromoCard$$Parcelable> CREATOR = new Parcelable.Creator<PromoCard$$Parcelable>() {
        @Override
        public PromoCard$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new PromoCard$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public PromoCard$$Parcelable[] newArray(int size) {
            return new PromoCard$$Parcelable[size];
        }
    };

    public static PromoCard read(Parcel parcel$$3, IdentityCollection identitySet$$1) {
        PromoCard promoCard$$2;
        int identity = parcel$$3.readInt();
        // A key seen before means the same instance was written twice, so the earlier object is
        // reused instead of building a copy.
        if (identitySet$$1.containsKey(identity)) {
            // A key that is present but only reserved belongs to an instance still being built
            // further up the read, which cannot be returned yet.
            if (identitySet$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PromoCard) identitySet$$1.get(identity);
        }
        // The empty card is registered under a reservation before its fields are read, so nested
        // reads that meet the same instance can resolve it.
        int reservation = identitySet$$1.reserve();
        PromoCard promoCard$$3 = new PromoCard();
        identitySet$$1.put(reservation, promoCard$$3);
        promoCard$$3.featureNameResId = parcel$$3.readInt();
        promoCard$$3.descriptionResId = parcel$$3.readInt();
        promoCard$$3.id = parcel$$3.readString();
        promoCard$$3.largeDialogIconResId = parcel$$3.readInt();
        promoCard$$2 = promoCard$$3;
        // Maps the key taken from the parcel to the finished card, so later references with that
        // key return this object.
        identitySet$$1.put(identity, promoCard$$2);
        return promoCard$$2;
    }
}
