/*
 * Gives Retrofit a converter that turns a JSON token response into an AccessToken, or into an
 * AccountStatusException when the server reports an error. The factory answers only for the exact
 * AccessToken type and returns null otherwise, so Retrofit tries its next factory.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.AccessToken;
import com.welsafen.mobile.api.model.DeserializationException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

import auth.AccountStatusException;

public final class AccessTokenConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, AccessToken> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if(type.equals(AccessToken.class)){
            return new AccessTokenConverter();
        }

        return null;
    }

    public static final class AccessTokenConverter implements Converter<ResponseBody, AccessToken>{

        private AccessTokenConverter(){}

        @Override
        public AccessToken convert(ResponseBody value) throws IOException {
            try {
                String responseString = value.string();
                JSONObject json = new JSONObject(responseString);

                // The error check runs before access_token is read, so a body carrying
                // errorDescription fails with AccountStatusException even if it also has a token.
                if(json.has("errorDescription")){
                    String errorDescription = json.getString("errorDescription");

                    throw new AccountStatusException(errorDescription);
                }

                // A body with neither key makes getString throw, which surfaces as
                // DeserializationException.
                String accessTokenValue = json.getString("access_token");

                return new AccessToken(accessTokenValue);
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
