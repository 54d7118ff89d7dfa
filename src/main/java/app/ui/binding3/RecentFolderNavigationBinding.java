/*
 * Gives typed access to the recent-folder layout, whose FrameLayout root holds a list and an
 * included sub-layout. inflate loads the layout unattached, optionally adds it to a parent, and
 * passes the root to bind. bind finds the included container by ID and wraps it in its own nested
 * binding before looking up the RecyclerView. The first ID not found is reported in a
 * NullPointerException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

public final class RecentFolderNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, so the included layout's own children are
   * reached through this object.
   */
  @NonNull
  public final NoRecentFoldersFoundBinding noRecentFoldersFoundContainer;

  @NonNull
  public final RecyclerView recyclerViewRecentFolders;

  private RecentFolderNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull NoRecentFoldersFoundBinding noRecentFoldersFoundContainer,
      @NonNull RecyclerView recyclerViewRecentFolders) {
    this.rootView = rootView;
    this.noRecentFoldersFoundContainer = noRecentFoldersFoundContainer;
    this.recyclerViewRecentFolders = recyclerViewRecentFolders;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentFolderNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentFolderNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root; a null
    // parent with attachToParent true would throw at addView.
    View root = inflater.inflate(LayoutResources.fragment_recent_folder_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentFolderNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.no_recent_folders_found_container;
      View noRecentFoldersFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (noRecentFoldersFoundContainer == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView lookup, so a problem inside the included
      // layout is raised by that binding before this method checks its remaining ID.
      NoRecentFoldersFoundBinding binding_noRecentFoldersFoundContainer = NoRecentFoldersFoundBinding.bind(noRecentFoldersFoundContainer);

      id = ResourceIds.recycler_view_recent_folders;
      RecyclerView recyclerViewRecentFolders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecentFolders == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded; the root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new RecentFolderNavigationBinding((FrameLayout) rootView,
          binding_noRecentFoldersFoundContainer, recyclerViewRecentFolders);
    }
    // id still holds the lookup that failed, so the message names either the container or the
    // RecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
