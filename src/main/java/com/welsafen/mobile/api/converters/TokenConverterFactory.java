/*
 * Gives Retrofit a converter that reads a JSON object and returns its token string for any
 * response declared as String. Other types get null, so Retrofit tries the next factory.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class TokenConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if(type.equals(String.class)){
            return new TokenConverter();
        }

        return null;
    }

    public static final class TokenConverter implements Converter<ResponseBody, String>{

        private TokenConverter(){}

        @Override
        public String convert(ResponseBody value) throws IOException {
            try {
                String responseString = value.string();
                JSONObject json = new JSONObject(responseString);
                // Only the token key is read and other keys are ignored. If the key is missing,
                // the JSONException becomes DeserializationException.
                return json.getString("token");

            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
