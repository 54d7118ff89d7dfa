/*
 * Binds the universal preview fetching layout, a LinearLayout root with a toolbar and a
 * LinearLayout container. Inflation always runs through bind, which checks the toolbar first and
 * then the container. It throws a NullPointerException named after the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class UniversalPreviewActivityFetchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout universalPreviewActivityFetchingContainer;

  private UniversalPreviewActivityFetchingBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull LinearLayout universalPreviewActivityFetchingContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.universalPreviewActivityFetchingContainer = universalPreviewActivityFetchingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalPreviewActivityFetchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalPreviewActivityFetchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    View root = inflater.inflate(R.layout.universal_preview_activity_fetching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalPreviewActivityFetchingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      // R.id.toolbar is also used by the display and autoupload preview layouts, but each binding
      // searches only its own root, so the shared ID does not clash.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.universal_preview_activity_fetching_container;
      LinearLayout universalPreviewActivityFetchingContainer = ViewBindings.findChildViewById(rootView, id);
      if (universalPreviewActivityFetchingContainer == null) {
        break missingId;
      }

      // Both references are captured before construction, so the binding never holds a partial set
      // of views.
      return new UniversalPreviewActivityFetchingBinding((LinearLayout) rootView, toolbar,
          universalPreviewActivityFetchingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
