/*
 * Searches users by a text query and returns one page of matches. GetUsersRequest builds a URL
 * with limit, offset and the URL-encoded query, and sends a vendor-specific content type.
 * GetUsersParser turns each element of the results array into a User and sets hasMore from whether
 * the page came back full. An error status, a missing or unreadable body, or bad JSON becomes a
 * ResponseErrorException.
 */
package com.welsafen.mobile.api.call;

import com.welsafen.commons.exeptions.ResponseErrorException;
import com.welsafen.mobile.api.ResponseParser;
import com.welsafen.mobile.api.request.AuthorizedRequest;
import com.welsafen.mobile.comments.v2.User;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UsersResult {

    private final ArrayList<User> result;
    private final boolean hasMore;

    public UsersResult(ArrayList<User> result, boolean hasMore) {
        super();
        this.result = result;
        this.hasMore = hasMore;
    }

    public ArrayList<User> getResult() {
        return result;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public static final class GetUsersRequest extends AuthorizedRequest {

        public static final String TAG = "GetUsers";

        private static final String CONTENT_TYPE = "application/vnd.welsafen.user.simple.query+json;v=1";
        public static final String API_PATH = "/rest/public/1.0/users";
        /**
         * Page size used by the request, and through ApiCalls by the parser as well.
         */
        public static final int DEFAULT_LIMIT = 5;

        private String query;
        /**
         * The parser's limit must equal this value for hasMore to be correct.
         */
        public int limit = DEFAULT_LIMIT;
        private int offset;

        public GetUsersRequest(String baseUrl, String token) {
            super(baseUrl, token, TAG);
        }

        @Override
        public String getUrl() {
            try {
                // With query ann lee and the defaults this gives
                // .../users?limit=5&offset=0&q=ann+lee, since URLEncoder form-encodes spaces as +.
                // A null query throws NullPointerException.
                return baseUrl + API_PATH + "?limit=" + limit + "&offset=" + offset + "&q=" + URLEncoder.encode(query, "utf-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("This should never happen.");
            }
        }

        @Override
        public String getContentType() {
            // Sends the vendor query media type in place of the default content type.
            return CONTENT_TYPE;
        }

        public GetUsersRequest setQuery(String query) {
            this.query = query;
            return this;
        }

    }

    public static final class GetUsersParser implements ResponseParser<UsersResult> {

        private final int limit;

        public GetUsersParser(int limit) {
            this.limit = limit;
        }

        @Override
        public UsersResult parse(Response response) throws ResponseErrorException, IOException {

            if (response == null) throw new ResponseErrorException();

            if (response.isSuccessful()) {

                if (response.body() == null) {
                    throw new ResponseErrorException();
                } else {
                    String responseStr;

                    try {
                        // string() reads and closes the body; a read failure is reported as
                        // ResponseErrorException.
                        responseStr = response.body().string();
                    } catch (IOException e) {
                        throw new ResponseErrorException();
                    }
                    return GetUsersParser.parseResponseSuccess(responseStr, limit);
                }
            } else {
                throw ResponseErrorException.parseResponse(response);
            }
        }

        public static UsersResult parseResponseSuccess(String response, int limit) throws ResponseErrorException {
            try {
                JSONObject json = new JSONObject(response);
                JSONArray resultJson = json.getJSONArray("results");
                // The list is sized to the array length up front, since each element becomes
                // exactly one User.
                ArrayList<User> result = new ArrayList<User>(resultJson.length());
                for (int i = 0; i < resultJson.length(); i++) {
                    JSONObject objItem = resultJson.getJSONObject(i);
                    User entry = User.fromJson(objItem);
                    result.add(entry);
                }
                // With limit 5, exactly 5 users gives hasMore true and 4 gives false; a server
                // that returns more than limit also yields false.
                boolean hasMore = result.size() == limit;
                return new UsersResult(result, hasMore);
            } catch (JSONException e) {
                throw new ResponseErrorException();
            }
        }
    }

}
