/*
 * Decides whether a new folder or an upload may target a path, given the user's permission level
 * there. "/Private" is rejected by both checks, and uploads also reject "/Shared". Any path
 * containing "/" is rejected for NAV or VIEWER permission. Empty paths are rejected.
 */
package com.welsafen.mobile.utils;

import android.text.TextUtils;

import com.welsafen.commons.file.PermissionLevel;

public final class PathValidator {
    private static final String PRIVATE = "/Private";
    private static final String SHARED = "/Shared";
    private PathValidator() {
    }

    private static boolean isNavOrViewer(PermissionLevel permissionLevel) {
        return permissionLevel == PermissionLevel.NAV || permissionLevel == PermissionLevel.VIEWER;
    }

    /**
     * path must be non-null because contains runs before the emptiness check. E.g. "/Team" with
     * NAV gives false, but "Team" with NAV gives true, since the permission check only applies to
     * paths containing "/".
     */
    public static boolean isNewFolderPathValid(String path, PermissionLevel permissionLevel) {
        if (path.contains("/")) {
            if (isPrivate(path)) {
                return false;
            }

            if (isNavOrViewer(permissionLevel)) {
                return false;
            }
        }

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        return !isPrivate(path);
    }

    private static boolean isPrivate(String path) {
        return PRIVATE.equals(path);
    }

    public static boolean isShared(String path) {
        return SHARED.equals(path);
    }

    /**
     * Same rules as isNewFolderPathValid plus the "/Shared" rejection. E.g. "/Shared" gives false
     * for every permission level, while "/Team" passes unless the level is NAV or VIEWER.
     */
    public static boolean isUploadPathValid(String path, PermissionLevel permissionLevel) {
        if (path.contains("/")) {
            if (isPrivate(path)) {
                return false;
            }

            if (isShared(path)) {
                return false;
            }

            if (isNavOrViewer(permissionLevel)) {
                return false;
            }
        }

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        return !isPrivate(path);
    }
}
