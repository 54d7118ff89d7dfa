/*
 * Binds the bottom bar frame layout, a LinearLayout root wrapping one FileSyncProgressView. It is
 * used on its own through inflate, and also nested: FragmentHomepageBinding.bind calls this bind
 * on its included bottom bar. bind looks up the progress view by ID and throws if it is absent, so
 * a returned binding always holds both references.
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
import com.welsafen.uicomponents.views.progress.FileSyncProgressView;

public final class BottomBarFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FileSyncProgressView fileSyncProgressViewOldUpload;

  private BottomBarFrameBinding(@NonNull LinearLayout rootView,
      @NonNull FileSyncProgressView fileSyncProgressViewOldUpload) {
    this.rootView = rootView;
    this.fileSyncProgressViewOldUpload = fileSyncProgressViewOldUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_bar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarFrameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      id = R.id.file_sync_progress_view_old_upload;
      // The lookup searches the root's descendants, so the progress view may sit at any depth
      // under the LinearLayout.
      FileSyncProgressView fileSyncProgressViewOldUpload = ViewBindings.findChildViewById(rootView, id);
      if (fileSyncProgressViewOldUpload == null) {
        break missingId;
      }

      // A null result never reaches the constructor, because the labeled break jumps past this
      // return.
      return new BottomBarFrameBinding((LinearLayout) rootView, fileSyncProgressViewOldUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
