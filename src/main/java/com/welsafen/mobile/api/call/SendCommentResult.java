/*
 * Posts a new comment on an item and returns the Comment the server sends back. SendCommentRequest
 * builds a JSON body holding the message. SendCommentParser reads a successful body as a single
 * comment object. An error status, a missing or unreadable body, or bad JSON each ends as a
 * ResponseErrorException.
 */
package com.welsafen.mobile.api.call;

import com.welsafen.commons.exeptions.ResponseErrorException;
import com.welsafen.mobile.api.ApiMediaTypes;
import com.welsafen.mobile.api.ResponseParser;
import com.welsafen.mobile.api.request.AuthorizedRequest;
import com.welsafen.mobile.comments.v2.Comment;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendCommentResult {

    public final Comment result;

    public SendCommentResult(Comment result) {
        this.result = result;
    }

    public static final class SendCommentRequest extends AuthorizedRequest {

        public static final Object TAG = "AddComment";
        public static final String API_PATH = "/rest/public/1.0/comments/";

        private String id;
        private String message;

        public SendCommentRequest(String baseUrl, String token) {
            super(baseUrl, token, TAG);
        }

        @Override
        public String getMethod() {
            return "POST";
        }

        @Override
        public String getUrl() {
            return baseUrl + API_PATH + id;
        }

        public SendCommentRequest setId(String id) {
            this.id = id;
            return this;
        }

        public SendCommentRequest setMessage(String message) {
            this.message = message;
            return this;
        }

        @Override
        public RequestBody getBody() {
            try {
                JSONObject json = new JSONObject();
                // replaceAll treats its first argument as a regex in which \n matches a newline,
                // so a two-line message a, b is sent as a<br/>b. message must be set before
                // getBody runs, or this throws NullPointerException.
                json.put("message", message.replaceAll("\n", "<br/>"));
                return RequestBody.create(ApiMediaTypes.JSON, json.toString());
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static final class SendCommentParser implements ResponseParser<SendCommentResult> {

        @Override
        public SendCommentResult parse(Response response) throws ResponseErrorException, IOException {

            if (response == null) throw new ResponseErrorException();

            if (response.isSuccessful()) {

                if (response.body() == null) {
                    throw new ResponseErrorException();
                } else {
                    String bodyStr;

                    try {
                        // string() reads and closes the body; a read failure is reported as
                        // ResponseErrorException rather than IOException.
                        bodyStr = response.body().string();
                    } catch (IOException e) {
                        throw new ResponseErrorException();
                    }

                    return SendCommentParser.parseResponseSuccess(bodyStr);
                }
            } else {
                throw ResponseErrorException.parseResponse(response);
            }
        }

        public static SendCommentResult parseResponseSuccess(String response) throws ResponseErrorException {
            try {
                JSONObject json = new JSONObject(response);
                // The response must be a single comment object at the top level, unlike the
                // results array returned by the list endpoint.
                Comment comment = Comment.fromJson(json);
                return new SendCommentResult(comment);
            } catch (JSONException e) {
                throw new ResponseErrorException();
            }
        }
    }

}
