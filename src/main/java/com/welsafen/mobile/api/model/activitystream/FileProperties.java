/*
 * File metadata for an activity event (entry id, group id, size and last-modified time), read by
 * fromJson, where all four keys are required and any missing one throws JSONException; the
 * no-argument constructor lets the Parcel wrapper fill fields directly.
 */
package com.welsafen.mobile.api.model.activitystream;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class FileProperties {
	String entryId;
	String groupId;
	long   size;
	long   lastModifiedTime;

	public FileProperties(){}

	public FileProperties(String entryId, String groupId, long size, long lastModifiedTime) {
		this.entryId = entryId;
		this.groupId = groupId;
		this.size = size;
		this.lastModifiedTime = lastModifiedTime;
	}

	public static final FileProperties fromJson(JSONObject json) throws JSONException {
		return new FileProperties(json.getString("entryId"), json.getString("groupId"), json.getLong("size"), json.getLong("lastModifiedTime"));
	}
}
