/*
 * Gives Retrofit a converter that parses a top-level JSON array into an ArrayList<VersionItem>,
 * calling VersionItem.fromJson on each element in order. Only the exact parameterised type
 * ArrayList<VersionItem> is claimed, and any other type gets null. JSON errors are rethrown as
 * DeserializationException.
 */
package com.welsafen.mobile.api.converters;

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

import com.welsafen.mobile.versions.VersionItem;

public final class VersionListConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof ParameterizedType)) {
            return null;
        }

        ParameterizedType pType = (ParameterizedType) type;
        // Compares the raw type with ArrayList itself, so a List<VersionItem> return type is not
        // handled here.
        if (pType.getRawType().equals(ArrayList.class) && pType.getActualTypeArguments()[0].equals(VersionItem.class)) {
            return new VersionListConverter();
        }

        return null;
    }

    public static final class VersionListConverter implements Converter<ResponseBody, ArrayList<VersionItem>> {
        @Override
        public ArrayList<VersionItem> convert(ResponseBody value) throws IOException {
            try {
                String responseString = value.string();

                // The body must be a JSON array: a top-level object throws JSONException, and an
                // empty array gives an empty list.
                JSONArray items = new JSONArray(responseString);

                ArrayList<VersionItem> output = new ArrayList<>(items.length());

                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    VersionItem healthyVersionItem = VersionItem.fromJson(item);

                    output.add(healthyVersionItem);
                }
                return output;
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
