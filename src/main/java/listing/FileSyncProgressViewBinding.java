/*
 * Turns the file sync progress layout into a binding with typed references to its progress bar,
 * two text views, toggle icon and ConstraintLayout root. Both inflate overloads end in bind, which
 * does every lookup, so a binding is built only after all required children are found. If one is
 * absent, bind throws a NullPointerException naming the first missing child instead.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.LayoutResources;
import com.welsafen.uicomponents.UiComponentIds;

public final class FileSyncProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarGlobalProgress;

  @NonNull
  public final TextView progressBarRemainingFiles;

  @NonNull
  public final TextView progressBarRemainingSize;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout progressBarRootView;

  @NonNull
  public final ImageView toggleIcon;

  private FileSyncProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarGlobalProgress,
      @NonNull TextView progressBarRemainingFiles, @NonNull TextView progressBarRemainingSize,
      @NonNull ConstraintLayout progressBarRootView, @NonNull ImageView toggleIcon) {
    this.rootView = rootView;
    this.progressBarGlobalProgress = progressBarGlobalProgress;
    this.progressBarRemainingFiles = progressBarRemainingFiles;
    this.progressBarRemainingSize = progressBarRemainingSize;
    this.progressBarRootView = progressBarRootView;
    this.toggleIcon = toggleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSyncProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root element's layout params from XML, and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSyncProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout params. Attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutResources.file_sync_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order. If both remaining size and toggle icon are absent, the
   * message names progress_bar_remaining_size, the one reached first.
   */
  @NonNull
  public static FileSyncProgressViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = UiComponentIds.progress_bar_global_progress;
      ProgressBar progressBarGlobalProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGlobalProgress == null) {
        break missingId;
      }

      id = UiComponentIds.progress_bar_remaining_files;
      TextView progressBarRemainingFiles = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRemainingFiles == null) {
        break missingId;
      }

      id = UiComponentIds.progress_bar_remaining_size;
      TextView progressBarRemainingSize = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRemainingSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      ConstraintLayout progressBarRootView = (ConstraintLayout) rootView;

      id = UiComponentIds.toggle_icon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      return new FileSyncProgressViewBinding((ConstraintLayout) rootView,
          progressBarGlobalProgress, progressBarRemainingFiles, progressBarRemainingSize,
          progressBarRootView, toggleIcon);
    }
    // getResourceName gives the id's package:type/name form, so the message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
