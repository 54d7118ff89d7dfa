/*
 * Converts a permissions response into an EntryPermissions holding three lists: shared users,
 * group names and effective permissions. Each section is read from its own key of one JSON object
 * and may be absent or null, in which case its list stays empty rather than null. Users and
 * permissions are encoded as maps from an id key to a positional JSON array, which is unpacked by
 * index. Groups and permissions are sorted before the result is built.
 */
package com.welsafen.mobile.api.converters;

import com.welsafen.mobile.JsonArrayUtils;
import com.welsafen.mobile.api.model.DeserializationException;
import com.welsafen.mobile.api.model.EntryPermissions;
import com.welsafen.mobile.permissions.Permission;
import com.welsafen.mobile.permissions.SharedUser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class PermissionsConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only an exact EntryPermissions type is handled. Any other type returns null so that
        // Retrofit can ask the next factory.
        if (EntryPermissions.class.equals(type)) {
            return new PermissionsConverter();
        }
        return null;
    }

    private static final class PermissionsConverter implements Converter<ResponseBody, EntryPermissions> {

        @Override
        public EntryPermissions convert(ResponseBody value) throws IOException {
            try {
                String jsonStr = value.string();
                JSONObject jPermissions = new JSONObject(jsonStr);

                // All three lists start empty, so a response like {} yields an EntryPermissions
                // with three empty lists.
                ArrayList<Permission> inherited = new ArrayList<>();
                ArrayList<SharedUser> usersOurItems = new ArrayList<>();
                ArrayList<String> groupsOurItems = new ArrayList<>();

                // has() alone is not enough, because "users": null is present but null. Both
                // checks are needed before getJSONObject can be called safely.
                if (jPermissions.has("users") && !jPermissions.isNull("users")) {
                    JSONObject jUsers = jPermissions.getJSONObject("users");
                    // Users are added in the order keys() yields them and are never sorted, unlike
                    // groups and permissions.
                    Iterator<String> usersIterator = jUsers.keys();
                    while (usersIterator.hasNext()) {
                        String userId = usersIterator.next();
                        // Each user id maps to an array whose first three positions feed the
                        // SharedUser constructor. The fifth constructor argument is always null
                        // here.
                        JSONArray jUser = jUsers.getJSONArray(userId);

                        SharedUser sharedUser = new SharedUser(userId, JsonArrayUtils.getString(0, jUser), JsonArrayUtils.getString(1, jUser), JsonArrayUtils.getString(2, jUser), null);
                        usersOurItems.add(sharedUser);
                    }
                }

                if (jPermissions.has("groups") && !jPermissions.isNull("groups")) {
                    JSONArray jGroups = jPermissions.getJSONArray("groups");
                    int size = jGroups.length();
                    for (int i = 0; i < size; i++) {
                        // Group entries are read as strings. An element that cannot be read that
                        // way throws and aborts the whole conversion.
                        groupsOurItems.add(jGroups.getString(i));
                    }
                    // Groups are sorted in natural String order, so ["b", "a"] becomes ["a", "b"].
                    Collections.sort(groupsOurItems);
                }

                if (jPermissions.has("subjectPrivGroupMap") && !jPermissions.isNull("subjectPrivGroupMap")) {
                    JSONObject jEffectivePermissions = jPermissions.getJSONObject("subjectPrivGroupMap");

                    Iterator<String> permissionsIterator = jEffectivePermissions.keys();
                    while (permissionsIterator.hasNext()) {
                        String key = permissionsIterator.next();

                        // Each permission key maps to a positional array: 0 is privilege, 1 is
                        // granted, 2 is type, 3 is the link expiry kept as a raw Object, 4 is
                        // scope, and 5 is an optional creator.
                        JSONArray jPerm = jEffectivePermissions.getJSONArray(key);
                        String privilege = JsonArrayUtils.getString(0, jPerm);
                        Boolean granted = JsonArrayUtils.getBoolean(1, jPerm);
                        String type = JsonArrayUtils.getString(2, jPerm);
                        Object linkExpiry = JsonArrayUtils.get(3, jPerm);
                        String scope = JsonArrayUtils.getString(4, jPerm);
                        // The length check makes index 5 optional. A five-element array gives a
                        // null createdBy, while a six-element array reads position 5.
                        String createdBy = jPerm.length() > 5 ? JsonArrayUtils.getString(5, jPerm) : null;
                        // The constructor takes scope before linkExpiry, the reverse of their
                        // positions in the array.
                        inherited.add(new Permission(key, privilege, granted, type, scope, linkExpiry, createdBy));
                    }

                    // Sorting uses the ordering supplied by Permission.getComparator rather than
                    // key order.
                    Collections.sort(inherited, Permission.getComparator());
                }

                return new EntryPermissions(inherited, usersOurItems, groupsOurItems);
            } catch (JSONException e) {
                throw new DeserializationException(e);
            }
        }
    }
}
