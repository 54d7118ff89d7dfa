/*
 * Writes a TermsOfService value as a one-field JSON request body carrying its terms-of-service
 * hash, and is offered to Retrofit only for that exact class.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.SerializationException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.welsafen.mobile.api.model.TermsOfService;

public final class TermsOfServiceRequestConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[]
            methodAnnotations, Retrofit retrofit) {
        // Any other body type gets null, so Retrofit can try the next factory.
        if (type.equals(TermsOfService.class)) {
            return new TermsOfServiceRequestConverter();
        }
        return null;
    }

    public static final class TermsOfServiceRequestConverter implements Converter<TermsOfService, RequestBody> {
        private TermsOfServiceRequestConverter() {
        }

        @Override
        public RequestBody convert(TermsOfService termsOfService) throws IOException {
            try {
                JSONObject jsonObject = new JSONObject();
                // Only the hash is sent; no other field of TermsOfService reaches the request.
                jsonObject.put("termsOfServiceHash", termsOfService.getTermsOfServiceHash());
                // The body is sent with an application/json media type.
                return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            } catch (JSONException e) {
                // A JSONException while building the object is rethrown as SerializationException.
                throw new SerializationException(e);
            }
        }
    }
}
