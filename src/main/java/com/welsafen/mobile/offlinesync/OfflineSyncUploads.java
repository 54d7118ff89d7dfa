/*
 * Once a file has uploaded, removes its path from the current user's pending-upload database so it
 * is no longer listed as pending.
 */
package com.welsafen.mobile.offlinesync;

import android.content.Context;

import com.welsafen.user.User2;

public final class OfflineSyncUploads {

    public static void onUploaded(String path, Context context, User2 currentUser) {
        OfflineSyncDatabase offlineSyncDb = OfflineSyncDatabase.getOfflineSyncDb(context, currentUser);
        offlineSyncDb.delete(path);
    }
}
