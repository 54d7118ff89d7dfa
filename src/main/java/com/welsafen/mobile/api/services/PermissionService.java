/*
 * Wraps the file system API for sharing: creating users, searching emails, and reading or writing
 * a path's permissions. Most methods return an Observable passed through SchedulingTransformer,
 * but getPermissionsUsers returns a Retrofit Call that the caller must execute or enqueue itself.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;

import com.welsafen.mobile.api.model.EntryPermissions;
import com.welsafen.mobile.api.model.PathPermissions;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.permissions.Permission;
import com.welsafen.mobile.permissions.SharedUser;
import com.welsafen.mobile.permissions.UserRole;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import rx.Observable;

public final class PermissionService extends BaseService {

    public PermissionService(Context context) {
        super(context);
    }


    public Observable<Void> createUser(SharedUser user) {
        return FileSystemServiceProvider.getInstance()
                .getService()
                .createUser(user.getEmail(), user.getUserName(), UserRole.toBaseStringForNewUser(user.getRole()))
                .compose(new SchedulingTransformer<>());
    }

    public Observable<ArrayList<SharedUser>> getEmails(String query) {
        return FileSystemServiceProvider.getInstance()
                .getService()
                .getEmails(query)
                .compose(new SchedulingTransformer<>());
    }

    public Observable<EntryPermissions> getPermissions(String path) {
        try {
            // The path is form-encoded so it travels as one value; for example "a b/c" becomes
            // "a+b%2Fc". setPermissions sends its path unencoded inside the request body.
            path = URLEncoder.encode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return FileSystemServiceProvider.getInstance()
                .getService()
                .getPermissions(path)
                .compose(new SchedulingTransformer<>());
    }

    /**
     * Domain, id and offset are passed through unchanged, and no scheduling is applied to the
     * returned Call.
     */
    public Call<ArrayList<SharedUser>> getPermissionsUsers(String domain, String id, int offset) {
        return FileSystemServiceProvider.getInstance()
                .getService()
                .getPermissionsUsers(domain, id, offset);
    }

    public Observable<Void> setPermissions(String path, List<Permission> permissions) {
        return FileSystemServiceProvider.getInstance()
                .getService()
                .setPermissions(new PathPermissions(path, permissions))
                .compose(new SchedulingTransformer<>());
    }

}
