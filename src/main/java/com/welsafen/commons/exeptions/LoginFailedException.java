/*
 * Recognizes a small set of server login errors inside an HTTP error body and turns them into a
 * titled exception for display. tryParsingThrowOrRebuild reads the Retrofit error body and lets
 * throwIfFound throw when its errorMessage matches a known text. Otherwise it returns an
 * HttpException rebuilt around the same body text.
 */
package com.welsafen.commons.exeptions;

import java.util.HashMap;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class LoginFailedException extends ResponseErrorException {
    public static final String LOGIN_FAILED = "Login Failed";

    /**
     * Server-side MSG that comes in errorMessage attribute in JSON response
     */
    private static final String SERVERSIDE_MSG_ADMIN_DISABLED = "The admin has disabled usage of this mobile operating system";
    private static final String SERVER_MSG_ACCESS_FORBIDDEN = "Access forbidden for unmanaged devices";

    /**
     * Keyed by the exact server errorMessage. The value is the text shown, which for the forbidden
     * case replaces the server wording.
     */
    static final HashMap<String, String> ACCEPTABLE_ERRORS_MSG_MAP = new HashMap<>();
    static{
        ACCEPTABLE_ERRORS_MSG_MAP.put(SERVERSIDE_MSG_ADMIN_DISABLED, SERVERSIDE_MSG_ADMIN_DISABLED);
        ACCEPTABLE_ERRORS_MSG_MAP.put(SERVER_MSG_ACCESS_FORBIDDEN, "Access disabled by your administrator");
    }
    static final HashMap<Object, String> ACCEPTABLE_ERRORS_TITLE_MAP = new HashMap<>();
    static{
        ACCEPTABLE_ERRORS_TITLE_MAP.put(SERVERSIDE_MSG_ADMIN_DISABLED, LOGIN_FAILED);
        ACCEPTABLE_ERRORS_TITLE_MAP.put(SERVER_MSG_ACCESS_FORBIDDEN, LOGIN_FAILED);
    }

    /* title and cause parts of whole message, both should be written on the screen */
    private final String title;

    /**
     * The cause becomes the parent's server message with code 0, and the title is kept separately.
     */
    public LoginFailedException(String title, String cause) {
        super(cause, 0);
        this.title = title;
    }

    private static void throwIfFound(JSONObject root)
            throws LoginFailedException {
        try {
            if (root == null)
                return;
            JSONObject message = root.getJSONObject("message");
            if (message == null)
                return;
            String errorMessage = message.getString("errorMessage");
            if (errorMessage == null)
                return;

            // A message becomes an exception only when it is a key of both maps; JSON shape errors
            // end in the empty catch, so nothing is thrown.
            if (!ACCEPTABLE_ERRORS_MSG_MAP.containsKey(errorMessage))
                return;

            if (!ACCEPTABLE_ERRORS_TITLE_MAP.containsKey(errorMessage))
                return;

            throw new LoginFailedException(ACCEPTABLE_ERRORS_TITLE_MAP.get(errorMessage), ACCEPTABLE_ERRORS_MSG_MAP.get(errorMessage));

        } catch (JSONException e) {}

    }

    public static HttpException tryParsingThrowOrRebuild(HttpException response)
            throws LoginFailedException {

        if (response.response().isSuccessful())
            return response;

        retrofit2.Response<?> rawResponse = response.response();

        if (rawResponse == null)
            return response;

        ResponseBody body = rawResponse.errorBody();
        if (body == null)
            return response;

        try {
            // string() reads the body stream through, so the body is later recreated from jsonStr
            // with the same content type, leaving the returned error readable.
            String jsonStr = body.string();

            try {
                JSONObject root = new JSONObject(jsonStr);
                throwIfFound(root);
            } catch (JSONException e) {}


            okhttp3.Response originalRawResponse = rawResponse.raw();
            Response newResponse = originalRawResponse.newBuilder()
                .body(ResponseBody.create(body.contentType(), jsonStr))
                .build();

            HttpException newError = new HttpException(retrofit2.Response.error(newResponse.body(), newResponse));
            return newError;

        } catch (LoginFailedException e) {
            throw e;
        } catch (Exception e) { }

        return response;
    }

    public String getTitle() {
        return title;
    }
}
