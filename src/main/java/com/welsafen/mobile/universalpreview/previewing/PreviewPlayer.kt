/*
 * Builds the ExoPlayer and chooses the media source for a preview. preparePlayer asks
 * HlsRepository for an HLS URL. On success the prepare callback gets an HLS source. On any error
 * (disabled, null URL, not available or a failed request) it gets a progressive source for
 * standardUrl instead. Both sources read through an AuthenticatedDataSourceFactory that carries
 * the user agent, the session token and the shared SimpleCache. Each subscription goes into one
 * list, and onDestroy unsubscribes all of them so prepare is not called after teardown.
 */
package com.welsafen.mobile.universalpreview.previewing

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import app.tokens.SessionTokenProvider
import com.welsafen.mobile.universalpreview.previewing.cache.MediaCacheProvider
import com.welsafen.mobile.utils.AppUtils
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Clock
import timber.log.Timber
import rx.Subscription
import rx.internal.util.SubscriptionList

class PreviewPlayer @JvmOverloads constructor(
        internal val context: Context,
        private val repository: HlsRepository,
        private val accessTokenProvider: SessionTokenProvider,
        private val standardUrl: String,
        private val simpleCache: SimpleCache = MediaCacheProvider.provide(context),
        private var subscriptions: SubscriptionList = SubscriptionList()
) {

    /**
     * Uses the context argument, not the field. The track selector and the bandwidth meter
     * together let adaptive selection switch quality with the measured throughput.
     */
    fun createPlayer(context: Context): SimpleExoPlayer {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()

        // DefaultAnalyticsCollector is passed in the builder's analytics collector position, so it
        // receives the player's events.
        return SimpleExoPlayer.Builder(
                context,
                DefaultRenderersFactory(context),
                DefaultTrackSelector(context, trackSelectionFactory),
                DefaultMediaSourceFactory(context),
                DefaultLoadControl(),
                bandwidthMeter,
                DefaultAnalyticsCollector(Clock.DEFAULT)
        ).build()
    }

    fun onDestroy() {
        // An RxJava 1 SubscriptionList stays unsubscribed, so any later preparePlayer subscription
        // is cancelled as soon as it is added.
        subscriptions.unsubscribe()
    }

    // Falls back to the standard progressive source when no HLS stream can be used.
    fun preparePlayer(enabled: Boolean, url: String?, prepare: (MediaSource) -> Unit) {
        // The repository already applies the scheduling transformer, so both callbacks run on that
        // transformer's schedulers.
        val hlsUrl = repository.getHlsUrl(enabled, url)

        hlsUrl.subscribe(
                { hlsUrl ->
                    Timber.d("Preparing hls stream")
                    // The repository emits only previewUrl from a COMPLETE response, which is
                    // asserted non-null here.
                    prepare(getHlsMediaSource(context, hlsUrl!!))
                },
                { e ->
                    Timber.d("Preparing standard video, error occured: ${e.localizedMessage}")
                    prepare(getExtractorMediaSource(context, standardUrl))
                }
        ).addTo(subscriptions)
    }

    /**
     * Keeps the subscription so that onDestroy can cancel a request that is still pending.
     */
    private fun Subscription.addTo(subscriptions: SubscriptionList) = subscriptions.add(this)

    private fun buildDataSourceFactory(context: Context): DataSource.Factory {
        // A new bandwidth meter is created for each data source factory; the player's own meter is
        // separate.
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        return DefaultDataSourceFactory(context, bandwidthMeter, buildHttpDataSourceFactory())
    }

    private fun buildHttpDataSourceFactory(): AuthenticatedDataSourceFactory {
        // The token is read each time a source is built, so a new source carries the token current
        // at that moment.
        return AuthenticatedDataSourceFactory(AppUtils.getUserAgent(), accessTokenProvider.provide(), simpleCache)
    }

    private fun getExtractorMediaSource(context: Context, url: String): ProgressiveMediaSource {

        return ProgressiveMediaSource.Factory(buildDataSourceFactory(context))
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }

    internal fun getHlsMediaSource(context: Context, url: String): HlsMediaSource {
        return HlsMediaSource.Factory(buildDataSourceFactory(context))
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }
}
