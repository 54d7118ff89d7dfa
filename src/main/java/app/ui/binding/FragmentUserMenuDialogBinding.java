/*
 * Gives typed access to the 22 required children of the layout
 * LayoutIds.fragment_user_menu_dialog, whose top view is a CardView. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each child by id in the same order
 * as the fields are declared, stopping at the first one it cannot find. A complete lookup feeds
 * every found view to the private constructor, so every public field of a returned binding is
 * non-null. A missing child produces a NullPointerException that carries that child's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources5.LayoutIds;
import resources.ResourceIds;

import io.getstream.avatarview.AvatarView;

public final class FragmentUserMenuDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ProgressBar avatarSyncProgressBar;

  /**
   * A Barrier is a View subclass, so the id lookup finds it like any other child even though it
   * draws nothing itself.
   */
  @NonNull
  public final Barrier barrierHeadBottom;

  /**
   * Typed as plain View, as is the field named view, so any kind of view with these ids passes the
   * lookup.
   */
  @NonNull
  public final View brandingColor;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final MaterialButton buttonSwitchAccount;

  @NonNull
  public final LinearLayout containerActions;

  @NonNull
  public final LinearLayout containerAddAccount;

  @NonNull
  public final LinearLayout containerExplore;

  @NonNull
  public final LinearLayout containerLogout;

  @NonNull
  public final LinearLayout containerReports;

  @NonNull
  public final LinearLayout containerUserInfo;

  @NonNull
  public final ImageView imageShowTrial;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textDaysLeft;

  @NonNull
  public final TextView textDeviceStorage;

  @NonNull
  public final TextView textDomainName;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textUserEmail;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout viewTrial;

  /**
   * Private, so bind is the only way to build a binding, and it reaches the constructor only after
   * all 22 lookups succeed.
   */
  private FragmentUserMenuDialogBinding(@NonNull CardView rootView, @NonNull AvatarView avatar,
      @NonNull ProgressBar avatarSyncProgressBar, @NonNull Barrier barrierHeadBottom,
      @NonNull View brandingColor, @NonNull ImageView buttonClose,
      @NonNull MaterialButton buttonSwitchAccount, @NonNull LinearLayout containerActions,
      @NonNull LinearLayout containerAddAccount, @NonNull LinearLayout containerExplore,
      @NonNull LinearLayout containerLogout, @NonNull LinearLayout containerReports,
      @NonNull LinearLayout containerUserInfo, @NonNull ImageView imageShowTrial,
      @NonNull ImageView logo, @NonNull TextView textDaysLeft, @NonNull TextView textDeviceStorage,
      @NonNull TextView textDomainName, @NonNull TextView textProgress,
      @NonNull TextView textUserEmail, @NonNull TextView textUserName, @NonNull View view,
      @NonNull LinearLayout viewTrial) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarSyncProgressBar = avatarSyncProgressBar;
    this.barrierHeadBottom = barrierHeadBottom;
    this.brandingColor = brandingColor;
    this.buttonClose = buttonClose;
    this.buttonSwitchAccount = buttonSwitchAccount;
    this.containerActions = containerActions;
    this.containerAddAccount = containerAddAccount;
    this.containerExplore = containerExplore;
    this.containerLogout = containerLogout;
    this.containerReports = containerReports;
    this.containerUserInfo = containerUserInfo;
    this.imageShowTrial = imageShowTrial;
    this.logo = logo;
    this.textDaysLeft = textDaysLeft;
    this.textDeviceStorage = textDeviceStorage;
    this.textDomainName = textDomainName;
    this.textProgress = textProgress;
    this.textUserEmail = textUserEmail;
    this.textUserName = textUserName;
    this.view = view;
    this.viewTrial = viewTrial;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The covariant return type hands callers the CardView directly, with no cast.
    return rootView;
  }

  @NonNull
  public static FragmentUserMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the CardView root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, so the root passed to bind is
    // always the CardView and never the parent; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.fragment_user_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMenuDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // The lookups run in declaration order, from avatar to view_trial; if logo and
      // text_user_name are both absent, logo is reported because it comes first.
      id = ResourceIds.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.avatar_sync_progress_bar;
      ProgressBar avatarSyncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (avatarSyncProgressBar == null) {
        break missingId;
      }

      id = ResourceIds.barrier_head_bottom;
      // The lookup only checks that a view with this id exists beneath the root; a view of another
      // class there would fail at this assignment with a ClassCastException, not with the
      // missing-view message.
      Barrier barrierHeadBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeadBottom == null) {
        break missingId;
      }

      id = ResourceIds.branding_color;
      View brandingColor = ViewBindings.findChildViewById(rootView, id);
      if (brandingColor == null) {
        break missingId;
      }

      id = ResourceIds.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = ResourceIds.button_switch_account;
      MaterialButton buttonSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitchAccount == null) {
        break missingId;
      }

      id = ResourceIds.container_actions;
      LinearLayout containerActions = ViewBindings.findChildViewById(rootView, id);
      if (containerActions == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath this root, so ids such as
      // container_add_account can repeat in other layouts without conflict.
      id = ResourceIds.container_add_account;
      LinearLayout containerAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerAddAccount == null) {
        break missingId;
      }

      id = ResourceIds.container_explore;
      LinearLayout containerExplore = ViewBindings.findChildViewById(rootView, id);
      if (containerExplore == null) {
        break missingId;
      }

      id = ResourceIds.container_logout;
      LinearLayout containerLogout = ViewBindings.findChildViewById(rootView, id);
      if (containerLogout == null) {
        break missingId;
      }

      id = ResourceIds.container_reports;
      LinearLayout containerReports = ViewBindings.findChildViewById(rootView, id);
      if (containerReports == null) {
        break missingId;
      }

      id = ResourceIds.container_user_info;
      LinearLayout containerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerUserInfo == null) {
        break missingId;
      }

      id = ResourceIds.image_show_trial;
      ImageView imageShowTrial = ViewBindings.findChildViewById(rootView, id);
      if (imageShowTrial == null) {
        break missingId;
      }

      id = ResourceIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ResourceIds.text_days_left;
      TextView textDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (textDaysLeft == null) {
        break missingId;
      }

      id = ResourceIds.text_device_storage;
      TextView textDeviceStorage = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceStorage == null) {
        break missingId;
      }

      id = ResourceIds.text_domain_name;
      TextView textDomainName = ViewBindings.findChildViewById(rootView, id);
      if (textDomainName == null) {
        break missingId;
      }

      id = ResourceIds.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = ResourceIds.text_user_email;
      TextView textUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textUserEmail == null) {
        break missingId;
      }

      id = ResourceIds.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // The child whose id is named view is stored in the field also named view.
      id = ResourceIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ResourceIds.view_trial;
      LinearLayout viewTrial = ViewBindings.findChildViewById(rootView, id);
      if (viewTrial == null) {
        break missingId;
      }

      // The arguments are matched to the constructor by position, and many share a type, such as
      // the six LinearLayout and six TextView values; swapping two of the same type would still
      // compile but bind the wrong fields.
      return new FragmentUserMenuDialogBinding((CardView) rootView, avatar, avatarSyncProgressBar,
          barrierHeadBottom, brandingColor, buttonClose, buttonSwitchAccount, containerActions,
          containerAddAccount, containerExplore, containerLogout, containerReports,
          containerUserInfo, imageShowTrial, logo, textDaysLeft, textDeviceStorage, textDomainName,
          textProgress, textUserEmail, textUserName, view, viewTrial);
    }
    // Only a break reaches this point, with id holding the lookup that failed; getResourceName
    // gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
