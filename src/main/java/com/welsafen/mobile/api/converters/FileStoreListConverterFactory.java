/*
 * Converts a top-level JSON array of file store descriptions into an ArrayList of FileStoreModel
 * for Retrofit. The factory accepts only ArrayList<FileStoreModel>, and the converter reads five
 * required fields from each array element to build one model per entry, in array order.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.sidenav.FileStoreModel;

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

public final class FileStoreListConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Plain classes such as a bare FileStoreModel are declined so that other factories can
        // handle them.
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        // Both checks must pass: the raw type must be exactly ArrayList, and the first type
        // argument must be exactly FileStoreModel.
        if (parameterizedType.getRawType().equals(ArrayList.class) && parameterizedType.getActualTypeArguments()[0].equals(FileStoreModel.class)) {
            return new FileStoreListConverter();
        }
        return null;
    }

    public static final class FileStoreListConverter implements Converter<ResponseBody, ArrayList<FileStoreModel>> {

        @Override
        public ArrayList<FileStoreModel> convert(ResponseBody value) throws IOException {
            try {
                JSONArray jArray = new JSONArray(value.string());
                ArrayList<FileStoreModel> fsList = new ArrayList<>(jArray.length());
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jVault = jArray.getJSONObject(i);
                    // All five keys are mandatory. A missing key, or a flag that is not a boolean,
                    // throws and discards the entire list.
                    String endPointUrl = jVault.getString("endPointUrl");
                    String fsName = jVault.getString("fileStoreName");
                    String fsId = jVault.getString("fileStoreId");
                    boolean privateLinksOnly = jVault.getBoolean("privateLinksOnly");
                    boolean isPublic = jVault.getBoolean("publicStore");

                    // The constructor order differs from the read order: id, name, url, then
                    // publicStore before privateLinksOnly.
                    fsList.add(new FileStoreModel(fsId, fsName, endPointUrl, isPublic, privateLinksOnly));
                }
                return fsList;
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
