/*
 * Gives Retrofit a converter that turns a JSON download summary into a FolderSize built from its
 * downloadSize and fileCount fields. Only the exact FolderSize type is claimed; other types get
 * null and fall through to the next factory.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.api.model.FolderSize;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DownloadSummaryConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type.equals(FolderSize.class)) {
            return new DownloadSummaryConverter();
        }

        return null;
    }

    public static final class DownloadSummaryConverter implements Converter<ResponseBody, FolderSize> {

        private DownloadSummaryConverter() {
        }

        @Override
        public FolderSize convert(ResponseBody value) throws IOException {
            try {
                String responseString = value.string();

                JSONObject json = new JSONObject(responseString);
                // Both keys are required: a missing or non-numeric value throws JSONException,
                // which is reported as DeserializationException. downloadSize is read as a long,
                // so sizes beyond the int range fit.
                return new FolderSize(json.getLong("downloadSize"), json.getInt("fileCount"));
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
