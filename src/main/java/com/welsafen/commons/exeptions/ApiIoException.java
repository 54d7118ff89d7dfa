/*
 * An IOException that carries a numeric code, with 0 marking network failures; when no detail
 * message was given, it falls back to a fixed English text chosen by the code.
 */
package com.welsafen.commons.exeptions;

import java.io.IOException;

public class ApiIoException extends IOException {
    private static final String ACCESS_FORBIDEN = "Access forbidden";
    private static final String PATH_NOT_FOUND = "Path not found";
    private static final String NETWORK_MSG = "Please check your network connection and try again.";
    private static final String DEFAULT_MSG = "An error occurred, please try again later.";

    /* marker for network error */
    public static final int NETWORK_ERROR_CODE = 0;
    /* marker for unexpected server response */
    public static final int UNEXPECTED_RESPONSE_ERROR_CODE = 418;

    private static final long serialVersionUID = 1L;

    /* Specific error strings */
    public static final String API_FILE_LOCKED = "The file is locked by another user";

    public static final String _401_MSG = "Auth token is no longer valid, please relogin";

    /**
     * Set once by the three-argument constructor, to which every other constructor delegates with
     * null for the missing message or cause.
     */
    private int code;

    public ApiIoException(int code) {
        this(code, null, null);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        // A detail message passed in wins; otherwise the code picks the text. For example, new
        // ApiIoException(404) gives "Path not found" and toString "404 Path not found", while 418
        // falls to the default text.
        String message = super.getMessage();
        if (null != message) {
            return message;
        } else {
            switch (code) {
                case 404:
                    return PATH_NOT_FOUND;
                case 403:
                    return ACCESS_FORBIDEN;
                case ApiIoException.NETWORK_ERROR_CODE:
                    return NETWORK_MSG;
                default:
                    return DEFAULT_MSG;
            }
        }
    }

    public boolean isNetworkError() {
        return code == NETWORK_ERROR_CODE;
    }

    @Override
    public String toString() {
        return code + " " + getMessage();
    }

    public ApiIoException(int code, Throwable cause) {
        this(code, null, cause);
    }

    public ApiIoException(int code, String detailMessage) {
        this(code, detailMessage, null);
    }

    public ApiIoException(int code, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.code = code;
    }
}
