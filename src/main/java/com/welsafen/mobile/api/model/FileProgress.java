/*
 * Immutable transfer progress for one path: bytes processed, total length and an optional sync
 * database id.
 */
package com.welsafen.mobile.api.model;

public final class FileProgress {

	final long length;
	final long processed;
	final String path;
	final String fileSyncDbId;
	
	public FileProgress(long processed, long length, String path) {
		this.processed = processed;
		this.length = length;
		this.path = path;
		// Leaves the sync id as an empty string, not null.
		this.fileSyncDbId = "";
	}

	public FileProgress(long processed, long length, String path, String fileSyncDbId) {
		this.processed = processed;
		this.length = length;
		this.path = path;
		this.fileSyncDbId = fileSyncDbId;
	}

	public String getFileSyncDbId() {
		return fileSyncDbId;
	}

	public long getLength() {
		return length;
	}

	public String getPath() {
		return path;
	}

	public long getProcessed() {
		return processed;
	}

	/**
	 * A length of 0 or less means the total is unknown, so length 0 with 500 processed counts as
	 * indeterminate.
	 */
	public boolean isIndeterminate() {
		return length <= 0;
	}

}
