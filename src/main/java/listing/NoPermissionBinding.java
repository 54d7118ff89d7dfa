/*
 * Binds a layout whose LinearLayout root holds two TextViews, time_frame_items and
 * time_frame_title: inflate builds the view tree and hands its root to bind, which finds both
 * children or throws for the first one missing.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.ResourceIds;

/**
 * Binding for a time frame header of the recent uploads list: its title and item count.
 */
public final class NoPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeFrameItems;

  @NonNull
  public final TextView timeFrameTitle;

  private NoPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView timeFrameItems, @NonNull TextView timeFrameTitle) {
    this.rootView = rootView;
    this.timeFrameItems = timeFrameItems;
    this.timeFrameTitle = timeFrameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand, because inflating with attach
    // true would return the parent, not the layout root that bind needs; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(com.welsafen.mobile.R.layout.no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPermissionBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view, e.g.
    // time_frame_title when only the items view was found.
    int id;
    missingId: {
      id = ResourceIds.time_frame_items;
      TextView timeFrameItems = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameItems == null) {
        break missingId;
      }

      id = ResourceIds.time_frame_title;
      TextView timeFrameTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new NoPermissionBinding((LinearLayout) rootView, timeFrameItems, timeFrameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
