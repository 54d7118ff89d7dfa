/*
 * Gives Retrofit a converter that reads a JSON object and returns its redirect string, claiming
 * every response declared as String. Returning null for other types lets Retrofit try the next
 * factory. Retrofit uses the first factory that returns a converter, so registration order decides
 * which String converter applies.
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

public final class RedirectConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type.equals(String.class)) {
            return new RedirectConverter();
        }

        return null;
    }

    public static final class RedirectConverter implements Converter<ResponseBody, String> {

        private RedirectConverter() {
        }

        @Override
        public String convert(ResponseBody value) throws IOException {
            try {
                String responseString = value.string();

                JSONObject json = new JSONObject(responseString);
                // A missing redirect key throws JSONException, which surfaces as
                // DeserializationException.
                return json.getString("redirect");
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
