/*
 * Binds the change role error dialog layout, a LinearLayout holding a divided recycler and two
 * text views, to typed fields. Inflation always goes through bind, which looks up the three
 * children one after another and constructs the binding only after all are found. The first lookup
 * that fails ends the search and raises a NullPointerException naming that ID.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.views.DividedRecyclerView;

import com.welsafen.adminaccess.AdminAccessViewIds;

public final class DialogChangeRoleErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividedRecyclerView recycler;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textMessageSuccess;

  private DialogChangeRoleErrorBinding(@NonNull LinearLayout rootView,
      @NonNull DividedRecyclerView recycler, @NonNull TextView textMessage,
      @NonNull TextView textMessageSuccess) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.textMessage = textMessage;
    this.textMessageSuccess = textMessageSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeRoleErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeRoleErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.welsafen.adminaccess.AdminAccessLayouts.dialog_change_role_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeRoleErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return with id still set to the
    // missing view; for example, if text_message is absent, id holds that ID, not recycler's.
    missingId: {
      id = AdminAccessViewIds.recycler;
      DividedRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_message_success;
      TextView textMessageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textMessageSuccess == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException when bind is given a view
      // of another type.
      return new DialogChangeRoleErrorBinding((LinearLayout) rootView, recycler, textMessage,
          textMessageSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
