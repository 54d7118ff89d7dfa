/*
 * Parses a top-level JSON array into an ArrayList of CustomerWorkgroup for Retrofit. The factory
 * inspects the generic return type, and the converter hands each array element to
 * CustomerWorkgroup.fromJson, preserving array order.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.CustomerWorkgroup;
import com.welsafen.mobile.api.model.DeserializationException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class EntryListConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Plain classes, including a bare CustomerWorkgroup, carry no type arguments and are
        // declined here.
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        // The raw type must equal ArrayList itself. ArrayList<CustomerWorkgroup> matches, while
        // List<CustomerWorkgroup> or ArrayList<String> returns null.
        if (parameterizedType.getRawType().equals(ArrayList.class) && parameterizedType.getActualTypeArguments()[0].equals(CustomerWorkgroup.class)) {
            return new EntryListConverter();
        }
        return null;
    }

    public static final class EntryListConverter implements Converter<ResponseBody, ArrayList<CustomerWorkgroup>> {

        @Override
        public ArrayList<CustomerWorkgroup> convert(ResponseBody value) throws IOException {
            try {
                JSONArray jArray = new JSONArray(value.string());
                // The list is presized to the array length, so a response of three elements
                // allocates room for exactly three.
                ArrayList<CustomerWorkgroup> entryList = new ArrayList<>(jArray.length());
                for (int i = 0; i < jArray.length(); i++) {
                    // If any element is not a JSON object, the whole conversion fails. No partial
                    // list is returned.
                    CustomerWorkgroup workgroup = CustomerWorkgroup.fromJson(jArray.getJSONObject(i));
                    entryList.add(workgroup);
                }
                return entryList;
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
