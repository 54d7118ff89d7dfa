/*
 * Gives typed access to the autoupload list screen: a RelativeLayout root with a Toolbar, a
 * FrameLayout list container and a LinearLayout bottom bar container. inflate creates the root and
 * passes it to bind. bind finds the three children in order and throws a NullPointerException
 * naming the first absent id, so no field of a built binding is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class AutouploadListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the container itself is held; no view inside it is looked up by this binding.
   */
  @NonNull
  public final LinearLayout autouploadBottomBarContainer;

  @NonNull
  public final FrameLayout autouploadListContainer;

  @NonNull
  public final Toolbar toolbar;

  private AutouploadListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout autouploadBottomBarContainer,
      @NonNull FrameLayout autouploadListContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.autouploadBottomBarContainer = autouploadBottomBarContainer;
    this.autouploadListContainer = autouploadListContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutouploadListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutouploadListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent supplies only layout params. The manual addView
    // below keeps the returned root and the bound root the same view.
    View root = inflater.inflate(R.layout.autoupload_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutouploadListActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.autoupload_bottom_bar_container;
      LinearLayout autouploadBottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (autouploadBottomBarContainer == null) {
        break missingId;
      }

      id = R.id.autoupload_list_container;
      FrameLayout autouploadListContainer = ViewBindings.findChildViewById(rootView, id);
      if (autouploadListContainer == null) {
        break missingId;
      }

      // findChildViewById searches every descendant of the root, so a nested view with this id
      // satisfies the lookup, not only a direct child.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, which throws ClassCastException if bind is given a
      // root of another type.
      return new AutouploadListActivityBinding((RelativeLayout) rootView,
          autouploadBottomBarContainer, autouploadListContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
