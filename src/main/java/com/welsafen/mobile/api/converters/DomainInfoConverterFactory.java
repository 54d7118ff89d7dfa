/*
 * Gives Retrofit a converter that parses a whole JSON response body as a single DomainInfo, for
 * the exact DomainInfo type only. The body is read fully into a string, parsed as an object and
 * handed to DomainInfo.parse. A JSONException from either step becomes DeserializationException.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.api.model.DomainInfo;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DomainInfoConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, DomainInfo> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Any other type gets null, so Retrofit moves on to its next registered factory.
        if(type.equals(DomainInfo.class)){
            return new DomainInfoConverter();
        }

        return null;
    }

    public static final class DomainInfoConverter implements Converter<ResponseBody, DomainInfo> {

        @Override
        public DomainInfo convert(ResponseBody value) throws IOException {
            try {
                String responseString = value.string();
                JSONObject json = new JSONObject(responseString);
                DomainInfo domainInfo = DomainInfo.parse(json);

                return domainInfo;
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
