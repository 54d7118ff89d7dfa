/*
 * Turns a folder-description response body into a Description for Retrofit. It reads the nested
 * "folderDescription" object and either returns its text or raises the server's first input error.
 * The factory offers its converter only for the exact Description type, and any malformed or
 * missing JSON field ends as a DeserializationException.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.mobile.api.model.Description;
import com.welsafen.mobile.api.model.DeserializationException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class FolderDescriptionConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        // Returning null for every other type lets Retrofit fall through to the next registered
        // factory.
        if (type.equals(Description.class)) {
            return new FolderDescriptionConverter();
        }
        return null;
    }

    public static final class FolderDescriptionConverter implements Converter<ResponseBody, Description> {
        private FolderDescriptionConverter() {
        }

        @Override
        public Description convert(ResponseBody responseBody) throws IOException {
            try {
                JSONObject jsonObject = new JSONObject(responseBody.string());
                JSONObject descriptionObject = jsonObject.getJSONObject("folderDescription");
                // A missing "success" or "description" key throws JSONException rather than
                // yielding a default value.
                if (descriptionObject.getBoolean("success")) {
                    return new Description(descriptionObject.getString("description"));
                }
                // Only the first entry's "msg" is reported, even when the server lists several
                // errors for the field.
                String message = jsonObject.getJSONObject("inputErrors").getJSONArray("folderDescription").getJSONObject(0).getString("msg");
                throw new ApiIoException(400, message);
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
