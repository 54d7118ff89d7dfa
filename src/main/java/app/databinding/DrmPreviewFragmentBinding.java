/*
 * Binds the drm_preview_fragment layout, whose FrameLayout root doubles as previewContainer and
 * holds a RecyclerView. Inflation goes through bind, which requires only the RecyclerView child.
 * The container field is the root itself, so it needs no lookup and cannot be reported missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class DrmPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView drmPreviewRecyclerView;

  /**
   * Same instance as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final FrameLayout previewContainer;

  private DrmPreviewFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView drmPreviewRecyclerView, @NonNull FrameLayout previewContainer) {
    this.rootView = rootView;
    this.drmPreviewRecyclerView = drmPreviewRecyclerView;
    this.previewContainer = previewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrmPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrmPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when asked; a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.drm_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrmPreviewFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Only one lookup can fail here, so a missing drm_preview_recycler_view is the sole way to
    // reach the throw.
    missingId: {
      id = R.id.drm_preview_recycler_view;
      RecyclerView drmPreviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drmPreviewRecyclerView == null) {
        break missingId;
      }

      // previewContainer is taken from the root instead of being found by ID, so it and getRoot()
      // return the same view.
      FrameLayout previewContainer = (FrameLayout) rootView;

      return new DrmPreviewFragmentBinding((FrameLayout) rootView, drmPreviewRecyclerView,
          previewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
