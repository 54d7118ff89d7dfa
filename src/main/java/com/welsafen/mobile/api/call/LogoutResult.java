/*
 * Requests server-side logout of a mobile login event and treats any successful status as done.
 * The result carries no data; only success or a ResponseErrorException matters.
 */
package com.welsafen.mobile.api.call;

import com.welsafen.commons.exeptions.ResponseErrorException;
import com.welsafen.mobile.api.ResponseParser;
import com.welsafen.mobile.api.request.AuthorizedRequest;

import java.io.IOException;

import okhttp3.Response;

public final class LogoutResult {

    public static final class LogoutRequest extends AuthorizedRequest {

        public static final Object TAG = "Logout";
        public static final String API_PATH = "/rest/public/UserRestService/1.0/logoutMobileUser";

        private String loginEventId;

        public LogoutRequest(String baseUrl, String token) {
            super(baseUrl, token, TAG);
        }

        @Override
        public String getUrl() {
            // loginEventId is appended without URL encoding and becomes the text null if it was
            // never set.
            return baseUrl + API_PATH + "?loginEventId=" + loginEventId;
        }

        public LogoutRequest setLoginEventId(String loginEventId) {
            this.loginEventId = loginEventId;
            return this;
        }

    }

    public static final class LogoutParser implements ResponseParser<LogoutResult> {

        @Override
        public LogoutResult parse(Response response) throws ResponseErrorException, IOException {
            // The body is never read on success, so any content the server sends is ignored.
            if (response.isSuccessful()) {
                return new LogoutResult();
            } else {
                throw ResponseErrorException.parseResponse(response);
            }

        }
    }

}
