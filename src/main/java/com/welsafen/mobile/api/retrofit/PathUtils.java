package com.welsafen.mobile.api.retrofit;

import java.net.URLEncoder;

import controller.ToStringHelper;

public final class PathUtils {

    /**
     * Escape a path considering separator characters
     *
     * @param basePath  path to start with
     * @param extraPath additional part of path
     */
    public static String escapePath(String basePath, String extraPath) {
        // Leading, trailing and doubled slashes yield empty segments, which are skipped. For
        // example, base "/fs" with "/a b//c+d/" gives "/fs/a%20b/c%2Bd".
        String[] tokens = extraPath.split("/");
        StringBuilder escaped = ToStringHelper.builderOf(basePath);
        for (String token : tokens) {
            if (!token.isEmpty()) {
                // Spaces are encoded as '+' and a literal '+' as %2B, so this replace rewrites
                // only spaces.
                escaped.append("/").append(URLEncoder.encode(token).replaceAll("\\+", "%20"));
            }
        }
        return escaped.toString();
    }
}
