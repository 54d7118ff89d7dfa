/*
 * Extracts a single URL string from a JSON object response and wraps it as a ResourceUrl for
 * Retrofit. The factory matches only the exact ResourceUrl class.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.api.model.ResourceUrl;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class UrlConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Any other type returns null so that Retrofit moves on to the next factory.
        if (type.equals(ResourceUrl.class)) {
            return new UrlConverter();
        }
        return null;
    }

    private static final class UrlConverter implements Converter<ResponseBody, ResourceUrl> {

        @Override
        public ResourceUrl convert(ResponseBody value) throws IOException {
            try {
                final String responseStr = value.string();
                JSONObject jUrl = new JSONObject(responseStr);
                // Only the url key is read, and any other fields are ignored. If url is absent,
                // getString throws, and the exception is rethrown below.
                return new ResourceUrl(jUrl.getString("url"));
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
