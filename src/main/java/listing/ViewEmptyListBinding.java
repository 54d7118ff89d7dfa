/*
 * Binds the empty list layout: a ConstraintLayout root with an image and an info text. inflate
 * inflates it detached, adds it to parent if asked, then bind finds both children by id. A missing
 * child makes bind throw a NullPointerException naming the first one absent.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.LayoutResources;
import com.welsafen.uicomponents.UiComponentIds;

public final class ViewEmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyListImg;

  @NonNull
  public final TextView emptyListInfo;

  private ViewEmptyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyListImg, @NonNull TextView emptyListInfo) {
    this.rootView = rootView;
    this.emptyListImg = emptyListImg;
    this.emptyListInfo = emptyListInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, the view is detached and its root layout params from XML are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root for bind. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(LayoutResources.view_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The image is checked first, so a layout missing both children reports empty_list_img.
    missingId: {
      id = UiComponentIds.empty_list_img;
      ImageView emptyListImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImg == null) {
        break missingId;
      }

      id = UiComponentIds.empty_list_info;
      TextView emptyListInfo = ViewBindings.findChildViewById(rootView, id);
      if (emptyListInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewEmptyListBinding((ConstraintLayout) rootView, emptyListImg, emptyListInfo);
    }
    // getResourceName gives the id's package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
