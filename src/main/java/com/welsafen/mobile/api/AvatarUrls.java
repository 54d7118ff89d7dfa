/*
 * Builds absolute avatar URLs by appending a path and a size parameter to a base URL taken from a
 * given user, a domain, or the current user. Every variant returns null for an empty path and
 * requests a size no smaller than the avatar_size dimension.
 */
package com.welsafen.mobile.api;

import android.content.Context;
import android.text.TextUtils;

import com.welsafen.mobile.R;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.repo.DomainRepository;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.user.User2;

public final class AvatarUrls {

    public static String provide(String path, Context context, int defaulSize) {
        return AvatarUrls.provide(path, context, defaulSize, null);
    }

    public static String provide(String path, Context context, int defaultSize, User2 user) {
        if (TextUtils.isEmpty(path)) return null;

        int dimension = requestSize(context, defaultSize);
        String baseUrl = AppUtils.getBrandNewUrl(user);
        // Size is appended with & rather than ?, so the result is a well-formed query only when
        // path already contains a query string.
        return baseUrl + path + "&size=" + dimension;
    }

    public static String provideByDomain(String path, Context context, int defaultSize, String domain) {
        // Returns null when path is empty. If only domain is empty, a URL is still built.
        if (TextUtils.isEmpty(path)) return null;

        int dimension = requestSize(context, defaultSize);
        String baseUrl = AppUtils.getDomainAuthority(domain);
        return baseUrl + path + "&size=" + dimension;
    }

    public static String provideFromCurrentUser(String path, Context context, int defaultSize) {
        return AvatarUrls.provide(path, context, defaultSize, ServiceLocator.getLegacyUserManager().current());
    }

    private static int requestSize(Context context, int defaultSize) {
        // getDimension returns pixels and the cast truncates; for example, 40.5 px with
        // defaultSize 32 gives 40, so the requested size never falls below the resource value.
        int defaultAvatarSize = (int) context.getResources().getDimension(R.dimen.avatar_size);
        return Math.max(defaultAvatarSize, defaultSize);
    }

}
