/*
 * Parcelable holder of an eid, a path and a starting position, so a preview target can be passed
 * inside an Intent or Bundle.
 */
package com.welsafen.mobile.versions.preview;

import android.os.Parcel;
import android.os.Parcelable;

public final class PreviewTarget implements Parcelable {
	private String eid;
	private String path;
	private int initialPos;
	public final static Parcelable.Creator<PreviewTarget> CREATOR = new Parcelable.Creator<PreviewTarget>() {

		@Override
		public PreviewTarget createFromParcel(Parcel source) {
			return new PreviewTarget(source);
		}

		@Override
		public PreviewTarget[] newArray(int size) {
			return new PreviewTarget[size];
		}
	};

	/**
	 * Takes path before eid, unlike the field and parcel order.
	 */
	public PreviewTarget (String path, String eid, int initialPos) {
		this.path = path;
		this.eid = eid;
		this.initialPos = initialPos;
	}

	/**
	 * Reads in exactly the order writeToParcel writes: eid, path, then initialPos; changing one
	 * side without the other swaps the two strings or misreads the int.
	 */
	public PreviewTarget(Parcel source) {
		eid = source.readString();
		path = source.readString();
		initialPos = source.readInt();
	}

	public String getEid() {
		return eid;
	}

	public int getInitialPosition() {
		return initialPos;
	}

	public String getPath() {
		return path;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(eid);
		dest.writeString(path);
		dest.writeInt(initialPos);
	}
}
