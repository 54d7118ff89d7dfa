/*
 * Static checks on rows and paths. They answer whether a send request's link is shareable, whether
 * a path lies in another user's private area, and whether a row can show comments.
 */
package com.welsafen.mobile.common.utils;

import android.content.Context;
import android.text.TextUtils;

import app.text.StringUtilsKt;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.send.LinkAccessResolver;
import com.welsafen.mobile.send.SendRequest;

import java.util.ArrayList;

public final class FileRowUtils {

    public static boolean canShareFile(SendRequest sendRequest, final Context context) {
        return canShareFile(sendRequest.getAccessibilityInfo(), sendRequest.isFilesOnly(), context);
    }

    public static boolean isOthersPrivateDir(final Context context, String path) {
        String ownDir = "/Private/" + new com.welsafen.mobile.common.model.LegacyUserProvider(context).get().getUsername(StringUtilsKt.empty());
        // Take username u as an example. "/Private/u" and "/Private/u/x" give false, while
        // "/Private/ux" gives true, because the own directory must match exactly or be followed by
        // a slash.
        return path.startsWith("/Private/") && !(path.equals(ownDir) || path.startsWith(ownDir + "/"));
    }

    public static boolean canShowComments(FileRow item) {
         // Comments need a cloud id, so rows with a null or empty one are excluded.
         return !TextUtils.isEmpty(item.getCloudId());
    }

    public static boolean canShareFile(ArrayList<Integer> accessibilityInfo, boolean isFilesOnly, final Context context) {
        return LinkAccessResolver.getLinkAccessType(accessibilityInfo, isFilesOnly, context).isLinkAccessible();
    }
}
