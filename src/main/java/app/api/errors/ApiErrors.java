/*
 * Turns failed Retrofit calls and their throwables into ApiIoException values that carry the HTTP
 * status and, when one can be found, a readable message. toApiExceptionIfPossible sorts a
 * throwable: known API exceptions pass through unchanged, an HttpException is unwrapped to its
 * Response, and other IOExceptions become status 0. getApiErrorFromResponse reads the error body
 * as a string and hands it to getApiError, which parses it as JSON and searches a fixed list of
 * message fields. A null return means the status was 2xx, so there is no error.
 */
package app.api.errors;

import android.text.TextUtils;

import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.mobile.api.model.PassThroughApiException;
import com.welsafen.mobile.api.model.PassThroughModelException;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * Maps failed HTTP calls and throwables to ApiIoException. A null result means the response was a
 * 2xx success.
 */
public final class ApiErrors {

	/**
	 * Tries message sources in a fixed order and stops at the first non-null one: errorMessage,
	 * error_code, message, errorDescription, then msg of the first entry in errors, then msg of
	 * the first entry under the first key of inputErrors. For example, status 400 with body
	 * {"errors":[{"msg":"bad"}]} gives an exception with status 400 and message bad.
	 */
	private static ApiIoException getApiError (final int statusCode, String errorBodyString, final Throwable error) {
		if (statusCode / 100 == 2) {
			return null;
		} else if (statusCode == 304 || TextUtils.isEmpty(errorBodyString)) {
			return new ApiIoException(statusCode);
		} else {
			String headlessError = null;
			final JSONObject errorBody;
			try {
				errorBody = new JSONObject(errorBodyString);
				headlessError = getValueIfExists(errorBody, "errorMessage");
				if (headlessError == null) {
					headlessError = getValueIfExists(errorBody, "error_code");
				}
				if (headlessError == null) {
					headlessError = getValueIfExists(errorBody, "message");
				}
				if (headlessError == null) {
					headlessError = getValueIfExists(errorBody, "errorDescription");
				}
				// The instanceof check keeps a non-array errors value from throwing, and a missing
				// msg is swallowed so the inputErrors lookup still runs.
				if (headlessError == null && errorBody.has("errors") && errorBody.get("errors") instanceof JSONArray) {
					final JSONArray errors = errorBody.getJSONArray("errors");
					try {
						headlessError = errors.getJSONObject(0).getString("msg");
					} catch (JSONException ignored) {}
				}
				if (headlessError == null && errorBody.has("inputErrors")) {
					JSONObject fields = errorBody.getJSONObject("inputErrors");
					Iterator<?> keys = fields.keys();
					if (keys.hasNext()) {
						JSONArray values = fields.getJSONArray(keys.next().toString());
						if (values.length() > 0) {
							JSONObject value = (JSONObject) values.get(0);
							if (value.has("msg")) {
								headlessError = value.getString("msg");
							}
						}
					}
				}

			} catch (JSONException jsonException) {
				// A body that is not valid JSON is matched against this text and, if found,
				// reported as 401 whatever the actual status was; otherwise the exception below is
				// built with whatever message was found before the parse failed, null if none.
				if (errorBodyString != null && errorBodyString.contains("HTTP Status 401 - Unable to lookup user object")) { //token is no longer valid
					return new ApiIoException(401, "Auth token is no longer valid, please relogin", error);
				}
			}
			return new ApiIoException(statusCode, headlessError, error);
		}
	}

	public static ApiIoException getApiErrorFromResponse(Response response) {
		return getApiErrorFromResponse(response, null);
	}

	private static String getValueIfExists (final JSONObject json, final String key) {
		if (!json.has(key) || json.isNull(key)) {
			return null;
		}
		try {
			final Object value = json.getString(key);
			return value instanceof String ? (String) value : null;
		} catch (JSONException ex) {
			return null;
		}
	}

	public static Throwable toApiExceptionIfPossible (Throwable throwable) {
		if (throwable instanceof PassThroughApiException || throwable instanceof PassThroughModelException || throwable instanceof ApiIoException) {
			return throwable;
		} else if (throwable instanceof HttpException) {
			return getApiErrorFromResponse( ((HttpException)throwable).response(), throwable );
		} else if (throwable instanceof IOException) {
			// Status 0 marks a transport failure that produced no HTTP response.
			return new ApiIoException(0, throwable);
		} else {
			return throwable;
		}
	}

	public static ApiIoException getApiErrorFromResponse(Response response, Throwable throwable) {
		if (response == null) {
			// Without a response there is no status, so 0 is used, as in the IOException case.
			return new ApiIoException(0, throwable);
		}

		final int statusCode = response.code();
		if (statusCode / 100 == 2) {
			return null;
		}

		final String errorBodyString;
		try {
			errorBodyString = response.errorBody().string();
		} catch (IOException e) {
			// If the body cannot be read, the read error's message is used instead of the
			// server's.
			return new ApiIoException(statusCode, e.getMessage(), throwable);
		}
		return getApiError(statusCode, errorBodyString, throwable);
	}
}
