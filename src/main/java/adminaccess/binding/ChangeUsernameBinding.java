/*
 * Binds the change-username fragment layout to typed fields for its username input layout, the
 * edit field inside it and its toolbar. inflate builds the layout and passes the root to bind.
 * bind looks up each view by id in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.adminaccess.AdminAccessLayouts;
import com.welsafen.adminaccess.AdminAccessViewIds;
import com.welsafen.uicomponents.views.WelsafenTextInputLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class ChangeUsernameBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WelsafenTextInputLayout textInputUsernameLayout;

  @NonNull
  public final TextInputEditText textUsername;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so it is reached only from bind once all three views are known to exist.
   */
  private ChangeUsernameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WelsafenTextInputLayout textInputUsernameLayout,
      @NonNull TextInputEditText textUsername, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.textInputUsernameLayout = textInputUsernameLayout;
    this.textUsername = textUsername;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters come from parent, then
    // attaches by hand only when asked. In that case parent must be non-null.
    View root = inflater.inflate(AdminAccessLayouts.fragment_change_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeUsernameBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = AdminAccessViewIds.text_input_username_layout;
      WelsafenTextInputLayout textInputUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputUsernameLayout == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_username;
      TextInputEditText textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = AdminAccessViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root throws
      // ClassCastException here.
      return new ChangeUsernameBinding((CoordinatorLayout) rootView, textInputUsernameLayout,
          textUsername, toolbar);
    }
    // Reached only via a break, with id holding the lookup that failed. For example, a root
    // without a toolbar reports the toolbar id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
