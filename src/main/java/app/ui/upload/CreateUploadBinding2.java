/*
 * View binding for the create-upload fragment layout. inflate creates the hierarchy and hands it
 * to bind, which looks up a progress bar and two included layouts by ID and wraps each included
 * layout in its own binding class. bind stops at the first ID with no view and throws a
 * NullPointerException that names it.
 */
package app.ui.upload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layouts;
import app.resources.ViewIds;

public final class CreateUploadBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CreateUploadBinding mainContentCreateUpload;

  @NonNull
  public final ProgressBar progressCreateUpdate;

  @NonNull
  public final CreateUploadTemplatesBinding templatesContentCreateUpload;

  private CreateUploadBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull CreateUploadBinding mainContentCreateUpload,
      @NonNull ProgressBar progressCreateUpdate,
      @NonNull CreateUploadTemplatesBinding templatesContentCreateUpload) {
    this.rootView = rootView;
    this.mainContentCreateUpload = mainContentCreateUpload;
    this.progressCreateUpdate = progressCreateUpdate;
    this.templatesContentCreateUpload = templatesContentCreateUpload;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateUploadBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateUploadBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself; parent only
    // supplies layout params, and attaching is done below.
    View root = inflater.inflate(Layouts.fragment_create_upload, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateUploadBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the ID that was not
    // found.
    missingId: {
      id = ViewIds.main_content_create_upload;
      View mainContentCreateUpload = ViewBindings.findChildViewById(rootView, id);
      if (mainContentCreateUpload == null) {
        break missingId;
      }
      CreateUploadBinding binding_mainContentCreateUpload = CreateUploadBinding.bind(mainContentCreateUpload);

      id = ViewIds.progress_create_update;
      ProgressBar progressCreateUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressCreateUpdate == null) {
        break missingId;
      }

      id = ViewIds.templates_content_create_upload;
      View templatesContentCreateUpload = ViewBindings.findChildViewById(rootView, id);
      if (templatesContentCreateUpload == null) {
        break missingId;
      }
      CreateUploadTemplatesBinding binding_templatesContentCreateUpload = CreateUploadTemplatesBinding.bind(templatesContentCreateUpload);

      // The cast assumes the layout root is a CoordinatorLayout; any other root throws
      // ClassCastException here.
      return new CreateUploadBinding2((CoordinatorLayout) rootView, binding_mainContentCreateUpload,
          progressCreateUpdate, binding_templatesContentCreateUpload);
    }
    // getResourceName turns the numeric ID into its resource name for the message, and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
