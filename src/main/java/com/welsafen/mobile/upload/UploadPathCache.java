/*
 * Remembers a single upload path in the user's filestore preferences under a fixed key. load
 * returns the default when nothing has been saved.
 */
package com.welsafen.mobile.upload;

import android.content.Context;
import android.content.SharedPreferences;

import com.welsafen.mobile.utils.UserDomainPrefs;

public final class UploadPathCache {
    public String load(final Context context) {
        return UserDomainPrefs.getUserFilestorePrefs(context).getString("UTAE_CACHED_PATHCFS_", "");
    }

    public void save(final String path, final Context context) {
        final SharedPreferences.Editor edit = UserDomainPrefs.getUserFilestorePrefs(context).edit();
        edit.putString("UTAE_CACHED_PATHCFS_", path);
        // apply writes the change to disk in the background.
        edit.apply();
    }
}
