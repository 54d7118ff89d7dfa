/*
 * Lets a SendRequest travel in an Android Parcel. write and read must handle the same fields in
 * the same order: an identity key, then entryIds, filenames and paths, the item type name, the
 * accessibility infos and the previewable flag. An IdentityCollection maps keys to instances, so
 * an object already written is sent as its key only and is rebuilt once on reading. CREATOR lets
 * Android rebuild the wrapper, and getParcel hands back the wrapped request.
 */
package com.welsafen.mobile.send;

import android.os.Parcel;
import android.os.Parcelable;

public class SendRequest$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.welsafen.mobile.send.SendRequest> {

	private com.welsafen.mobile.send.SendRequest sendRequest;

	public SendRequest$$Parcelable(com.welsafen.mobile.send.SendRequest request) {
		sendRequest = request;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(sendRequest, parcel, flags, new org.parceler.IdentityCollection());
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public com.welsafen.mobile.send.SendRequest getParcel() {
		return sendRequest;
	}

	/**
	 * Android looks up this static field by name to unparcel the wrapper; each createFromParcel
	 * starts a fresh IdentityCollection.
	 */
	public static final Parcelable.Creator<SendRequest$$Parcelable> CREATOR = new Parcelable.Creator<SendRequest$$Parcelable>() {
		private SendRequest$$Parcelable instantiate(Parcel parcel) {
			return new SendRequest$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public SendRequest$$Parcelable createFromParcel(Parcel parcel) {
			return instantiate(parcel);
		}

		@Override
		public SendRequest$$Parcelable[] newArray(int size) {
			return new SendRequest$$Parcelable[size];
		}
	};

	public static com.welsafen.mobile.send.SendRequest read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
		// An unseen key means the full object follows; a known key means it was already rebuilt
		// earlier in this parcel.
		int key = parcel.readInt();
		if (identityMap.containsKey(key) == false) {
			// Reserving a slot marks the object as under construction, so meeting its key again
			// before it is finished is caught below as a loop.
			int reservedKey = identityMap.reserve();
			int entryIdsSize = parcel.readInt();
			java.util.ArrayList<java.lang.String> entryIds;
			// A negative size stands for a null list, matching the -1 write emits; a size of 2
			// followed by two strings gives a two-element list.
			if (entryIdsSize < 0) {
				entryIds = null;
			} else {
				entryIds = new java.util.ArrayList<java.lang.String>(entryIdsSize);
				for (int i = 0; i < entryIdsSize; i++) {
					entryIds.add(parcel.readString());
				}
			}
			int filenamesSize = parcel.readInt();
			java.util.ArrayList<java.lang.String> filenames;
			if (filenamesSize < 0) {
				filenames = null;
			} else {
				filenames = new java.util.ArrayList<java.lang.String>(filenamesSize);
				for (int i = 0; i < filenamesSize; i++) {
					filenames.add(parcel.readString());
				}
			}
			int pathsSize = parcel.readInt();
			java.util.ArrayList<java.lang.String> paths;
			if (pathsSize < 0) {
				paths = null;
			} else {
				paths = new java.util.ArrayList<java.lang.String>(pathsSize);
				for (int i = 0; i < pathsSize; i++) {
					paths.add(parcel.readString());
				}
			}
			java.lang.String fileItemTypeName = parcel.readString();
			// The item type is stored by enum name, so the name must match an existing
			// FileItemType constant or valueOf throws.
			com.welsafen.mobile.model.FileItemType fileItemType = fileItemTypeName == null ? null : com.welsafen.mobile.model.FileItemType.valueOf(fileItemTypeName);
			int accessibilityInfosSize = parcel.readInt();
			java.util.ArrayList<java.lang.Integer> accessibilityInfos;
			if (accessibilityInfosSize < 0) {
				accessibilityInfos = null;
			} else {
				accessibilityInfos = new java.util.ArrayList<java.lang.Integer>(accessibilityInfosSize);
				for (int i = 0; i < accessibilityInfosSize; i++) {
					// Each element is a marker int followed, when the marker is not negative, by
					// the value; a marker of -1 yields a null element.
					accessibilityInfos.add(parcel.readInt() < 0 ? null : parcel.readInt());
				}
			}
			// The boolean is stored as 1 for true and 0 for false.
			boolean allItemsArePreviewable = parcel.readInt() == 1;
			com.welsafen.mobile.send.SendRequest request = new com.welsafen.mobile.send.SendRequest(entryIds, filenames, paths, fileItemType, accessibilityInfos, allItemsArePreviewable);
			// Stored under both the reserved and the original key so later references resolve to
			// this same instance.
			identityMap.put(reservedKey, request);
			identityMap.put(key, request);
			return request;
		} else {
			// A reserved key here means the object refers to itself before it was built, which
			// cannot be resolved, so reading stops with an exception.
			if (identityMap.isReserved(key) == true) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (com.welsafen.mobile.send.SendRequest) identityMap.get(key);
			}
		}
	}

	public static void write(com.welsafen.mobile.send.SendRequest request, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
		// getKey returns -1 when this instance has not yet been written into this parcel.
		int key = identityMap.getKey(request);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			// put assigns a new key, written before the fields because read consumes it first.
			parcel.writeInt(identityMap.put(request));
			// A null list is written as size -1 so read restores null rather than an empty list.
			if (request.entryIds == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(request.entryIds.size());
				for (java.lang.String entryId : request.entryIds) {
					parcel.writeString(entryId);
				}
			}
			if (request.filenames == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(request.filenames.size());
				for (java.lang.String filename : request.filenames) {
					parcel.writeString(filename);
				}
			}
			if (request.paths == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(request.paths.size());
				for (java.lang.String path : request.paths) {
					parcel.writeString(path);
				}
			}
			// The item type is written by constant name, or as a null string when absent.
			parcel.writeString(request.fileRowItemType == null ? null : ((com.welsafen.mobile.model.FileItemType) request.fileRowItemType).name());
			if (request.accessibilityInfos == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(request.accessibilityInfos.size());
				for (java.lang.Integer integer : request.accessibilityInfos) {
					// A null element becomes -1; any other gets marker 1 followed by its value.
					if (integer == null) {
						parcel.writeInt(-1);
					} else {
						parcel.writeInt(1);
						parcel.writeInt(integer);
					}
				}
			}
			parcel.writeInt(request.allItemsArePreviewable ? 1 : 0);
		}
	}
}
