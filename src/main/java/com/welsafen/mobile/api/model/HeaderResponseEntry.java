/*
 * Download response that reads its entry id from the Etag header and its last-modified epoch from
 * the Last-Modified header, parsing the date again on each call and propagating ParseException.
 */
package com.welsafen.mobile.api.model;

import com.welsafen.mobile.utils.AppUtils;

import java.text.ParseException;

import okhttp3.ResponseBody;
import retrofit2.Response;

public final class HeaderResponseEntry extends DownloadResponse {

	public HeaderResponseEntry(Response<ResponseBody> response) {
		super(response);
	}

	@Override
	public String getEntryId() {
		return response.headers().get("Etag");
	}

	@Override
	public Long getLastModified() throws ParseException {
		return AppUtils.convertReadableToEpoch(response.headers().get("Last-Modified"));
	}

}
