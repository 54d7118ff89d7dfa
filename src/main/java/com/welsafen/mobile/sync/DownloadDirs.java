/*
 * Builds a per-user folder path under the app's external cache directory as
 * .download/name@domain/cfs, for example .download/user1@domain1/cfs. The one-argument form reads
 * the name and domain from saved prefs, defaulting both to empty, which gives .download/@/cfs.
 */
package com.welsafen.mobile.sync;

import android.content.Context;

import com.welsafen.user.User2;

import app.terms.model.UserPrefsFacade;

import java.io.File;

final public class DownloadDirs {
    final public static File getUploadDir(final Context context) {
        final UserPrefsFacade prefs = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
        return getUploadDir(context, prefs.getUsername(""), prefs.getDomain(""));
    }

    final public static File getUploadDir(final Context context, final User2 user) {
        return getUploadDir(context, user.getName(), user.getDomain());
    }

    final private static File getUploadDir(final Context context, final String name, final String domain) {
        return new File(context.getExternalCacheDir(), ".download/" + name + "@" + domain + "/cfs");
    }
}
