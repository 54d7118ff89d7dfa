/*
 * Serializes a PathPermissions value into a JSON request body holding the folder path and a map
 * from each subject name to its permission level and group flag. The factory supplies this
 * converter only for the PathPermissions type and returns null otherwise, so Retrofit keeps
 * searching.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.commons.file.PermissionLevel;
import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.api.model.PathPermissions;
import com.welsafen.mobile.permissions.Permission;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class FolderPermissionsRequestConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (PathPermissions.class.equals(type)) {
            return new FolderPermissionsRequestConverter();
        }
        return null;
    }

    public static final class FolderPermissionsRequestConverter implements Converter<PathPermissions, RequestBody> {
        private FolderPermissionsRequestConverter() {
        }

        @Override
        public RequestBody convert(PathPermissions folderPermissions) throws IOException {
            try {
                JSONObject jsonRequestBody = new JSONObject();
                jsonRequestBody.put("folderPath", folderPermissions.getPath());

                JSONObject subjectPrivileges = new JSONObject();

                // Each subject maps to [permission, isGroup]
                for (Permission userPermission : folderPermissions.getPermissions()) {
                    JSONArray userInfo = new JSONArray();
                    // The level goes through PermissionLevel.toBaseString, so the array holds its
                    // string form.
                    userInfo.put(PermissionLevel.toBaseString(userPermission.getPermission()));
                    userInfo.put(userPermission.isGroup());
                    // Names are JSON keys, so two permissions with the same name leave only the
                    // later one in the map, and an empty permission list sends an empty object.
                    subjectPrivileges.put(userPermission.getName(), userInfo);
                }
                jsonRequestBody.put("subjectPrivGroupMap", subjectPrivileges);
                // The whole body is built in memory and sent with an application/json media type.
                return RequestBody.create(MediaType.parse("application/json"), jsonRequestBody.toString());
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
