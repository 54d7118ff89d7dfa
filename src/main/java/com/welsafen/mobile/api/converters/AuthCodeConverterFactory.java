/*
 * Turns a JSON response body into an AuthCode for Retrofit. The factory hands out a converter only
 * when the declared return type is exactly AuthCode, and that converter reads the whole body,
 * takes its auth_code string and wraps it.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.AuthCode;
import com.welsafen.mobile.api.model.DeserializationException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class AuthCodeConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, AuthCode> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only an exact class match counts. Returning null tells Retrofit to ask the next
        // registered factory.
        if (type.equals(AuthCode.class)) {
            return new AuthCodeConverter();
        }
        return null;
    }

    private static final class AuthCodeConverter implements Converter<ResponseBody, AuthCode> {

        @Override
        public AuthCode convert(ResponseBody responseBody) throws IOException {
            try {
                // string() reads the entire body into memory, so the body can be consumed only
                // once.
                JSONObject jResponse = new JSONObject(responseBody.string());
                String authToken = jResponse.getString("auth_code");
                return new AuthCode(authToken);
            } catch (JSONException e) {
                // A malformed body or a missing auth_code key reaches the caller as
                // DeserializationException, never as the raw JSONException.
                throw new DeserializationException(e);
            }
        }
    }
}
