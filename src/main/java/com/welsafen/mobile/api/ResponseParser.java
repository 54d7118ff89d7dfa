/*
 * Turns an OkHttp Response into a typed result, throwing on HTTP, body or parse failures.
 */
package com.welsafen.mobile.api;

import com.welsafen.commons.exeptions.ResponseErrorException;

import java.io.IOException;

import okhttp3.Response;

public interface ResponseParser<T> {

    T parse(Response response) throws ResponseErrorException, IOException;

}
