/*
 * Parceler companion that writes a CommentsUIRequest into a Parcel and rebuilds it. An
 * IdentityCollection makes an instance written twice go out once and come back as the same object.
 * write and read must keep the same order: identity key, filename, groupId, a count flag with an
 * optional value, then path.
 */
package com.welsafen.mobile.comments.newhope;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CommentsUIRequest$$Parcelable implements Parcelable, ParcelWrapper<com.welsafen.mobile.comments.newhope.CommentsUIRequest> {

	private com.welsafen.mobile.comments.newhope.CommentsUIRequest commentsUIRequest;

	public CommentsUIRequest$$Parcelable(com.welsafen.mobile.comments.newhope.CommentsUIRequest request) {
		commentsUIRequest = request;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(commentsUIRequest, parcel, flags, new IdentityCollection());
	}

	public static void write(com.welsafen.mobile.comments.newhope.CommentsUIRequest request, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey gives -1 for an instance not yet written, and an instance already written is sent
		// as its key alone.
		int identity = identityMap.getKey(request);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(request));
			parcel.writeString(request.filename);
			parcel.writeString(request.groupId);
			// A null count is written as the flag -1 alone, while a count of 7 becomes the ints 1
			// then 7.
			if (request.commentsCount == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(request.commentsCount);
			}
			parcel.writeString(request.path);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.welsafen.mobile.comments.newhope.CommentsUIRequest getParcel() {
		return commentsUIRequest;
	}

	public static final Parcelable.Creator<com.welsafen.mobile.comments.newhope.CommentsUIRequest$$Parcelable> CREATOR = new Parcelable.Creator<com.welsafen.mobile.comments.newhope.CommentsUIRequest$$Parcelable>() {
		@Override
		public com.welsafen.mobile.comments.newhope.CommentsUIRequest$$Parcelable createFromParcel(Parcel parcel) {
			return new com.welsafen.mobile.comments.newhope.CommentsUIRequest$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public com.welsafen.mobile.comments.newhope.CommentsUIRequest$$Parcelable[] newArray(int size) {
			return new com.welsafen.mobile.comments.newhope.CommentsUIRequest$$Parcelable[size];
		}
	};

	public static com.welsafen.mobile.comments.newhope.CommentsUIRequest read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A key already seen returns the earlier object. If its slot is only reserved, that object
		// is still being built, so a loop is reported instead.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.welsafen.mobile.comments.newhope.CommentsUIRequest) identityMap.get(identity);
		} else {
			int reservation = identityMap.reserve();
			String filename = parcel.readString();
			String groupId = parcel.readString();
			// The first readInt is the flag. The second runs only when the flag is non-negative,
			// which matches write.
			Integer commentsCount = parcel.readInt() < 0
						? null : parcel.readInt();
			String path = parcel.readString();
			com.welsafen.mobile.comments.newhope.CommentsUIRequest request = new com.welsafen.mobile.comments.newhope.CommentsUIRequest(filename, groupId, commentsCount, path);
			// The object is stored under both the reserved slot and the written key, so later
			// references to either resolve to it.
			identityMap.put(reservation, request);
			identityMap.put(identity, request);
			return request;
		}
	}
}
