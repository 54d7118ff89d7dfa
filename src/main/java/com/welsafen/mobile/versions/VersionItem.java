/*
 * Immutable metadata for one file version, built from a server JSON object, from a Bundle that
 * uses the same KEY_ names, or from a Parcel, and written back to a Parcel so lists of versions
 * can travel in intents. Both factories turn a mime type spelled "null" in any letter case into an
 * empty string, so readers can treat empty as unknown and guess the type from the name instead.
 */
package com.welsafen.mobile.versions;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class for versions
 */
@SuppressWarnings("ConstantConditions")
public final class VersionItem implements Parcelable {

	/**
	 * Parcel bridge used when versions are passed in intent extras; it delegates to the private
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<VersionItem> CREATOR = new Parcelable.Creator<VersionItem>() {
		@Override
		public VersionItem createFromParcel(Parcel in) {
			return new VersionItem(in);
		}

		@Override
		public VersionItem[] newArray(int size) {
			return new VersionItem[size];
		}
	};

	/**
	 * The same keys name the fields in both the JSON object and the Bundle read by the two
	 * factories.
	 */
	public static final String KEY_ENTRY_ID = "entryId";
	public static final String KEY_SIZE = "size";
	public static final String KEY_AUTHOR = "author";
	public static final String KEY_ENTRY_NAME = "entryName";
	public static final String KEY_SOURCE_FOLDER = "sourceFolder";
	public static final String KEY_DATE_MODIFIED_IN_TIME = "dateModifiedInTime";
	public static final String KEY_MIME_TYPE = "mimeType";

	private final String entryId;
	private final long size;
	private final String author;
	private final String entryName;
	private final String sourceFolder;
	private final long dateModifiedInTime;
	private final String mimeType;

	public VersionItem(String entryId, long size, String author, String entryName,
					   String sourceFolder, long dateModifiedInTime, String mimeType) {
		this.entryId = entryId;
		this.size = size;
		this.author = author;
		this.entryName = entryName;
		this.sourceFolder = sourceFolder;
		this.dateModifiedInTime = dateModifiedInTime;
		this.mimeType = mimeType;
	}

	/**
	 * Every key is required, because a missing one makes getString or getLong throw JSONException.
	 * The size is scaled to bytes, for example 3 becomes 3 * 1024 = 3072, and the product is
	 * computed as a long.
	 */
	public static VersionItem fromJson(JSONObject versionJSONObject) throws JSONException {
		String entryId = versionJSONObject.getString(VersionItem.KEY_ENTRY_ID);
		//size is given in kB and thus needs to be converted
		long size = 1024 * versionJSONObject.getLong(VersionItem.KEY_SIZE);
		String author = versionJSONObject.getString(VersionItem.KEY_AUTHOR);
		String entryName = versionJSONObject.getString(VersionItem.KEY_ENTRY_NAME);
		String sourceFolder = versionJSONObject.getString(VersionItem.KEY_SOURCE_FOLDER);
		long dateModifiedInTime = versionJSONObject.getLong(VersionItem.KEY_DATE_MODIFIED_IN_TIME);
		String mimeType = versionJSONObject.getString(VersionItem.KEY_MIME_TYPE);

		// A JSON null read through getString comes back as the text "null", so it is cleared here;
		// "NULL" matches too because of the lowercasing.
		if (mimeType.toLowerCase(Locale.getDefault()).equals("null")) {
			mimeType = "";
		}
		return new VersionItem(entryId, size, author, entryName, sourceFolder, dateModifiedInTime, mimeType);
	}

	/**
	 * Missing keys do not throw here: strings come back null and longs come back 0, so a bundle
	 * without a date gives 0, which the adapter shows as "N/A". Size is taken as already in bytes,
	 * with no scaling.
	 */
	public static VersionItem fromBundle(Bundle versionBundle) {
		String entryId = versionBundle.getString(VersionItem.KEY_ENTRY_ID);
		long size = versionBundle.getLong(VersionItem.KEY_SIZE);
		String author = versionBundle.getString(VersionItem.KEY_AUTHOR);
		String entryName = versionBundle.getString(VersionItem.KEY_ENTRY_NAME);
		String sourceFolder = versionBundle.getString(VersionItem.KEY_SOURCE_FOLDER);
		long dateModifiedInTime = versionBundle.getLong(VersionItem.KEY_DATE_MODIFIED_IN_TIME);
		String mimeType = versionBundle.getString(VersionItem.KEY_MIME_TYPE);

		// The null check is needed because Bundle.getString returns null for an absent key.
		if (mimeType != null && mimeType.toLowerCase(Locale.getDefault()).equals("null")) {
			mimeType = "";
		}
		return new VersionItem(entryId, size, author, entryName, sourceFolder, dateModifiedInTime, mimeType);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAuthor() {
		return author;
	}

	public long getDateModifiedInTime() {
		return dateModifiedInTime;
	}

	public String getEntryId() {
		return entryId;
	}

	public String getEntryName() {
		return entryName;
	}

	public String getMimetype() {
		return mimeType;
	}

	public long getSize() {
		return size;
	}

	public String getSourceFolder() {
		return sourceFolder;
	}

	/**
	 * The write order must match the reads in the Parcel constructor exactly; reordering or adding
	 * a field means changing both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(entryId);
		dest.writeLong(size);
		dest.writeString(author);
		dest.writeString(entryName);
		dest.writeString(sourceFolder);
		dest.writeLong(dateModifiedInTime);
		dest.writeString(mimeType);
	}

	private VersionItem(Parcel in) {
		this.entryId = in.readString();
		this.size = in.readLong();
		this.author = in.readString();
		this.entryName = in.readString();
		this.sourceFolder = in.readString();
		this.dateModifiedInTime = in.readLong();
		this.mimeType = in.readString();
	}
}
