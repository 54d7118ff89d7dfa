/*
 * Binds the media_player_controller layout, a FrameLayout root with an ExoPlayer DefaultTimeBar
 * and two ImageViews. The inflate overloads pass the new tree to bind. bind finds the three
 * children by ID in order and builds the binding only if all are present; otherwise it throws with
 * the missing ID's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class MediaPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A DefaultTimeBar from ExoPlayer's UI library under the ID exo_progress, which bind looks up
   * like any other child.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView rewind;

  private MediaPlayerControllerBinding(@NonNull FrameLayout rootView,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView play, @NonNull ImageView rewind) {
    this.rootView = rootView;
    this.exoProgress = exoProgress;
    this.play = play;
    this.rewind = rewind;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPlayerControllerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Any of the three lookups can break out. For example, a layout with exo_progress and play but
    // no rewind leaves id at R.id.rewind, and the message names it.
    missingId: {
      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rewind;
      ImageView rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a FrameLayout for this
      // cast.
      return new MediaPlayerControllerBinding((FrameLayout) rootView, exoProgress, play, rewind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
