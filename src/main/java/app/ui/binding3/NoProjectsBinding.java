/*
 * Holds a typed reference to the single button of the no projects layout, whose root is a
 * LinearLayout. Inflating builds the layout and passes it to bind. bind requires that button to be
 * present and otherwise throws a NullPointerException naming its ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

public final class NoProjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets this field only if a child with ID button_find_out_more is found under the root.
   */
  @NonNull
  public final MaterialButton buttonFindOutMore;

  private NoProjectsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonFindOutMore) {
    this.rootView = rootView;
    this.buttonFindOutMore = buttonFindOutMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.view_no_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoProjectsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.button_find_out_more;
      MaterialButton buttonFindOutMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonFindOutMore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws a
      // ClassCastException here, after the button lookup has already succeeded.
      return new NoProjectsBinding((LinearLayout) rootView, buttonFindOutMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
