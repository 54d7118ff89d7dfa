/*
 * Reads one element of a JSONArray as a String, a Boolean or a plain Object. It returns Java null
 * instead of throwing when the index holds JSON null or lies outside the array, because isNull is
 * true in both cases.
 */
package com.welsafen.mobile;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrayUtils {
    public static String getString(int index, JSONArray jArray) throws JSONException {
        if (jArray.isNull(index)) {
            return null;
        } else {
            return jArray.getString(index);
        }
    }

    public static Boolean getBoolean(int index, JSONArray jArray) throws JSONException {
        if (jArray.isNull(index)) {
            return null;
        } else {
            return Boolean.valueOf(jArray.getBoolean(index));
        }
    }

    public static Object get(int index, JSONArray jArray) throws JSONException {
        if (jArray.isNull(index)) {
            return null;
        } else {
            return jArray.get(index);
        }
    }
}
