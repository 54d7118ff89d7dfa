/*
 * Deletes one comment and reports which comment the outcome concerns. DeleteCommentRequest builds
 * a DELETE URL from the item id followed by the comment id. DeleteCommentParser reads that comment
 * id back from the last path segment of the sent request. On success it returns the id; on failure
 * it wraps the server error together with the id.
 */
package com.welsafen.mobile.api.call;

import com.welsafen.commons.exeptions.ResponseErrorException;
import com.welsafen.mobile.api.ResponseParser;
import com.welsafen.mobile.api.request.AuthorizedRequest;

import java.io.IOException;

import okhttp3.Response;

public final class DeleteCommentResult {

    public final String commentId;

    public DeleteCommentResult(String commentId) {
        this.commentId = commentId;
    }

    public static final class DeleteCommentRequest extends AuthorizedRequest {

        public static final Object TAG = "DeleteComment";
        public static final String API_PATH = "/rest/public/1.0/comments/";

        private String id;
        private String commentId;

        public DeleteCommentRequest(String baseUrl, String token) {
            super(baseUrl, token, TAG);
        }

        @Override
        public String getMethod() {
            return "DELETE";
        }

        @Override
        public String getUrl() {
            // The comment id must stay the last path segment, because the parser reads it from
            // there; with id 7 and commentId 42 the path ends in /comments/7/42.
            return baseUrl + API_PATH + id + "/" + commentId;
        }

        public DeleteCommentRequest setId(String id) {
            this.id = id;
            return this;
        }

        public DeleteCommentRequest setCommentId(String commentId) {
            this.commentId = commentId;
            return this;
        }
    }

    public static final class DeleteCommentParser implements ResponseParser<DeleteCommentResult> {

        @Override
        public DeleteCommentResult parse(Response response) throws ResponseErrorException, IOException {

            // The id comes from the request URL rather than the body, so success needs no body to
            // be read; for a path ending /comments/7/42, the last index yields 42.
            String commentId = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
            if (response.isSuccessful()) {
                return new DeleteCommentResult(commentId);
            } else {
                throw new DeleteCommentException(ResponseErrorException.parseResponse(response), commentId);
            }
        }
    }

    /**
     * Carries the comment id together with the parsed server error, so a caller can tell which
     * deletion failed; only getServerMsg is delegated to the inner exception.
     */
    public static final class DeleteCommentException extends ResponseErrorException {

        ResponseErrorException innerException;
        String commentId;

        public DeleteCommentException(ResponseErrorException innerException, String commentId)
        {
           this.innerException = innerException;
           this.commentId = commentId;
        }

        public String getCommentId() {
            return commentId;
        }

        @Override
        public String getServerMsg() {
            return innerException.getServerMsg();
        }
    }

}
