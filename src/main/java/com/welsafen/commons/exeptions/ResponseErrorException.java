/*
 * Reduces an HTTP error response to a code and a server message by probing the JSON body for
 * several known error layouts. parseResponse drives the probe by throwing a ResponseErrorException
 * at the first match and then catching it, returning that exception instead of throwing it.
 * throwIfValueExists handles the flat string keys.
 */
package com.welsafen.commons.exeptions;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses errors of different format: {@link #parseResponse(Response)}
 */
public class ResponseErrorException extends Exception {
    private static final String DEFAULT_MESSAGE = "An error occurred, please try again later.";

    private final int code;
    private final String serverMsg;



    /**
     * Factory
     */
    public static ResponseErrorException parseResponse(Response response) {
        try {
            final int code;
            final String jsonStr;
            if (  response == null
                || response.body() == null
            ) {
                throw new ResponseErrorException();
            }
            // Keys are tried in a fixed order and the first found wins: a body of
            // {"message":"a","errorMessage":"b"} yields "b". A body that is not JSON, or matches
            // no layout, gives the default exception with code 0, not the response code.
            try {
                code = response.code();
                jsonStr = response.body().string();
                final JSONObject root = new JSONObject(jsonStr);

                // 1st case
                throwIfValueExists(root, "errorMessage", code);

                // 2nd and extra case
                throwIfValueExists(root, "error_code", code);

                // 3rd and extra case
                throwIfValueExists(root, "message", code);

                // 4th and extra case
                throwIfValueExists(root, "errorDescription", code);

                // 5th important case
                if (root.has("errors")) {
                    // Only the first entry's msg is used; an empty array falls through to the next
                    // layout.
                    final JSONArray errors = root.getJSONArray("errors");
                    if (errors.length() > 0) {
                        final JSONObject errorJson = errors.getJSONObject(0);
                        throw new ResponseErrorException(errorJson.getString("msg"), code);
                    }
                }

                // 6th important case
                if (root.has("inputErrors")) {
                    final JSONObject errors = root.getJSONObject("inputErrors");
                    // Takes the first key reported by names() and the first entry of its array, so
                    // any other field errors are dropped.
                    final JSONArray keys = errors.names();
                    if (keys != null && keys.length() > 0) {
                        final JSONArray array = errors.getJSONArray(keys.getString(0));
                        final JSONObject errorJson = array.getJSONObject(0);
                        throw new ResponseErrorException(errorJson.getString("msg"), code);
                    }
                }
            } catch (IOException e) {
                throw new ResponseErrorException();
            } catch (JSONException e) {
                throw new ResponseErrorException();
            }
            throw new ResponseErrorException();
        } catch (ResponseErrorException e) {
            return e;
        }
    }

    private static void throwIfValueExists(JSONObject root, String keyName, int code) throws ResponseErrorException {
        // Absent keys and JSON null values are skipped, and so is a value that getString rejects,
        // which lets the caller try the next key.
        if (!root.has(keyName) || root.isNull(keyName)) {
            return;
        }
        try {
            final String value = root.getString(keyName);
            throw new ResponseErrorException(value, code);
        } catch (JSONException e) {
            return;
        }
    }

    public int getCode() {
        return code;
    }

    public String getServerMsg() {
        return serverMsg;
    }

    /**
     * Neither constructor passes text to Exception, so getMessage() stays null and callers read
     * getServerMsg().
     */
    public ResponseErrorException() {
        code = 0;
        serverMsg = DEFAULT_MESSAGE;
    }

    public ResponseErrorException(String serverMsg, int code) {
        this.serverMsg = serverMsg;
        this.code = code;
    }
}
