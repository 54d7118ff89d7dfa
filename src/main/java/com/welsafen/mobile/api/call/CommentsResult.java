/*
 * Holds one page of comments, along with the request and parser that fetch it. GetCommentsRequest
 * builds a URL from the item id plus limit and offset query values. GetCommentsParser reads a
 * successful body, turns each element of the results array into a Comment, and sets hasMore from
 * the page size. An error status, a missing or unreadable body, or malformed JSON each becomes a
 * ResponseErrorException.
 */
package com.welsafen.mobile.api.call;

import com.welsafen.commons.exeptions.ResponseErrorException;
import com.welsafen.mobile.api.ResponseParser;
import com.welsafen.mobile.api.request.AuthorizedRequest;
import com.welsafen.mobile.comments.v2.Comment;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommentsResult {

    private final ArrayList<Comment> result;
    private final int totalCount;
    private final boolean hasMore;

    public CommentsResult(ArrayList<Comment> result, boolean hasMore, int totalCount) {
        this.result = result;
        this.hasMore = hasMore;
        this.totalCount = totalCount;
    }

    public ArrayList<Comment> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public static final class GetCommentsRequest extends AuthorizedRequest {

        public static final Object TAG = "GetComments";

        public static final String API_PATH = "/rest/public/1.0/comments/";

        private String id;
        private int limit = 5;
        private int offset = 0;

        public GetCommentsRequest(String baseUrl, String token) {
            super(baseUrl, token, TAG);
        }

        @Override
        public String getUrl() {
            // With id abc, limit 10 and offset 20 this gives
            // baseUrl/rest/public/1.0/comments/abc?limit=10&offset=20. The id is not URL-encoded
            // and prints as null if setId was never called.
            return baseUrl + API_PATH + id + "?limit=" + limit + "&offset=" + offset;
        }

        public GetCommentsRequest setId(String id) {
            this.id = id;
            return this;
        }

        public GetCommentsRequest setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public GetCommentsRequest setOffset(int offset) {
            this.offset = offset;
            return this;
        }
    }

    public static final class GetCommentsParser implements ResponseParser<CommentsResult> {

        /**
         * Must equal the limit sent in the request, since hasMore compares the received count
         * against it.
         */
        private final int limit;

        public GetCommentsParser(int limit) {
            this.limit = limit;
        }

        @Override
        public CommentsResult parse(Response response) throws ResponseErrorException, IOException {

            if (response == null) throw new ResponseErrorException();

            if (response.isSuccessful()) {

                if (response.body() == null) {
                    throw new ResponseErrorException();
                } else {
                    String bodyStr;

                    try {
                        // string() reads the whole body and closes it; a read failure is reported
                        // as ResponseErrorException rather than IOException.
                        bodyStr = response.body().string();
                    } catch (IOException e) {
                        throw new ResponseErrorException();
                    }

                    return GetCommentsParser.parseResponseSuccess(bodyStr, limit);
                }
            } else {
                // For an error status, parseResponse builds the exception from the response, and
                // it is thrown here.
                throw ResponseErrorException.parseResponse(response);
            }
        }

        public static CommentsResult parseResponseSuccess(String response, int limit) throws ResponseErrorException {

            try {
                JSONObject json = new JSONObject(response);
                JSONArray resultJson = json.getJSONArray("results");
                ArrayList<Comment> result = new ArrayList<Comment>();
                for (int i = 0; i < resultJson.length(); i++) {
                    JSONObject item = resultJson.getJSONObject(i);
                    Comment comment = Comment.fromJson(item);
                    result.add(comment);
                }

                // hasMore is inferred from page size rather than from totalCount: with limit 5, a
                // full page of 5 gives true even if nothing follows, and 3 gives false.
                boolean hasMore = result.size() == limit;

                // A missing or non-integer totalCount throws JSONException, which fails the whole
                // page.
                return new CommentsResult(result, hasMore, json.getInt("totalCount"));
            } catch (JSONException e) {
                throw new ResponseErrorException();
            }
        }
    }

}
