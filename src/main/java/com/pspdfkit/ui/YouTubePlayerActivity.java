/*
 * Shows a YouTube video in its own activity using the YouTube player library. onCreate sets the
 * layout, reads the MediaUri from the launch intent and starts player initialization with an API
 * key from the license manager. If no key is returned, it closes the activity. The library then
 * calls back onInitializationSuccess or onInitializationFailure. On success, the progress bar is
 * hidden and the video is loaded or cued using the URI's v query parameter. On failure, only a
 * toast is shown.
 */
package com.pspdfkit.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.pspdfkit.LayoutIds;
import com.pspdfkit.ResourceIds;
import com.pspdfkit.internal.LicenseManager;
import com.pspdfkit.media.MediaOptions;
import com.pspdfkit.media.MediaUri;

public final class YouTubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * {@link MediaUri} that should be opened.
     * 
     * @see android.content.Intent#getParcelableExtra(String)
     */
    public static final String ARG_MEDIA_URI = "PSPDFKit.MediaURI";

    YouTubePlayerView playerView;
    ProgressBar playerProgressBar;
    private MediaUri mediaUri;
    MediaOptions.VideoSettings videoSettings;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.pspdf__you_tube_activity);

        // A missing extra leaves mediaUri null, and it is first dereferenced later in
        // onInitializationSuccess.
        mediaUri = getIntent().getParcelableExtra(ARG_MEDIA_URI);
        playerProgressBar = (ProgressBar) findViewById(ResourceIds.pspdf__youtube_progressbar);
        playerView = (YouTubePlayerView) findViewById(ResourceIds.pspdf__youtube_player);

        // The Android API key.
        final String apiKey = LicenseManager.getInstance().getApiKey(this);

        // Only proceed if an API key is available.
        if (apiKey != null) {
            // Initialize the view.
            playerView.initialize(apiKey, this);
        } else{
            // Close the activity if we don't have a key.
            finish();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        Toast.makeText(getApplicationContext(), "YouTubeAPI Initialization Failed.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        if (playerProgressBar != null) {
            playerProgressBar.setVisibility(View.GONE);
        }
        // When the player has restored its own state, for example after a configuration change,
        // loading again is skipped so that playback does not restart.
        if (!wasRestored) {
            videoSettings = mediaUri.getVideoSettingsFromOptions();
            Uri uri = mediaUri.getParsedUri();
            // For a URI ending in watch?v=abc the id is abc; a URI without a v parameter gives
            // null.
            String videoId = uri.getQueryParameter("v");
            if (videoSettings.autoplay) {
                // The offset is multiplied by 1000 because the player takes milliseconds, so an
                // offset of 5 starts at 5000 ms. loadVideo starts playback, while cueVideo only
                // prepares the video.
                youTubePlayer.loadVideo(videoId, videoSettings.offset*1000);
            } else {
                youTubePlayer.cueVideo(videoId, videoSettings.offset*1000);
            }
        }
    }
}
