/*
 * Gives Retrofit a converter that reads an object whose results array holds activity events and
 * returns them as an ArrayList<ActivityEvent> in server order. Each array element is handed to
 * ActivityEvent.fromJson, and any JSON parse failure is rethrown as DeserializationException.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.api.model.activitystream.ActivityEvent;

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

public final class ActivityEventListConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only a parameterised type can match; a raw ArrayList or a plain class gets null, which
        // sends Retrofit to its next factory.
        if(!(type instanceof ParameterizedType)){
            return null;
        }

        ParameterizedType pType = (ParameterizedType) type;
        // Matches exactly ArrayList<ActivityEvent>; a List<ActivityEvent> or a wildcard argument
        // such as ArrayList<? extends ActivityEvent> is not claimed.
        if (pType.getRawType().equals(ArrayList.class) && pType.getActualTypeArguments()[0].equals(ActivityEvent.class)) {
            return new ActivityEventListConverter();
        }

        return null;
    }

    public static final class ActivityEventListConverter implements Converter<ResponseBody, ArrayList<ActivityEvent>> {

        private ActivityEventListConverter() {

        }

        @Override
        public ArrayList<ActivityEvent> convert(ResponseBody value) throws IOException {
            try {
                String responseString = value.string();
                JSONObject responseObj = new JSONObject(responseString);


                // A missing results key or a non-array value throws JSONException, while an empty
                // array yields an empty list.
                JSONArray items = responseObj.getJSONArray("results");

                ArrayList<ActivityEvent> output = new ArrayList<>(items.length());

                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    ActivityEvent activityEvent = ActivityEvent.fromJson(item);
                    output.add(activityEvent);
                }

                return output;
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
