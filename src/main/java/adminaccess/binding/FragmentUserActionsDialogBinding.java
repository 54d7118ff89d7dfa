/*
 * Turns the fragment_user_actions_dialog layout, rooted at a LinearLayout, into typed references
 * to seven required child views. inflate builds the tree detached, attaches it only on request,
 * and hands the root to bind. bind checks each id in a fixed order and either returns a complete,
 * immutable binding or throws naming the first id it could not find.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.adminaccess.AdminAccessLayouts;
import com.welsafen.adminaccess.AdminAccessViewIds;

import io.getstream.avatarview.AvatarView;

public final class FragmentUserActionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final FrameLayout containerDialogInfo;

  @NonNull
  public final LinearLayout containerUserData;

  /**
   * Typed as RecyclerView, so any RecyclerView subclass placed under this id passes the cast in
   * bind.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textSelectedUsersCount;

  @NonNull
  public final TextView textUserEmail;

  @NonNull
  public final TextView textUserName;

  /**
   * Called only from bind once all seven lookups have succeeded.
   */
  private FragmentUserActionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatar, @NonNull FrameLayout containerDialogInfo,
      @NonNull LinearLayout containerUserData, @NonNull RecyclerView recycler,
      @NonNull TextView textSelectedUsersCount, @NonNull TextView textUserEmail,
      @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.containerDialogInfo = containerDialogInfo;
    this.containerUserData = containerUserData;
    this.recycler = recycler;
    this.textSelectedUsersCount = textSelectedUsersCount;
    this.textUserEmail = textUserEmail;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserActionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params, and the root stays detached until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserActionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if given, only shapes the root's layout params, and
    // addView below does any attaching, which needs a non-null parent.
    View root = inflater.inflate(AdminAccessLayouts.fragment_user_actions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserActionsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Order decides what is reported: if avatar and recycler are both absent, the break happens at
    // avatar, id holds avatar, and recycler is never searched for.
    missingId: {
      id = AdminAccessViewIds.avatar;
      // A view under this id of another class fails the implicit cast with ClassCastException, not
      // with the missing-view exception.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AdminAccessViewIds.container_dialog_info;
      FrameLayout containerDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerDialogInfo == null) {
        break missingId;
      }

      id = AdminAccessViewIds.container_user_data;
      LinearLayout containerUserData = ViewBindings.findChildViewById(rootView, id);
      if (containerUserData == null) {
        break missingId;
      }

      id = AdminAccessViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_selected_users_count;
      TextView textSelectedUsersCount = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedUsersCount == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_user_email;
      TextView textUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textUserEmail == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // Runs only when no break occurred; the root itself must be a LinearLayout or this cast
      // throws.
      return new FragmentUserActionsDialogBinding((LinearLayout) rootView, avatar,
          containerDialogInfo, containerUserData, recycler, textSelectedUsersCount, textUserEmail,
          textUserName);
    }
    // Only reachable through a break, so id is the missing resource, turned into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
