/*
 * Reads user lists from two response shapes into ArrayList<SharedUser>: an object holding a
 * "users" array, and a bare array from the directory service endpoint. The factory picks the
 * converter from the request path in the method's first annotation. Both converters take the short
 * username, role, display name, email and optional avatar url from each entry, and both share
 * extractAvatarUrl. Any missing required field fails the whole list with DeserializationException.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.permissions.SharedUser;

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

public final class UserListConverterFactory extends Converter.Factory {
    /**
     * Returns null when "_self", its "linkedResources" or their "itemAvatar" is absent. If
     * "itemAvatar" exists but has no "url", getString throws JSONException, and the
     * whole list fails as a DeserializationException.
     */
    private String extractAvatarUrl(JSONObject userObject) throws JSONException {
        // A "_self" or "linkedResources" value that is present but is not an object makes
        // getJSONObject throw rather than return null.
        if (!userObject.has("_self") || !userObject.getJSONObject("_self").has("linkedResources")) {
            return null;
        }
        // optJSONObject returns null both when "itemAvatar" is absent and when it is not an
        // object.
        JSONObject itemAvatar = userObject.getJSONObject("_self").getJSONObject("linkedResources").optJSONObject("itemAvatar");
        if (itemAvatar != null) {
            return itemAvatar.getString("url");
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        // Only a list whose raw type is exactly ArrayList and whose element type is SharedUser is
        // claimed; anything else gets null.
        if (parameterizedType.getRawType().equals(ArrayList.class) && parameterizedType.getActualTypeArguments()[0].equals(SharedUser.class)) {
            // The directory service endpoint answers with a bare array instead of a "users" object
            if (annotations[0].toString().contains("/rest/public/DirectoryService/1.0/getUsersAndGroups?onlyUsers=true&skipEmptyEmailAddresses=true")) {
                return new UsersArrayConverter();
            }
            return new UsersObjectConverter();
        }
        return null;
    }

    /**
     * Being a non-static inner class lets its conversion call the factory's extractAvatarUrl.
     */
    public final class UsersObjectConverter implements Converter<ResponseBody, ArrayList<SharedUser>> {
        @Override
        public ArrayList<SharedUser> convert(ResponseBody responseBody) throws IOException {
            try {
                JSONObject jsonObject = new JSONObject(responseBody.string());
                ArrayList<SharedUser> users = new ArrayList<>();
                // A missing or null "users" field yields an empty list instead of an error.
                if (jsonObject.has("users") && !jsonObject.isNull("users")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("users");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject userObject = jsonArray.getJSONObject(i);
                        // Only the part of the username before the first "@" is kept, so
                        // "name@domain" becomes "name". The display name is firstName and lastName
                        // joined by a space.
                        users.add(new SharedUser(userObject.getString("username").split("@")[0], userObject.getString("role"), userObject.getString("firstName") + " " + userObject.getString("lastName"), userObject.getString("email"), extractAvatarUrl(userObject)));
                    }
                }
                return users;
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }

    public final class UsersArrayConverter implements Converter<ResponseBody, ArrayList<SharedUser>> {
        @Override
        public ArrayList<SharedUser> convert(ResponseBody responseBody) throws IOException {
            try {
                // The body must be a top-level JSON array; an object here fails as a
                // DeserializationException.
                JSONArray jsonArray = new JSONArray(responseBody.string());
                ArrayList<SharedUser> users = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject userObject = jsonArray.getJSONObject(i);
                    // This shape names its fields "type", "first" and "last" where the object
                    // shape uses "role", "firstName" and "lastName".
                    users.add(new SharedUser(userObject.getString("username").split("@")[0], userObject.getString("type"), userObject.getString("first") + " " + userObject.getString("last"), userObject.getString("email"), extractAvatarUrl(userObject)));
                }
                return users;
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
