/*
 * String helpers that strip a trailing slash and the last path segment.
 */
package com.welsafen.mobile.offline

class PathUtils {
    fun getPathWithoutDirName(fullPath: String): String {
        var path = getPathWithoutSlash(fullPath)
        val index = path.lastIndexOf("/")
        // Using index > 0 keeps a root-level path intact: "/a/b/" becomes "/a", while "/a" stays
        // "/a" because its only slash is at index 0.
        if (index > 0) {
            path = path.substring(0, index)
        }
        return path
    }

    fun getPathWithoutSlash(path: String): String {
        var noSlashPath = path
        // Only one trailing slash is removed, so "a//" becomes "a/".
        if (noSlashPath.endsWith("/")) {
            noSlashPath = noSlashPath.substring(0, noSlashPath.length - 1)
        }
        return noSlashPath
    }

    fun providePath(path: String): String {
        return getPathWithoutDirName(path)
    }
}
