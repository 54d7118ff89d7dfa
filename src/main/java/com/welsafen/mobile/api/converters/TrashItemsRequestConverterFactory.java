/*
 * Serializes a list of trash entries into a JSON request body with one object per entry under
 * "items", each giving its name, original location and combined trash id. Retrofit receives this
 * converter only for a parameter declared as ArrayList<TrashItemInfo>.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.helpers.UndoDeleteHelper.TrashItemInfo;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class TrashItemsRequestConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {

        // All three checks must pass: the type must be parameterized, its raw type exactly
        // ArrayList, and its first type argument exactly TrashItemInfo. A parameter declared as
        // List<TrashItemInfo> therefore gets null.
        if (!(type instanceof ParameterizedType)
                || !((ParameterizedType) type).getRawType().equals(ArrayList.class)
                || !((ParameterizedType) type).getActualTypeArguments()[0].equals(TrashItemInfo.class)) {
            return null;
        }
        return new TrashItemsRequestConverter();
    }

    public static final class TrashItemsRequestConverter implements Converter<ArrayList<TrashItemInfo>, RequestBody> {
        private TrashItemsRequestConverter() {
        }

        @Override
        public RequestBody convert(ArrayList<TrashItemInfo> trashItems) throws IOException {
            try {
                JSONObject base = new JSONObject();
                JSONArray items = new JSONArray();
                // Entries keep their list order, and an empty list still produces {"items":[]}.
                for (TrashItemInfo item : trashItems) {
                    JSONObject joItem = new JSONObject();
                    joItem.put("name", item.getName());
                    // The entry's path is sent under the key "originalLocation".
                    joItem.put("originalLocation", item.getPath());
                    // The id comes from getTrashItemIdCombined rather than from a plain id field.
                    joItem.put("trashItemId", item.getTrashItemIdCombined());
                    items.put(joItem);
                }
                base.put("items", items);
                return RequestBody.create(MediaType.parse("application/json"), base.toString());
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
