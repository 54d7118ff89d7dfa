/*
 * Shared JSON media type with UTF-8 charset, used for request bodies.
 */
package com.welsafen.mobile.api;

import okhttp3.MediaType;

public final class ApiMediaTypes {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

}
