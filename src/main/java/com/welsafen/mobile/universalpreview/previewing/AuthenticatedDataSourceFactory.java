/*
 * Builds ExoPlayer data sources that fetch media over HTTP with a fixed user agent and an
 * OAuth-style Authorization header. Each HTTP source is wrapped in a CacheDataSource over the
 * shared SimpleCache, so repeated reads can be served from the cache.
 */
package com.welsafen.mobile.universalpreview.previewing;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

public final class AuthenticatedDataSourceFactory implements DataSource.Factory {

    private final String userAgent;
    private final String token;
    private final com.google.android.exoplayer2.upstream.cache.SimpleCache simpleCache;

    public AuthenticatedDataSourceFactory(String userAgent, String token, com.google.android.exoplayer2.upstream.cache.SimpleCache simpleCache) {
        this.userAgent = userAgent;
        this.token = token;
        this.simpleCache = simpleCache;
    }

    @Override
    public DataSource createDataSource() {
        HttpDataSource dataSource = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .createDataSource();
        // Every new source carries the token captured at construction, so picking up a changed
        // token needs a new factory.
        dataSource.setRequestProperty("Authorization", "OAUTH oauth_token=" + token + ",oauth_version=2.0");
        // Flags of 0 turn on none of CacheDataSource's optional behaviours.
        return new CacheDataSource(simpleCache, dataSource, 0);
    }
}
