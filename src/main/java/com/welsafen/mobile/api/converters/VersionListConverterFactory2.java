/*
 * Converts a top-level JSON array of version status objects into an ArrayList of
 * EntryVersionStatus for Retrofit. The factory accepts only ArrayList<EntryVersionStatus>, and the
 * converter reads four required fields from each element to build one status per entry, in array
 * order.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.api.model.EntryVersionStatus;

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

public final class VersionListConverterFactory2 extends Converter.Factory  {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A bare EntryVersionStatus is not generic and is declined.
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        // The raw type must be exactly ArrayList and the argument exactly EntryVersionStatus, so
        // List<EntryVersionStatus> returns null.
        if (parameterizedType.getRawType().equals(ArrayList.class) && parameterizedType.getActualTypeArguments()[0].equals(EntryVersionStatus.class)) {
            return new VersionListConverter();
        }
        return null;
    }

    private static final class VersionListConverter implements Converter<ResponseBody, ArrayList<EntryVersionStatus>> {

        @Override
        public ArrayList<EntryVersionStatus> convert(ResponseBody value) throws IOException {
            try {
                JSONArray jArray = new JSONArray(value.string());
                // The list is presized to the array length, and an empty array yields an empty
                // list.
                ArrayList<EntryVersionStatus> versionList = new ArrayList<>(jArray.length());
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jVersion = jArray.getJSONObject(i);
                    // Each element needs all four keys. For example,
                    // {"isLatest":true,"exists":true,"entryId":"e","latestVersion":"v"} yields the
                    // constructor arguments (true, true, "e", "v"). A missing key or a non-boolean
                    // flag aborts the whole list.
                    versionList.add(new EntryVersionStatus(jVersion.getBoolean("isLatest"),
                            jVersion.getBoolean("exists"),
                            jVersion.getString("entryId"),
                            jVersion.getString("latestVersion")));
                }
                return versionList;
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
