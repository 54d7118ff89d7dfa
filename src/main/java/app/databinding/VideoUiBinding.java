/*
 * Wraps the video_ui layout, whose root is itself a VideoUiView, so no child lookups are needed.
 * bind checks for null and casts the root, and the binding exposes that one view as both getRoot()
 * and videoUiView. Both inflate overloads route through bind, and VideoActivityBinding also calls
 * bind on its included view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;
import com.welsafen.mobile.vr.rendering.VideoUiView;

public final class VideoUiBinding implements ViewBinding {
  @NonNull
  private final VideoUiView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final VideoUiView videoUiView;

  private VideoUiBinding(@NonNull VideoUiView rootView, @NonNull VideoUiView videoUiView) {
    this.rootView = rootView;
    this.videoUiView = videoUiView;
  }

  @Override
  @NonNull
  public VideoUiView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false; the branch below attaches and then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoUiBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check makes a null root
    // fail with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a VideoUiView throws ClassCastException here.
    VideoUiView videoUiView = (VideoUiView) rootView;

    return new VideoUiBinding((VideoUiView) rootView, videoUiView);
  }
}
