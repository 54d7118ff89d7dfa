/*
 * Binds the empty state layout into a container the caller supplies, with typed references to a
 * button, an image, and description and title texts. The layout's views are added straight into
 * parent, and bind then searches parent itself. So getRoot() returns that container rather than a
 * view made by the inflater.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.LayoutResources;
import com.welsafen.uicomponents.UiComponentIds;

public final class ViewEmptyStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private ViewEmptyStateBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull ImageView imageState, @NonNull TextView textDescription,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.button = button;
    this.imageState = imageState;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the layout is inflated into it and it becomes the binding's root.
    // A null parent is rejected with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the result to parent, so the lookups run on parent, which
    // also holds any views it had before.
    inflater.inflate(LayoutResources.view_empty_state, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookup order is button, image state, description, title. If both the button and title are
    // missing, button is reported.
    missingId: {
      id = UiComponentIds.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = UiComponentIds.image_state;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = UiComponentIds.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = UiComponentIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ViewEmptyStateBinding(rootView, button, imageState, textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
