/*
 * Builds an AuthTokenResponse from a JSON login response for Retrofit. The factory matches only
 * the exact AuthTokenResponse class, and its converter pulls two required string fields out of one
 * JSON object.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.AuthTokenResponse;
import com.welsafen.mobile.api.model.DeserializationException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class AuthTokenConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null for any other type lets Retrofit fall through to later factories.
        if (type.equals(AuthTokenResponse.class)) {
            return new AuthTokenConverter();
        }
        return null;
    }

    /**
     * This inner class is not static, so each converter keeps a reference to the factory instance
     * that created it.
     */
    private final class AuthTokenConverter implements Converter<ResponseBody, AuthTokenResponse> {

        @Override
        public AuthTokenResponse convert(ResponseBody value) throws IOException {
            try {
                JSONObject jResponse = new JSONObject(value.string());
                // The username field goes first into the constructor, followed by access_token. If
                // either key is absent, getString throws and the catch below rethrows.
                final String userEmail = jResponse.getString("username");
                final String accessToken = jResponse.getString("access_token");
                return new AuthTokenResponse(userEmail, accessToken);
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
