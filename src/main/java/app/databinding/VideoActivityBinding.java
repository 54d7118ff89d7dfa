/*
 * Wraps the video_activity layout: a MonoscopicView and an included sub-layout, which gets its own
 * VideoUiBinding. bind takes the root as activityRoot, binds the include and then finds the video
 * view. It throws a NullPointerException with the id of the first view missing. Both inflate
 * overloads route through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.welsafen.mobile.vr.rendering.MonoscopicView;

public final class VideoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout activityRoot;

  /**
   * A nested binding; its getRoot() gives the included view.
   */
  @NonNull
  public final VideoUiBinding videoUiInclude;

  @NonNull
  public final MonoscopicView videoView;

  private VideoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull VideoUiBinding videoUiInclude,
      @NonNull MonoscopicView videoView) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.videoUiInclude = videoUiInclude;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the branch below attaches and then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    missingId: {
      // Taken by cast, not lookup; a root that is not a LinearLayout throws ClassCastException
      // before any child is searched.
      LinearLayout activityRoot = (LinearLayout) rootView;

      // The include is checked before the video view, so when both are missing, the include's id
      // is reported.
      id = R.id.video_ui_include;
      View videoUiInclude = ViewBindings.findChildViewById(rootView, id);
      if (videoUiInclude == null) {
        break missingId;
      }
      // VideoUiBinding.bind casts the view it gets, so the included view must be a VideoUiView or
      // this line throws ClassCastException.
      VideoUiBinding binding_videoUiInclude = VideoUiBinding.bind(videoUiInclude);

      id = R.id.video_view;
      MonoscopicView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoActivityBinding((LinearLayout) rootView, activityRoot,
          binding_videoUiInclude, videoView);
    }
    // id holds the lookup that failed, reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
