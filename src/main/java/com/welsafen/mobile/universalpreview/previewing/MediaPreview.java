/*
 * Plays a remote audio or video file inside a preview fragment using ExoPlayer, building a fresh
 * player on every start and releasing it on every stop. A PreviewPlayer helper, created once per
 * fragment, makes each player and prepares its media, then calls back into prepareMediaSource.
 * That callback attaches the error listener and seeks to the stored position. The fields
 * isPlayWhenReady and playerPosition carry play intent and position across stop/start, saved-state
 * restore and retry. Player errors fill an error view whose retry action calls retry(), which
 * swaps in a new player. An ItemChangedEvent from the EventBus triggers the same retry when the
 * network is up.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welsafen.analytics.events.ViewOnlyEvents;
import com.welsafen.featureflag.VideoFlag;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.universalpreview.fetching.FetchingErrorView;
import com.welsafen.mobile.universalpreview.fetching.RetryListener;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.databinding.MediaPlayerControllerBinding;
import app.databinding.UniversalPreviewVideoBinding;
import app.holder.ItemChangedEvent;
import app.tokens.SessionTokenProvider;
import app.common.util.NetworkStatus;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.Unit;

public class MediaPreview extends AbsUniversalPreviewFragment implements RetryListener {
    public static final String EXTRA_IS_MUSIC = "com.welsafen.mobile.universalpreview.previewing.MediaPreview.EXTRA_IS_MUSIC";
    public static final String EXTRA_VIEWER_ONLY_PERMISSION = "com.welsafen.mobile.universalpreview.previewing.EXTRA_VIEWER_ONLY_PERMISSION";
    private static final String EXTRA_IS_PLAYING = "com.welsafen.mobile.universalpreview.previewing.EXTRA_IS_PLAYING";
    private static final String EXTRA_POSITION_MS = "com.welsafen.mobile.universalpreview.previewing.EXTRA_POSITION_MS";

    /**
     * Filled by the injection in onCreate and passed to PreviewPlayer in createHelper, so it must
     * be set before createHelper runs.
     */
    SessionTokenProvider accessTokenProvider;

    /**
     * Replaced on every onStart and retry and released on onStop. Listener, button and visibility
     * code all read whichever instance is current.
     */
    private SimpleExoPlayer player;
    private UniversalPreviewVideoBinding binding;
    private MediaPlayerControllerBinding controllerBinding;
    private PreviewPlayer mediaPreviewHelper;
    /**
     * Play intent and position in milliseconds that survive player re-creation. They are set from
     * saved state in onViewCreated, from the live player in releaseMediaPreview and retry, and
     * applied in initializePlayer and prepareMediaSource.
     */
    private boolean isPlayWhenReady = false;
    private long playerPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before createHelper, because the helper takes accessTokenProvider.
        WelsafenAppObj.get(getActivity()).getUniversalPreviewComponenet().inject(this);
        createHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = UniversalPreviewVideoBinding.inflate(inflater, container, false);
        this.controllerBinding = MediaPlayerControllerBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper lives for the whole fragment and is torn down here, unlike the players, which
        // only live from start to stop.
        mediaPreviewHelper.onDestroy();
    }

    @Subscribe
    public void onEvent(ItemChangedEvent event) {
        // Offline, the item change is ignored and the current player is left as it is.
        if (NetworkStatus.isAvailable(getActivity())) {
            retry();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // If no player is attached, saveState writes nothing, and a later restore reads the Bundle
        // defaults of false and 0.
        saveState(outState, binding.playerView.getPlayer());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start builds a new player and registers with the EventBus; onStop releases the
        // player and unregisters, so these two calls must stay paired.
        initializeMediaPreview();
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseMediaPreview();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.universalPreviewFetchingError.setVisibility(View.GONE);
        controllerBinding.play.setOnClickListener(this::handlePlayClicked);
        controllerBinding.rewind.setOnClickListener(this::handleRewindClicked);
        if (savedInstanceState != null) {
            isPlayWhenReady = savedInstanceState.getBoolean(EXTRA_IS_PLAYING);
            playerPosition = savedInstanceState.getLong(EXTRA_POSITION_MS);
        }
        // The host activity's pager, if it has one, gets the dark background behind the player.
        View viewById = requireActivity().findViewById(R.id.image_pager);
        if (viewById != null) {
            viewById.setBackgroundColor(requireContext().getColor(R.color.colorPrimaryDark));
        }
    }

    @Override
    public void retry() {
        // The replacement is built before the old player is released so that the old player's
        // position and play intent can still be copied. For example, an old player at 42000 ms and
        // playing gives a new player seeked to 42000 ms that starts once prepared.
        SimpleExoPlayer newPlayer = mediaPreviewHelper.createPlayer(getContext());
        newPlayer.seekToDefaultPosition();
        // Storing the position in playerPosition matters because prepareMediaSource seeks to this
        // field after prepare, not to the new player's own position.
        playerPosition = player.getCurrentPosition();
        newPlayer.seekTo(playerPosition);
        newPlayer.setPlayWhenReady(this.player.getPlayWhenReady());
        player.release();
        player = newPlayer;
        // Preparing goes through prepareMediaSource, which adds a fresh error listener to the new
        // player.
        preparePlayer();
        binding.playerView.setPlayer(player);
        binding.universalPreviewFetchingError.setVisibility(View.GONE);
    }

    private void createHelper() {
        HlsRepository hlsRepo = new HlsRepository(FileSystemServiceProvider.getInstance().getService());
        mediaPreviewHelper = new PreviewPlayer(getContext(), hlsRepo, accessTokenProvider, getUrl());
    }

    /**
     * Builds a new listener for each prepare; errorDelegate lets the error views call retry() on
     * this fragment.
     */
    private Player.Listener errorListener() {
        MediaPreview errorDelegate = this;
        return new Player.Listener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerError(PlaybackException playbackError) {
                // The player reports its errors as ExoPlaybackException.
                ExoPlaybackException error = (ExoPlaybackException) playbackError;
                // Clears any earlier error content so that repeated errors do not stack views.
                binding.universalPreviewFetchingError.removeAllViews();
                boolean fileDeleted = false;
                boolean tryAgainSuggested = false;

                // 404 means the file is gone; server errors and timeouts are worth retrying
                if (error.type == 0 && error.getSourceException() instanceof HttpDataSource.InvalidResponseCodeException) {
                    // For example, 503 suggests trying again, 404 shows the file-deleted view, and
                    // 403 shows the plain error without a retry suggestion.
                    int code = ((HttpDataSource.InvalidResponseCodeException) error.getSourceException()).responseCode;
                    tryAgainSuggested = code >= 500;
                    fileDeleted = code == 404;
                } else if (error.getCause() instanceof HttpDataSource.HttpDataSourceException) {
                    Throwable cause = error.getCause().getCause();
                    if (cause instanceof UnknownHostException) {
                        // When the host can't be resolved, the handler returns early: no error
                        // view is shown and no event is logged.
                        return;
                    } else if (cause instanceof SocketTimeoutException) {
                        tryAgainSuggested = true;
                    }
                }

                if (fileDeleted) {
                    FetchingErrorView.loadingErrorFileDeleted(LayoutInflater.from(getActivity()), binding.universalPreviewFetchingError, errorDelegate);
                } else {
                    FetchingErrorView.loadingError(LayoutInflater.from(getActivity()), binding.universalPreviewFetchingError, errorDelegate, tryAgainSuggested);
                }
                // The error view was hidden by onViewCreated, initializePlayer or retry, and is
                // shown only from this point.
                binding.universalPreviewFetchingError.setVisibility(View.VISIBLE);

                // The preview-error analytics event is logged only for viewers with view-only
                // permission.
                if (isViewerOnlyPermission()) {
                    ViewOnlyEvents.createFilePreviewError();
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_BUFFERING) {
                    binding.playerProgressBar.setVisibility(View.VISIBLE);
                } else {
                    binding.playerProgressBar.setVisibility(View.GONE);
                }
                // The controller is hidden while playback is active and shown when paused or
                // ended; the visibility listener applies the same rule.
                if (player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED) {
                    binding.playerView.hideController();
                } else {
                    binding.playerView.showController();
                }
                updateAudioIconVisibility();
                updateRewindVisbility();
            }

            @Override
            public void onTracksChanged(Tracks tracks) {

            }
        };
    }

    /**
     * Both buttons are hidden after a tap; updateRewindVisbility brings one of them back on the
     * next state change.
     */
    private void hideControllerButtons() {
        controllerBinding.play.setVisibility(View.GONE);
        controllerBinding.rewind.setVisibility(View.GONE);
    }

    /**
     * The player is created before the listener and visibility updates, because all of them read
     * the player.
     */
    private void initializeMediaPreview() {
        EventBus.getDefault().register(this);
        initializePlayer();
        setControllerVisibilityListener();
        updateAudioIconVisibility();
        updateRewindVisbility();
    }

    private void initializePlayer() {
        player = mediaPreviewHelper.createPlayer(getContext());
        player.seekToDefaultPosition();
        // Play intent is set before prepare so that playback begins by itself once the media is
        // ready.
        player.setPlayWhenReady(isPlayWhenReady);
        preparePlayer();
        player.seekTo(playerPosition);
        binding.playerView.setPlayer(player);
        binding.universalPreviewFetchingError.setVisibility(View.GONE);
    }

    private boolean isViewerOnlyPermission() {
        // Missing arguments count as not view-only.
        return getArguments() != null && getArguments().getBoolean(EXTRA_VIEWER_ONLY_PERMISSION, false);
    }

    private void handlePlayClicked(View v) {
        player.play();
        hideControllerButtons();
    }

    private void handleRewindClicked(View v) {
        // Rewind restarts from the beginning; it is the button offered once playback has ended.
        player.seekTo(0);
        player.play();
        hideControllerButtons();
    }

    /**
     * Returns a Kotlin Unit so that the method can serve as the helper's callback; the null return
     * carries no value.
     */
    private Unit prepareMediaSource(MediaSource mediaSource) {
        player.addListener(errorListener());
        player.prepare(mediaSource);
        // Seeks to the position stored at the last stop, restore or retry, not to the current
        // player's position.
        player.seekTo(playerPosition);
        if (isViewerOnlyPermission()) {
            ViewOnlyEvents.createFilePreview();
        }
        return null;
    }

    private boolean pausePlayerOnTouch(View view, MotionEvent event) {
        // The first touch-down while playing pauses playback and consumes the event. When already
        // paused, the touch passes on to the player view.
        if (event.getAction() == MotionEvent.ACTION_DOWN && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            return true;
        }
        return false;
    }

    private void preparePlayer() {
        // The video feature flag is read again on every prepare, so each retry and start uses its
        // current value.
        boolean isVideoEnabled = ServiceLocator.getLegacyCurrentUserPrefsManager().get(VideoFlag.VideoServiceEnabled.INSTANCE);
        mediaPreviewHelper.preparePlayer(isVideoEnabled, getEid(), this::prepareMediaSource);
    }

    private void releaseMediaPreview() {
        // Both values are captured before release, so that the next onStart resumes from the same
        // point.
        isPlayWhenReady = player.getPlayWhenReady();
        playerPosition = player.getCurrentPosition();
        player.release();
        EventBus.getDefault().unregister(this);
    }

    private void saveState(Bundle outState, Player player) {
        if (player != null) {
            outState.putBoolean(EXTRA_IS_PLAYING, player.getPlayWhenReady());
            outState.putLong(EXTRA_POSITION_MS, player.getCurrentPosition());
        }
    }

    private void setControllerVisibilityListener() {
        // On every controller visibility change, the same rule is re-applied: hidden during active
        // playback, shown otherwise. The host activity is told which state was chosen.
        binding.playerView.setControllerVisibilityListener(visibility -> {
            updateAudioIconVisibility();
            updateRewindVisbility();
            if (player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED) {
                binding.playerView.hideController();
                // The host activity is told only if it implements UiVisibilityController.
                if (getActivity() instanceof UiVisibilityController) {
                    ((UiVisibilityController) getActivity()).uiVisibilityHide();
                }
            } else {
                binding.playerView.showController();
                if (getActivity() instanceof UiVisibilityController) {
                    ((UiVisibilityController) getActivity()).uiVisibilityShow();
                }
            }
        });
        binding.playerView.setOnTouchListener(this::pausePlayerOnTouch);
    }

    private void updateAudioIconVisibility() {
        // The music icon shows only for music files while playback is active; video always hides
        // it.
        if (getArguments().getBoolean(EXTRA_IS_MUSIC, false)) {
            if (player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED) {
                binding.musicIconOverController.setVisibility(View.VISIBLE);
            } else {
                binding.musicIconOverController.setVisibility(View.GONE);
            }
        } else {
            binding.musicIconOverController.setVisibility(View.GONE);
        }
    }

    private void updateRewindVisbility() {

        // At the end of playback, rewind replaces play, and play intent is cleared. This makes the
        // controller checks treat the player as paused, and releaseMediaPreview then stores false.
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            controllerBinding.rewind.setVisibility(View.VISIBLE);
            controllerBinding.play.setVisibility(View.GONE);
            player.setPlayWhenReady(false);
        } else {
            controllerBinding.rewind.setVisibility(View.GONE);
            controllerBinding.play.setVisibility(View.VISIBLE);
        }
    }
}
