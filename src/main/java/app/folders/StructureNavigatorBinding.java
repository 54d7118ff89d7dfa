/*
 * Binds the structure navigator screen: a ConstraintLayout root, two labels, a button, a
 * RecyclerView, a snackbar host, a horizontal scroll holder, and a nested binding for an included
 * offline-info card. As in the other bindings, inflate inflates the layout without attaching it,
 * optionally adds it to the parent, then hands it to bind. bind checks seven ids in a fixed order
 * and throws on the first absent one. The offline card is resolved as a plain View and then
 * wrapped by ViewOfflineInfoBinding.bind, so callers reach the card itself through
 * offlineInfo.getRoot().
 */
package app.folders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources3.LayoutResources;
import app.resources3.ResourceIds;

public final class StructureNavigatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentFolder;

  @NonNull
  public final TextView currentFolderLabel;

  @NonNull
  public final MaterialButton goToSelected;

  /**
   * Holds a binding, not a view; the card is offlineInfo.getRoot().
   */
  @NonNull
  public final ViewOfflineInfoBinding offlineInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final HorizontalScrollView structureListingHolder;

  private StructureNavigatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentFolder, @NonNull TextView currentFolderLabel,
      @NonNull MaterialButton goToSelected, @NonNull ViewOfflineInfoBinding offlineInfo,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout snackbarContainer,
      @NonNull HorizontalScrollView structureListingHolder) {
    this.rootView = rootView;
    this.currentFolder = currentFolder;
    this.currentFolderLabel = currentFolderLabel;
    this.goToSelected = goToSelected;
    this.offlineInfo = offlineInfo;
    this.recyclerView = recyclerView;
    this.snackbarContainer = snackbarContainer;
    this.structureListingHolder = structureListingHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StructureNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the fragment layout is inflated without parent layout params and
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StructureNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the fragment root rather than the
    // parent; attaching is done by addView below.
    View root = inflater.inflate(LayoutResources.structure_navigator_fragment, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StructureNavigatorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each null check breaks out with id left at that lookup. For example, if recycler_view and
    // snackbar_container are both absent, id stays at recycler_view, which is the only one
    // reported.
    missingId: {
      id = ResourceIds.current_folder;
      TextView currentFolder = ViewBindings.findChildViewById(rootView, id);
      if (currentFolder == null) {
        break missingId;
      }

      id = ResourceIds.current_folder_label;
      TextView currentFolderLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentFolderLabel == null) {
        break missingId;
      }

      id = ResourceIds.go_to_selected;
      MaterialButton goToSelected = ViewBindings.findChildViewById(rootView, id);
      if (goToSelected == null) {
        break missingId;
      }

      id = ResourceIds.offline_info;
      // Looked up as a plain View; its concrete type is checked by the nested binding's cast, not
      // here.
      View offlineInfo = ViewBindings.findChildViewById(rootView, id);
      if (offlineInfo == null) {
        break missingId;
      }
      // Wrapping happens only after the null check. A view of another type at this id fails with
      // ClassCastException inside ViewOfflineInfoBinding.bind, not with the missing-view message.
      ViewOfflineInfoBinding binding_offlineInfo = ViewOfflineInfoBinding.bind(offlineInfo);

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = ResourceIds.structure_listing_holder;
      HorizontalScrollView structureListingHolder = ViewBindings.findChildViewById(rootView, id);
      if (structureListingHolder == null) {
        break missingId;
      }

      // The fragment layout's root must be a ConstraintLayout, or this cast throws.
      return new StructureNavigatorBinding((ConstraintLayout) rootView, currentFolder,
          currentFolderLabel, goToSelected, binding_offlineInfo, recyclerView, snackbarContainer,
          structureListingHolder);
    }
    // Reports the id in "package:id/entry" form, such as the entry go_to_selected when the button
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
