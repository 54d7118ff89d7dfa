// Stand-in for Google Play services' base API (com.google.android.gms.common.api), not served by any registry here.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int API_NOT_CONNECTED = 17;
    public static final int ERROR = 13;
    public static final int INTERNAL_ERROR = 8;
    public static final int TIMEOUT = 15;

    protected CommonStatusCodes() {
    }

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case SUCCESS: return "SUCCESS";
            case INTERNAL_ERROR: return "INTERNAL_ERROR";
            case ERROR: return "ERROR";
            case TIMEOUT: return "TIMEOUT";
            case API_NOT_CONNECTED: return "API_NOT_CONNECTED";
            // Codes the library names but this stub does not, come out here as unknown status
            // code.
            default: return "unknown status code: " + statusCode;
        }
    }
}
