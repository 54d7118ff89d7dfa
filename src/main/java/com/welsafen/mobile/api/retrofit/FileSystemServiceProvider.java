/*
 * Keeps one process-wide FileSystemService and rebuilds it whenever the requested base URL or
 * access token differs from the last one used. fetchService and the no-argument getService both
 * end in getService(baseUrl, token). That method fills missing values from
 * CfsUrls.getCfsUrlAndAccessToken for the current user and records a user on the shared
 * LogoutInterceptor. It then builds a Retrofit client whose OkHttp client adds an access token
 * interceptor and that logout interceptor. url and token hold the values the cached service was
 * built with, and getHostname and getToken read them.
 */
package com.welsafen.mobile.api.retrofit;

import android.net.Uri;
import android.util.Pair;

import app.cfs.CfsUrls;
import app.network.calls.HttpClientHolder;
import app.text.StringUtilsKt;

import com.welsafen.mobile.api.LogoutInterceptor;
import com.welsafen.mobile.api.converters.ActivityEventListConverterFactory;
import com.welsafen.mobile.api.converters.AuthTokenConverterFactory;
import com.welsafen.mobile.api.converters.DownloadSummaryConverterFactory;
import com.welsafen.mobile.api.converters.EntryListConverterFactory;
import com.welsafen.mobile.api.converters.FileStoreListConverterFactory;
import com.welsafen.mobile.api.converters.FolderDescriptionConverterFactory;
import com.welsafen.mobile.api.converters.FolderPermissionsRequestConverterFactory;
import com.welsafen.mobile.api.converters.JsonArrayConverterFactory;
import com.welsafen.mobile.api.converters.JsonModelConverterFactory;
import com.welsafen.mobile.api.converters.JsonObjectConverterFactory;
import com.welsafen.mobile.api.converters.PermissionsConverterFactory;
import com.welsafen.mobile.api.converters.RecentFilesConverterFactory;
import com.welsafen.mobile.api.converters.RedirectConverterFactory;
import com.welsafen.mobile.api.converters.SendItemListConverterFactory;
import com.welsafen.mobile.api.converters.SharingLinkConverterFactory;
import com.welsafen.mobile.api.converters.TermsOfServiceRequestConverterFactory;
import com.welsafen.mobile.api.converters.TrashItemsRequestConverterFactory;
import com.welsafen.mobile.api.converters.UrlConverterFactory;
import com.welsafen.mobile.api.converters.UserListConverterFactory;
import com.welsafen.mobile.api.converters.UserNotificationConverterFactory;
import com.welsafen.mobile.api.converters.UserNotificationsConverterFactory;
import com.welsafen.mobile.api.converters.VersionListConverterFactory;
import com.welsafen.mobile.api.converters.VersionListConverterFactory2;
import com.welsafen.mobile.api.converters.WorkgroupConverterFactory;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.user.User2;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Provides Retrofit instances for {@link com.welsafen.mobile.api.retrofit.FileSystemService}
 */
final public class FileSystemServiceProvider {
    private static final FileSystemServiceProvider instance = new FileSystemServiceProvider();

    public static FileSystemServiceProvider getInstance() {
        return instance;
    }

    /**
     * One interceptor instance is shared by every rebuilt client, so setCurrentUser on it reaches
     * the live service without a rebuild.
     */
    private LogoutInterceptor logoutInterceptor = new LogoutInterceptor(null);
    private String url;
    private String token;
    private FileSystemService service;

    /**
     * With a user, that user's URL and token are used, and the logout interceptor is then pointed
     * at that user. This overrides the current user that getService(String, String) set a moment
     * before. With null, the current user's values are used.
     */
    public synchronized FileSystemService fetchService(User2 user) {
        if (user == null) {
            return getService();
        } else {
            Pair<String, String> cfsInfo = CfsUrls.getCfsUrlAndAccessToken(user);
            FileSystemService userService = getService(cfsInfo.first, cfsInfo.second);
            logoutInterceptor.setCurrentUser(user);
            return userService;
        }
    }

    /**
     * Host of the URL the cached service was built with, or an empty string before any build.
     * After a fallback, this is the host of the fixed URL substituted below.
     */
    public String getHostname() {
        return url != null
                ? Uri.parse(url).getHost()
                : StringUtilsKt.empty();
    }

