/*
 * Says for one entry id whether it exists and whether it is the latest version; the
 * package-private, non-final fields can be reassigned within this package.
 */
package com.welsafen.mobile.api.model;

public final class EntryVersionStatus {

	boolean isLatest;
	boolean exists;
	String entryId;
	String latestVersion;

	public EntryVersionStatus(boolean isLatest, boolean exists, String entryId, String latestVersion) {
		this.isLatest = isLatest;
		this.exists = exists;
		this.entryId = entryId;
		this.latestVersion = latestVersion;
	}

	public String getEntryId() {
		return entryId;
	}

	public boolean isExists() {
		return exists;
	}

	public boolean isLatest() {
		return isLatest;
	}
	
}
