/*
 * Binds the universal_preview_video layout: a FrameLayout root holding an icon ImageView, a
 * ProgressBar, an ExoPlayer PlayerView and a LinearLayout for a fetching error. bind checks the
 * four children in that order and returns a binding only when all are present. Otherwise it throws
 * with the resource name of the first missing one. inflate creates the tree and passes it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class UniversalPreviewVideoBinding implements ViewBinding {
    public final ImageView musicIconOverController;
    public final ProgressBar playerProgressBar;
    /**
     * bind only finds this view; nothing here attaches a player to it.
     */
    public final PlayerView playerView;
    private final FrameLayout rootView;
    public final LinearLayout universalPreviewFetchingError;

    private UniversalPreviewVideoBinding(FrameLayout rootView, ImageView musicIconOverController, ProgressBar playerProgressBar, PlayerView playerView, LinearLayout universalPreviewFetchingError) {
        this.rootView = rootView;
        this.musicIconOverController = musicIconOverController;
        this.playerProgressBar = playerProgressBar;
        this.playerView = playerView;
        this.universalPreviewFetchingError = universalPreviewFetchingError;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static UniversalPreviewVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the parent only lends layout params. addView attaches the root when
     * attachToParent is true, which requires a non-null parent.
     */
    public static UniversalPreviewVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.universal_preview_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UniversalPreviewVideoBinding bind(View rootView) {
        // Starts at the first checked id and is overwritten in each else branch as checks fail
        // further down.
        int missingViewId = R.id.music_icon_over_controller;
        ImageView musicIconOverController = (ImageView) ViewBindings.findChildViewById(rootView, R.id.music_icon_over_controller);
        if (musicIconOverController != null) {
            int playerProgressBarId = R.id.player_progress_bar;
            ProgressBar playerProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.player_progress_bar);
            if (playerProgressBar != null) {
                int playerViewId = R.id.player_view;
                // Casting to ExoPlayer's PlayerView means a view with this id of any other type
                // raises ClassCastException rather than the missing-view error.
                PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.player_view);
                if (playerView != null) {
                    int universalPreviewFetchingErrorId = R.id.universal_preview_fetching_error;
                    LinearLayout universalPreviewFetchingError = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.universal_preview_fetching_error);
                    if (universalPreviewFetchingError != null) {
                        // The only return path, reached after all four lookups succeed, with the
                        // root cast to FrameLayout.
                        return new UniversalPreviewVideoBinding((FrameLayout) rootView, musicIconOverController, playerProgressBar, playerView, universalPreviewFetchingError);
                    }
                    missingViewId = universalPreviewFetchingErrorId;
                } else {
                    missingViewId = playerViewId;
                }
            } else {
                missingViewId = playerProgressBarId;
            }
        }
        // Reached only when a lookup returned null. missingViewId then holds that lookup's id, for
        // example player_view if the player is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId)));
    }
}
