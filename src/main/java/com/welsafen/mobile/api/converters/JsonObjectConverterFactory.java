/*
 * Lets Retrofit send and receive raw org.json JSONObject values. It writes outgoing objects as
 * JSON text bodies and parses incoming bodies into a JSONObject, leaving any field access to the
 * caller.
 */
package com.welsafen.mobile.api.converters;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.welsafen.mobile.api.model.DeserializationException;

public final class JsonObjectConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Matches JSONObject and its subclasses declared as plain classes. Any other type returns
        // null so that later factories are tried.
        return type instanceof Class && JSONObject.class.isAssignableFrom((Class<?>) type) ? new JsonObjectRequestConverter() : null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return type instanceof Class && JSONObject.class.isAssignableFrom((Class<?>) type) ? new JsonObjectResponseConverter() : null;
    }

    private static final class JsonObjectRequestConverter implements Converter<JSONObject, RequestBody> {

        @Override
        public RequestBody convert(JSONObject value) throws IOException {
            // Serialization relies on toString, and the media type is set to application/json.
            return RequestBody.create(MediaType.parse("application/json"), value.toString());
        }
    }

    private static final class JsonObjectResponseConverter implements Converter<ResponseBody, JSONObject> {


        @Override
        public JSONObject convert(ResponseBody value) throws IOException {
            try {
                // The body is fully consumed here. A top-level array or malformed text throws
                // during parsing, which is then rethrown as DeserializationException.
                String jsonStr = value.string();
                return new JSONObject(jsonStr);
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
