/*
 * Download response whose entry id and last-modified time come from the caller instead of the
 * response headers; getLastModified just returns the stored value and never throws ParseException.
 */
package com.welsafen.mobile.api.model;

import java.text.ParseException;

import okhttp3.ResponseBody;
import retrofit2.Response;

public final class ConstantResponseEntry extends DownloadResponse {

	private final String entryId;
	private final Long lastModified;

	public ConstantResponseEntry(Response<ResponseBody> response, String entryId, Long lastModified) {
		super(response);
		this.entryId = entryId;
		this.lastModified = lastModified;
	}

	@Override
	public String getEntryId() {
		return entryId;
	}

	@Override
	public Long getLastModified() throws ParseException {
		return lastModified;
	}
}
