/*
 * Binds the autoupload preview activity layout, a ConstraintLayout root holding a toolbar and an
 * included image preview. Both inflate methods end in bind, which resolves each child by ID and
 * wraps the included preview in its own ImagePreviewBinding. It throws if either child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class AutouploadPreviewActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImagePreviewBinding autoupladPreviewView;

  @NonNull
  public final Toolbar toolbar;

  private AutouploadPreviewActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImagePreviewBinding autoupladPreviewView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.autoupladPreviewView = autoupladPreviewView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutouploadPreviewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutouploadPreviewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.autoupload_preview_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutouploadPreviewActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      id = R.id.autouplad_preview_view;
      // The included preview is found as a plain View because it is turned into a nested binding
      // instead of being stored directly.
      View autoupladPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (autoupladPreviewView == null) {
        break missingId;
      }
      // The nested binding is built from the view already in this tree and gives access to the
      // preview's own children through the autoupladPreviewView field.
      ImagePreviewBinding binding_autoupladPreviewView = ImagePreviewBinding.bind(autoupladPreviewView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AutouploadPreviewActivityLayoutBinding((ConstraintLayout) rootView,
          binding_autoupladPreviewView, toolbar);
    }
    // getResourceName turns the failed numeric ID into a readable resource name for the message.
    // id is the preview ID or the toolbar ID, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
