/*
 * Serves two Retrofit return types from FileItem JSON: a single FileItem parsed from a whole
 * object body, and an ArrayList<FileItem> taken from the recentFiles array inside an object body.
 * Both converters build each item through FileItem.fromJsonObject.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.FileItem;
import com.welsafen.mobile.api.model.DeserializationException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RecentFilesConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Non-generic types are checked separately, because only an exact FileItem gets the
        // single-item converter.
        if (!(type instanceof ParameterizedType)) {
            if (type.equals(FileItem.class)) {
                return new FileEntryConverter();
            }

            return null;
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        // Only ArrayList<FileItem> gets the list converter. Other generic types return null.
        if (parameterizedType.getRawType().equals(ArrayList.class) && parameterizedType.getActualTypeArguments()[0].equals(FileItem.class)) {
            return new RecentFilesListConverter();
        }
        return null;
    }

    private static final class RecentFilesListConverter implements Converter<ResponseBody, ArrayList<FileItem>> {

        @Override
        public ArrayList<FileItem> convert(ResponseBody value) throws IOException {
            // The list is created before the try. If parsing fails, the exception escapes before
            // the list is ever returned.
            ArrayList<FileItem> recentList = new ArrayList<>();

            try {
                JSONObject jEdnMetaObj = new JSONObject(value.string());

                // The body must be an object wrapping the array under recentFiles, not a bare
                // array. A missing key throws.
                JSONArray jFileList = jEdnMetaObj.getJSONArray("recentFiles");

                for (int i = 0; i < jFileList.length(); i++) {
                    // Items keep their array order. One bad element aborts the whole list.
                    FileItem recentFile = FileItem.fromJsonObject(jFileList.getJSONObject(i));
                    recentList.add(recentFile);
                }
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
            return recentList;
        }
    }

    private static final class FileEntryConverter implements Converter<ResponseBody, FileItem> {

        @Override
        public FileItem convert(ResponseBody value) throws IOException {
            try {
                JSONObject jEdnMetaObj = new JSONObject(value.string());
                // The entire body object is passed to fromJsonObject, unwrapped.
                return FileItem.fromJsonObject(jEdnMetaObj);
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
