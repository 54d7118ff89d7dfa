/*
 * Wraps a DomainModel so it can travel through an Android Parcel, using Parceler's
 * IdentityCollection to track instances already written or read. writeToParcel and CREATOR each
 * start a fresh collection and call write or read. Read must consume values in exactly the order
 * write produces them: an identity int, then workgroupId, address, displayName and name.
 */
package com.welsafen.mobile.sidenav;

import android.os.Parcel;
import android.os.Parcelable;

public class DomainModel$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.welsafen.mobile.sidenav.DomainModel> {

	private com.welsafen.mobile.sidenav.DomainModel domainModel$$0;

	public DomainModel$$Parcelable(com.welsafen.mobile.sidenav.DomainModel domainModel$$2) {
		domainModel$$0 = domainModel$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		DomainModel$$Parcelable.write(domainModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
	}

	/**
	 * If this model already has a key in identityMap, only that key is written as a
	 * back-reference. Otherwise put assigns a new key, which is written ahead of the fields so
	 * read can register the instance under the same key.
	 */
	public static void write(com.welsafen.mobile.sidenav.DomainModel domainModel$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$1) {
		int identity$$0 = identityMap$$1.getKey(domainModel$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$1.put(domainModel$$1));
			parcel$$1.writeString(domainModel$$1.workgroupId);
			parcel$$1.writeString(domainModel$$1.address);
			parcel$$1.writeString(domainModel$$1.displayName);
			parcel$$1.writeString(domainModel$$1.name);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.welsafen.mobile.sidenav.DomainModel getParcel() {
		return domainModel$$0;
	}

	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<DomainModel$$Parcelable> CREATOR = new Creator<DomainModel$$Parcelable>() {

		@Override
		public DomainModel$$Parcelable[] newArray(int size) {
			return new DomainModel$$Parcelable[size];
		}

		@Override
		public DomainModel$$Parcelable createFromParcel(Parcel parcel$$3) {
			return new DomainModel$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
		}

	};

	/**
	 * The identity int comes first. A key already in the map returns the instance built earlier.
	 * If that key is only reserved, construction is still in progress, so this is treated as a
	 * loop and reading stops with an exception.
	 */
	public static com.welsafen.mobile.sidenav.DomainModel read(Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$2) {
		int identity$$1 = parcel$$4.readInt();
		if (identityMap$$2.containsKey(identity$$1)) {
			if (identityMap$$2.isReserved(identity$$1)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.welsafen.mobile.sidenav.DomainModel) identityMap$$2.get(identity$$1);
		}
		com.welsafen.mobile.sidenav.DomainModel domainModel$$3 = null;
		// The instance is held under a reserved key while its fields are read. Once complete, it
		// is stored under the parcel's identity, so later back-references resolve to it.
		int reserve$$0 = identityMap$$2.reserve();
		domainModel$$3 = new com.welsafen.mobile.sidenav.DomainModel();
		identityMap$$2.put(reserve$$0, domainModel$$3);
		domainModel$$3.workgroupId = parcel$$4.readString();
		domainModel$$3.address = parcel$$4.readString();
		domainModel$$3.displayName = parcel$$4.readString();
		domainModel$$3.name = parcel$$4.readString();
		identityMap$$2.put(identity$$1, domainModel$$3);
		return domainModel$$3;
	}

}
