/*
 * Binds the universal preview display layout, a RelativeLayout root containing a toolbar, a
 * toolbar coordinator layout from a third-party UI library, and an inner RelativeLayout container.
 * Both inflate overloads end in bind, which looks up the three children in order and throws a
 * NullPointerException naming the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

public final class UniversalPreviewActivityDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarCoordinatorLayout toolbarCoordinatorLayout;

  @NonNull
  public final RelativeLayout universalPreviewActivityDisplayContainer;

  private UniversalPreviewActivityDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbar, @NonNull ToolbarCoordinatorLayout toolbarCoordinatorLayout,
      @NonNull RelativeLayout universalPreviewActivityDisplayContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarCoordinatorLayout = toolbarCoordinatorLayout;
    this.universalPreviewActivityDisplayContainer = universalPreviewActivityDisplayContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalPreviewActivityDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalPreviewActivityDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.universal_preview_activity_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalPreviewActivityDisplayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the snake_case IDs beside it, so the field keeps the same
      // spelling and a failure message shows id/toolbarCoordinatorLayout.
      id = R.id.toolbarCoordinatorLayout;
      ToolbarCoordinatorLayout toolbarCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.universal_preview_activity_display_container;
      // The container is a separate RelativeLayout below the root, so it needs its own lookup
      // rather than a cast of rootView.
      RelativeLayout universalPreviewActivityDisplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (universalPreviewActivityDisplayContainer == null) {
        break missingId;
      }

      // All three children are non-null by this point, matching the @NonNull fields.
      return new UniversalPreviewActivityDisplayBinding((RelativeLayout) rootView, toolbar,
          toolbarCoordinatorLayout, universalPreviewActivityDisplayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
