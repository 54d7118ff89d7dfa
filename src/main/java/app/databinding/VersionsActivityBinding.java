/*
 * Wraps the versions screen in a typed holder for a toolbar and a FrameLayout container under a
 * LinearLayout root. inflate builds the detached tree, optionally adds it, then binds; bind
 * resolves both children and throws on the first missing one. Ids come from two R classes: the
 * container from the imported R class, the layout and toolbar from the fully qualified
 * com.welsafen.mobile.R.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sdk.pendo.io.R;

public final class VersionsActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Plain FrameLayout slot; the binding only finds it and does not fill it.
   */
  @NonNull public final FrameLayout container;

  @NonNull public final Toolbar toolbar;

  private VersionsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is named with the fully qualified R class, because the plain R in this
    // file refers to the imported one.
    View root = inflater.inflate(com.welsafen.mobile.R.layout.activity_versions, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionsActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // This id is read from the imported R class, so the container must carry that class's
      // container id for the lookup to succeed.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      // The toolbar id is qualified to com.welsafen.mobile.R, unlike the container id above.
      id = com.welsafen.mobile.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.welsafen.mobile.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new VersionsActivityBinding((LinearLayout) rootView, container, toolbar);
    }
    // getResourceName resolves ids from either R class, so the message names the missing view
    // whichever class its id came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
