/*
 * Gives Retrofit a converter that parses a top-level JSON array into an ArrayList<Recipient>,
 * calling Recipient.fromJson once per element in array order. The factory claims only the exact
 * parameterised type ArrayList<Recipient>; other types, raw or non-generic, get null. Parse
 * failures are rethrown as DeserializationException.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.send.Recipient;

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

public final class SendItemListConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if(!(type instanceof ParameterizedType)){
            return null;
        }

        ParameterizedType pType = (ParameterizedType) type;
        if (pType.getRawType().equals(ArrayList.class) && pType.getActualTypeArguments()[0].equals(Recipient.class)) {
            return new SendItemListConverter();
        }

        return null;
    }

    public static final class SendItemListConverter implements Converter<ResponseBody, ArrayList<Recipient>> {

        private SendItemListConverter() {

        }

        @Override
        public ArrayList<Recipient> convert(ResponseBody value) throws IOException {
            try {
                String responseString = value.string();

                // The body must itself be an array: an object at the top level throws
                // JSONException, and an empty array gives an empty list.
                JSONArray items = new JSONArray(responseString);

                ArrayList<Recipient> output = new ArrayList<>(items.length());

                for (int i = 0; i < items.length(); i++) {
                    // Every element must be an object; a number or string entry throws here and
                    // aborts the whole list.
                    JSONObject item = items.getJSONObject(i);
                    Recipient recipient = Recipient.fromJson(item);
                    output.add(recipient);
                }

                return output;
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