    public synchronized FileSystemService getService() {
        return getService(null, null);
    }

    /**
     * Token the cached service was built with; null before the first build.
     */
    public String getToken() {
        return token;
    }

    public synchronized FileSystemService getService(String baseUrl, String token) {
        User2 user = ServiceLocator.getLegacyUserManager().current();
        Pair<String, String> cfsInfo = CfsUrls.getCfsUrlAndAccessToken(user);

        // Each null argument is filled separately, so a caller can override just the URL or just
        // the token while the other comes from the current user.
        if (baseUrl == null) {
            baseUrl = cfsInfo.first;
        }

        if (token == null) {
            token = cfsInfo.second;
        }
        logoutInterceptor.setCurrentUser(user);

        // A missing URL, or the one with an empty label before .welsafen.com, is replaced by a
        // fixed URL so Retrofit always gets a parseable base.
        if (baseUrl == null || "https://.welsafen.com".equals(baseUrl)) {
            baseUrl = "https://9e07920c-6639-45e8-b378-7b6cd3f0d24f.b3370838-157b-480a-8d8f-4c3e5265e67c";
        }

        // Rebuilds on first use or when the URL or token changed. The token uses Objects.equals
        // because either side may be null. Example: the same URL with a different token builds a
        // new client carrying the new token.
        if (service == null || !baseUrl.equals(url) || !Objects.equals(token, this.token)) {
            url = baseUrl;
            this.token = token;
            // Retrofit.Builder.baseUrl throws IllegalArgumentException for a string that is not an
            // http or https URL, so an empty URL is swapped for a fixed one; the token is still
            // recorded.
            if (baseUrl.isEmpty()) {
                url = "https://somedummypointless.welsafen.com";
            }
            // newBuilder copies the shared client's configuration into a fresh builder, so the
            // interceptors added here do not touch the shared client.
            OkHttpClient.Builder clientBuilder = HttpClientHolder.get().newBuilder();
            // Application interceptors run in the order added, so the token interceptor, built
            // with the value just recorded, handles each request before the logout interceptor
            // sees it.
            clientBuilder.interceptors().add(new AccessTokenInterceptor(this.token));
            clientBuilder.interceptors().add(logoutInterceptor);

            // Retrofit tries converter factories in the order they are added and uses the first
            // match. The specific factories must stay ahead of the generic JSON ones and retrofit2.converter.gson.GsonConverterFactory.
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(new ActivityEventListConverterFactory())
                    .addConverterFactory(new RecentFilesConverterFactory())
                    .addConverterFactory(new SharingLinkConverterFactory())
                    .addConverterFactory(new TrashItemsRequestConverterFactory())
                    .addConverterFactory(new FolderDescriptionConverterFactory())
                    .addConverterFactory(new JsonModelConverterFactory())
                    .addConverterFactory(new DownloadSummaryConverterFactory())
                    .addConverterFactory(new VersionListConverterFactory2())
                    .addConverterFactory(new WorkgroupConverterFactory())
                    .addConverterFactory(new EntryListConverterFactory())
                    .addConverterFactory(new FileStoreListConverterFactory())
                    .addConverterFactory(new VersionListConverterFactory())
                    .addConverterFactory(new AuthTokenConverterFactory())
                    .addConverterFactory(new FolderPermissionsRequestConverterFactory())
                    .addConverterFactory(new PermissionsConverterFactory())
                    .addConverterFactory(new SendItemListConverterFactory())
                    .addConverterFactory(new UrlConverterFactory())
                    .addConverterFactory(new UserNotificationsConverterFactory())
                    .addConverterFactory(new UserNotificationConverterFactory())
                    .addConverterFactory(new JsonObjectConverterFactory())
                    .addConverterFactory(new JsonArrayConverterFactory())
                    .addConverterFactory(new UserListConverterFactory())
                    .addConverterFactory(new TermsOfServiceRequestConverterFactory())
                    .addConverterFactory(new RedirectConverterFactory())
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(clientBuilder.build())
                    .build()
                    .create(FileSystemService.class);
        }
        // Returns the cached instance when nothing changed, so repeated calls hand back the same
        // object.
        return service;
    }
}
