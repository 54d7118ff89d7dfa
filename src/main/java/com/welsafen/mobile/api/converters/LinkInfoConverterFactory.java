/*
 * Converts a JSON object response into a LinkInfo for Retrofit. The factory matches only the exact
 * LinkInfo class, and field extraction is delegated entirely to LinkInfo.parse.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.api.model.LinkInfo;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class LinkInfoConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Subclasses and generic types do not match here.
        if (type.equals(LinkInfo.class)) {
            return new LinkInfoConverter();
        }
        return null;
    }

    public static final class LinkInfoConverter implements Converter<ResponseBody, LinkInfo> {

        @Override
        public LinkInfo convert(ResponseBody value) throws IOException {
            try {
                JSONObject jObject = new JSONObject(value.string());
                // Any JSONException thrown inside LinkInfo.parse is caught below as well, so
                // callers see one failure type.
                return LinkInfo.parse(jObject);
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
