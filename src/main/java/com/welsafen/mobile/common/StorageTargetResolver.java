/*
 * Chooses a storage target code, 1 or 6, from user settings, a force-sync flag and a directory
 * choice. Both shouldPersist overloads return true exactly when that code is 1.
 */
package com.welsafen.mobile.common;

import android.content.Context;

import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.user.User2;

/**
 * Defines where the file should be stored.
 */

public final class StorageTargetResolver {

    /**
     * A directoryChoice of null, or of any value other than 1, is treated as false.
     */
    public static int getTargetIsLocal(boolean forceSync, Integer directoryChoice) {
        UserSettings userSettings = UserSettings.get();
        return getTargetIsLocal(userSettings, forceSync, directoryChoice != null && directoryChoice == 1);
    }

    public static boolean shouldPersist(Context context, boolean forceSync, Integer directoryChoice) {
        return getTargetIsLocal(forceSync, directoryChoice) == 1;
    }

    public static boolean shouldPersist(Context context, boolean forceSync, Integer directoryChoice,
                                        User2 user) {
        return getTargetIsLocal(forceSync, directoryChoice, user) == 1;
    }

    /**
     * Same as the overload above, but reads the settings of the given user.
     */
    public static int getTargetIsLocal(boolean skipWiFi, Integer directoryChoice, User2 user) {
        UserSettings userSettings = UserSettings.get(user);
        return getTargetIsLocal(userSettings, skipWiFi, directoryChoice != null && directoryChoice == 1);
    }

    /**
     * Returns 1 when local storage is allowed and either forceSync or auto sync is on. Otherwise
     * the result depends only on directoryChoice: 1 if true, 6 if false. For example, local
     * storage disallowed with forceSync true and directoryChoice false gives 6.
     */
    public static int getTargetIsLocal(UserSettings userSettings, boolean forceSync,
                                       boolean directoryChoice) {
        if (userSettings.getAllowLocalStorage()) {
            if (forceSync || userSettings.getAutoSync()) {
                return 1;
            }
        }
        return (directoryChoice) ? 1 : 6;
    }
}
