/*
 * Computes per-user directory paths under the app's external storage, in two layouts:
 * "WelsafenLocalCloud/<username>/<domain>" under the external cache directory, and
 * "WelsafenLocalCloudRoot/<username>/<domain>" under the external files directory, or under the
 * cache directory for the old layout. The root-dir variants choose between the two with the
 * allow-local-storage flag. That flag comes from the Koin-provided AppSettings, or from
 * UserSettings for a given User2. Only getCurrentTempDir touches the filesystem; every other
 * method just builds a string.
 */
package app.storage;

import android.content.Context;

import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.utils.ExternalStorageDirs;
import com.welsafen.user.User2;

import app.prefs.AppSettings;
import app.text.StringUtilsKt;

import controller.ToStringHelper;

import app.terms.model.UserPrefsFacade;

import org.koin.java.KoinJavaComponent;

import java.io.File;

public final class LocalCloudPaths {
    private static final String SD_CLOUD_CACHE = "/WelsafenLocalCloud/";
    private static final String SD_CLOUD_CACHE_ROOT = "WelsafenLocalCloudRoot";

    /**
     * Uses the "WelsafenLocalCloudRoot" folder, while the cache layout uses "WelsafenLocalCloud", so
     * the two never share a directory even under the same root.
     */
    private static String formatPath(String username, String domain, File rootRootDir) {
        // The prefix is built here and appendAndBuild completes it with the domain and a trailing
        // separator, so the username segment always comes before the domain segment.
        return ToStringHelper.appendAndBuild(new StringBuilder().append(rootRootDir.getAbsolutePath()).append("/WelsafenLocalCloudRoot/").append(username)
                .append("/"), domain, "/");
    }

    public static String getCacheRootDir(Context context, String username, String domain) {
        File rootRootDir = new ExternalStorageDirs(context).getExternalCacheDir();
        // Matches formatPath except for the folder name and base directory, so the cache and files
        // trees for the same user and domain stay apart.
        return ToStringHelper.appendAndBuild(new StringBuilder().append(rootRootDir.getAbsolutePath()).append("/WelsafenLocalCloud/")
                .append(username).append("/"), domain, "/");
    }

    public static String getCurrentCacheRootDir(Context context) {
        // The current user from the legacy manager must be non-null, because the overload reads
        // its name and domain directly.
        return getCurrentCacheRootDir(context, ServiceLocator.getLegacyUserManager().current());
    }

    public static String getCurrentFilesRootDir(Context context) {
        // The user comes from LegacyUserProvider.UserInfo here, not from the legacy user manager
        // used by the cache and temp variants.
        return getCurrentFilesRootDir(context, LegacyUserProvider.UserInfo.userInfo(context));
    }

    public static String getCurrentRootDir(Context context) {
        // Username and domain fall back to empty strings when unset. The storage choice then comes
        // from the app-wide AppSettings, not from this user's own settings.
        UserPrefsFacade userPrefsFacade = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
        return getRootDir(context, userPrefsFacade.getUsername(StringUtilsKt.empty()), userPrefsFacade.getDomain(StringUtilsKt.empty()));
    }

    public static String getCurrentTempDir(Context context) {
        return getCurrentTempDir(context, ServiceLocator.getLegacyUserManager().current());
    }

    public static String getFilesRootDir(Context context, String username, String domain) {
        return formatPath(username, domain, new ExternalStorageDirs(context).getExternalFilesDir());
    }

    public static String getImagesCacheRootDir(Context context) {
        // This path has no username or domain segment, so every user shares it, and it ends in the
        // double separator exactly as written.
        return new ExternalStorageDirs(context).getExternalCacheDir().getAbsolutePath() + "/WelsafenLocalCloud//";
    }

    /**
     * Same layout as getFilesRootDir, but the "WelsafenLocalCloudRoot" tree is placed inside the
     * external cache directory.
     */
    public static String getOldFilesRootDir(Context context, String username, String domain) {
        return formatPath(username, domain, new ExternalStorageDirs(context).getExternalCacheDir());
    }

    private static String getRootDir(Context context, String username, String domain, AppSettings userSettings) {
        // When local storage is allowed, the persistent files-dir layout is used; otherwise the
        // cache layout is used, which the system may clear.
        if (userSettings.getAllowLocalStorage()) {
            return getFilesRootDir(context, username, domain);
        }
        return getCacheRootDir(context, username, domain);
    }

    private static AppSettings provideUserSettingsContract() {
        // Resolved from Koin on every call rather than held in a field, so each call sees the
        // current registered instance.
        return (AppSettings) KoinJavaComponent.get(AppSettings.class);
    }

    public static String getCurrentCacheRootDir(Context context, User2 user) {
        return getCacheRootDir(context, user.getName(), user.getDomain());
    }

    public static String getCurrentFilesRootDir(Context context, LegacyUserProvider.UserInfo userInfo) {
        return getFilesRootDir(context, userInfo.getUsername(), userInfo.getDomain());
    }

    public static String getCurrentTempDir(Context context, User2 user) {
        // The ".temp" folder sits inside the user's cache root, so it follows that user and
        // domain.
        File fullPath = new File(ToStringHelper.join(getCacheRootDir(context, user.getName(), user.getDomain()), "/.temp"));
        if (!fullPath.exists()) {
            // Any missing parent folders are created as well, so this works on first use before
            // the cache root exists.
            fullPath.mkdirs();
        }
        return fullPath.getAbsolutePath();
    }

    private static String getRootDir(Context context, String username, String domain) {
        // The three-argument form reads its flag from AppSettings; only the User2 overload below
        // uses per-user settings.
        return getRootDir(context, username, domain, provideUserSettingsContract());
    }

    public static String getCurrentFilesRootDir(Context context, User2 user) {
        return getFilesRootDir(context, user.getName(), user.getDomain());
    }

    private static String getRootDir(Context context, String username, String domain, User2 user) {
        // This overload is chosen by the User2 fourth argument, so getCurrentRootDir(context,
        // user) follows that user's own allow-local-storage setting.
        return getRootDir(context, username, domain, UserSettings.get(user));
    }

    public static String getCurrentRootDir(Context context, User2 user) {
        return getRootDir(context, user.getName(), user.getDomain(), user);
    }
}
