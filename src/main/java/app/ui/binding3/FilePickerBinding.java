/*
 * Inflates the fragment_file_picker layout and resolves its child views into typed public fields,
 * so callers reach each widget without doing their own lookups. inflate creates the view tree and
 * hands its root to bind. bind looks up each required id in a fixed order, wraps three included
 * sub-layouts in their own binding types, and builds an instance only once every lookup has
 * succeeded. If any id is not found, bind throws a NullPointerException naming that resource, so a
 * binding is never returned with a missing field.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

/**
 * Holds the root RelativeLayout and thirteen descendants. Every field is final and set once by the
 * private constructor, so the references stay fixed for the life of the instance.
 */
public final class FilePickerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button changeLocation;

  /**
   * Not a widget but the binding of an included layout, built in bind from the view found under
   * layout_choosen_area_container; the next two fields are of the same kind.
   */
  @NonNull
  public final GeocodeItemBinding layoutChoosenAreaContainer;

  @NonNull
  public final UploadToFolderLayoutBinding layoutUploadToFolder;

  @NonNull
  public final NoPermissionsContainerBinding noPermissionsContainer;

  @NonNull
  public final LinearLayout noPhotosFoundViewContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewSmartFolderPhotos;

  @NonNull
  public final TextView textPhotosFromArea;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final Button uploadFiles;

  @NonNull
  public final LinearLayout uploadToFolderContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FilePickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull Button changeLocation, @NonNull GeocodeItemBinding layoutChoosenAreaContainer,
      @NonNull UploadToFolderLayoutBinding layoutUploadToFolder,
      @NonNull NoPermissionsContainerBinding noPermissionsContainer,
      @NonNull LinearLayout noPhotosFoundViewContainer, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerViewSmartFolderPhotos, @NonNull TextView textPhotosFromArea,
      @NonNull TextView textView2, @NonNull LinearLayout toolbar, @NonNull Button uploadFiles,
      @NonNull LinearLayout uploadToFolderContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changeLocation = changeLocation;
    this.layoutChoosenAreaContainer = layoutChoosenAreaContainer;
    this.layoutUploadToFolder = layoutUploadToFolder;
    this.noPermissionsContainer = noPermissionsContainer;
    this.noPhotosFoundViewContainer = noPhotosFoundViewContainer;
    this.progress = progress;
    this.recyclerViewSmartFolderPhotos = recyclerViewSmartFolderPhotos;
    this.textPhotosFromArea = textPhotosFromArea;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.uploadFiles = uploadFiles;
    this.uploadToFolderContainer = uploadToFolderContainer;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with no parent, the inflater does
   * not turn the root's XML layout attributes into LayoutParams.
   */
  @NonNull
  public static FilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root itself;
   * passing parent still lets the inflater build LayoutParams that suit that parent. parent must
   * be non-null whenever attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static FilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_file_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing view fails here after the
    // root may already sit in parent.
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout, because it is cast to one when the instance is
   * built; any other type throws a ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static FilePickerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and landing on
    // the throw below. Lookups run in a fixed order, so when several views are missing only the
    // first one checked is reported; with both progress and toolbar absent, the message names
    // progress.
    missingId: {
      // View and its ID(s): backButton
      id = ResourceIds.backButton;
      // findChildViewById searches rootView's descendants and returns null when none has this id;
      // the cast assumes the view with this id is an ImageView.
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // View and its ID(s): change_location
      id = ResourceIds.change_location;
      Button changeLocation = (Button) ViewBindings.findChildViewById(rootView, id);
      if (changeLocation == null) {
        break missingId;
      }

      // View and its ID(s): layout_choosen_area_container
      id = ResourceIds.layout_choosen_area_container;
      // Found as a plain View because it is the root of an included layout, which is wrapped by
      // its own binding next.
      View layoutChoosenAreaContainerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoosenAreaContainerView == null) {
        break missingId;
      }
      // Runs only after the null check above, so GeocodeItemBinding.bind is never given a null
      // view.
      GeocodeItemBinding layoutChoosenAreaContainer = GeocodeItemBinding.bind(layoutChoosenAreaContainerView);

      // View and its ID(s): layoutUploadToFolder
      id = ResourceIds.layoutUploadToFolder;
      View layoutUploadToFolderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadToFolderView == null) {
        break missingId;
      }
      UploadToFolderLayoutBinding layoutUploadToFolder = UploadToFolderLayoutBinding.bind(layoutUploadToFolderView);

      // View and its ID(s): no_permissions_container
      id = ResourceIds.no_permissions_container;
      View noPermissionsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsContainerView == null) {
        break missingId;
      }
      NoPermissionsContainerBinding noPermissionsContainer = NoPermissionsContainerBinding.bind(noPermissionsContainerView);

      // View and its ID(s): noPhotosFoundViewContainer
      id = ResourceIds.noPhotosFoundViewContainer;
      LinearLayout noPhotosFoundViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noPhotosFoundViewContainer == null) {
        break missingId;
      }

      // View and its ID(s): progress
      id = ResourceIds.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // View and its ID(s): recycler_view_smart_folder_photos
      id = ResourceIds.recycler_view_smart_folder_photos;
      RecyclerView recyclerViewSmartFolderPhotos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSmartFolderPhotos == null) {
        break missingId;
      }

      // View and its ID(s): textPhotosFromArea
      id = ResourceIds.textPhotosFromArea;
      TextView textPhotosFromArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPhotosFromArea == null) {
        break missingId;
      }

      // View and its ID(s): textView2
      id = ResourceIds.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // View and its ID(s): toolbar
      id = ResourceIds.toolbar;
      LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // View and its ID(s): upload_files
      id = ResourceIds.upload_files;
      Button uploadFiles = (Button) ViewBindings.findChildViewById(rootView, id);
      if (uploadFiles == null) {
        break missingId;
      }

      // View and its ID(s): upload_to_folder_container
      id = ResourceIds.upload_to_folder_container;
      LinearLayout uploadToFolderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadToFolderContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new FilePickerBinding((RelativeLayout) rootView, backButton, changeLocation,
          layoutChoosenAreaContainer, layoutUploadToFolder, noPermissionsContainer,
          noPhotosFoundViewContainer, progress, recyclerViewSmartFolderPhotos, textPhotosFromArea,
          textView2, toolbar, uploadFiles, uploadToFolderContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required id fails here, at bind time, rather than later at the first access of a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
