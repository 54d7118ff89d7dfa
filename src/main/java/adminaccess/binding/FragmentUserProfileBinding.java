/*
 * Turns the fragment_user_profile layout, rooted at a CoordinatorLayout, into typed references to
 * twenty-three required child views. inflate builds the tree without attaching it, adds it to a
 * parent only when asked, and passes the root to bind. bind searches for each id in a fixed
 * sequence and keeps every found view in a local. Only when all are present does it pass them with
 * the cast root to the private constructor; the first absent id aborts the whole binding with an
 * exception naming it. All fields are final and set once, so an instance never mixes views from
 * different trees.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.adminaccess.AdminAccessLayouts;
import com.welsafen.adminaccess.AdminAccessViewIds;
import com.welsafen.uicomponents.views.EmptyStateView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView containerUserDetails;

  @NonNull
  public final NestedScrollView containerUserProfileInfo;

  @NonNull
  public final LinearLayout layoutAuthType;

  /**
   * layoutEmpty and layoutNoInternet share the EmptyStateView type; only their ids, layout_empty
   * and layout_no_internet, tell them apart.
   */
  @NonNull
  public final EmptyStateView layoutEmpty;

  @NonNull
  public final LinearLayout layoutLdapUsername;

  @NonNull
  public final LinearLayout layoutMapDriveWeb;

  @NonNull
  public final EmptyStateView layoutNoInternet;

  @NonNull
  public final LinearLayout layoutTwoFactorAuth;

  @NonNull
  public final LinearLayout layoutUserExpires;

  @NonNull
  public final LinearLayout layoutUserType;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final MaterialSwitch switchTwoFactorAuthentication;

  @NonNull
  public final TextView textAuthType;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textFirstName;

  @NonNull
  public final TextView textLastName;

  @NonNull
  public final TextView textLdapUsername;

  @NonNull
  public final TextView textMapDriveWeb;

  @NonNull
  public final TextView textPendingValidationInfo;

  @NonNull
  public final TextView textTwoFactorAuthenticationInfo;

  @NonNull
  public final TextView textUserExpires;

  @NonNull
  public final TextView textUserType;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order matches the lookup order in bind. Many neighbours share the TextView or
   * LinearLayout type, so two swapped arguments would still compile and silently exchange views;
   * this list and the call in bind must stay aligned.
   */
  private FragmentUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView containerUserDetails,
      @NonNull NestedScrollView containerUserProfileInfo, @NonNull LinearLayout layoutAuthType,
      @NonNull EmptyStateView layoutEmpty, @NonNull LinearLayout layoutLdapUsername,
      @NonNull LinearLayout layoutMapDriveWeb, @NonNull EmptyStateView layoutNoInternet,
      @NonNull LinearLayout layoutTwoFactorAuth, @NonNull LinearLayout layoutUserExpires,
      @NonNull LinearLayout layoutUserType, @NonNull ProgressBar progressView,
      @NonNull MaterialSwitch switchTwoFactorAuthentication, @NonNull TextView textAuthType,
      @NonNull TextView textEmail, @NonNull TextView textFirstName, @NonNull TextView textLastName,
      @NonNull TextView textLdapUsername, @NonNull TextView textMapDriveWeb,
      @NonNull TextView textPendingValidationInfo, @NonNull TextView textTwoFactorAuthenticationInfo,
      @NonNull TextView textUserExpires, @NonNull TextView textUserType,
      @NonNull MaterialToolbar toolbar) {
    // Stored as given, with no checks of their own; non-null is guaranteed by bind, not by this
    // constructor.
    this.rootView = rootView;
    this.containerUserDetails = containerUserDetails;
    this.containerUserProfileInfo = containerUserProfileInfo;
    this.layoutAuthType = layoutAuthType;
    this.layoutEmpty = layoutEmpty;
    this.layoutLdapUsername = layoutLdapUsername;
    this.layoutMapDriveWeb = layoutMapDriveWeb;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutTwoFactorAuth = layoutTwoFactorAuth;
    this.layoutUserExpires = layoutUserExpires;
    this.layoutUserType = layoutUserType;
    this.progressView = progressView;
    this.switchTwoFactorAuthentication = switchTwoFactorAuthentication;
    this.textAuthType = textAuthType;
    this.textEmail = textEmail;
    this.textFirstName = textFirstName;
    this.textLastName = textLastName;
    this.textLdapUsername = textLdapUsername;
    this.textMapDriveWeb = textMapDriveWeb;
    this.textPendingValidationInfo = textPendingValidationInfo;
    this.textTwoFactorAuthenticationInfo = textTwoFactorAuthenticationInfo;
    this.textUserExpires = textUserExpires;
    this.textUserType = textUserType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, parentless inflate: the root gets no container layout params, and the caller must
    // add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent is passed only so the root's layout params
    // come from it, with attaching done by addView below.
    View root = inflater.inflate(AdminAccessLayouts.fragment_user_profile, parent, false);
    // Passing true with a null parent throws NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // With twenty-three checks in a row, a layout lacking only text_user_type passes twenty-one
    // lookups, breaks at the twenty-second, and leaves id on text_user_type. A layout lacking both
    // layout_auth_type and toolbar reports only layout_auth_type.
    missingId: {
      id = AdminAccessViewIds.container_user_details;
      // The search is limited to rootView's descendants, and the generic result is cast to the
      // local's type, so a view found with the wrong class throws ClassCastException here.
      MaterialCardView containerUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerUserDetails == null) {
        break missingId;
      }

      id = AdminAccessViewIds.container_user_profile_info;
      // A NestedScrollView is expected here; giving that view a class in the layout that is not a
      // NestedScrollView makes bind fail at this cast.
      NestedScrollView containerUserProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerUserProfileInfo == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_auth_type;
      LinearLayout layoutAuthType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_empty;
      // Looked up before layout_no_internet, so if both EmptyStateViews are missing the message
      // names layout_empty.
      EmptyStateView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_ldap_username;
      LinearLayout layoutLdapUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutLdapUsername == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_map_drive_web;
      LinearLayout layoutMapDriveWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapDriveWeb == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_no_internet;
      // layout_no_internet, progress_view and toolbar are id constants also used by other bindings
      // in this package. The search stays inside rootView, so a same-id view in another inflated
      // layout is never picked up.
      EmptyStateView layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_two_factor_auth;
      LinearLayout layoutTwoFactorAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoFactorAuth == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_user_expires;
      LinearLayout layoutUserExpires = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserExpires == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_user_type;
      LinearLayout layoutUserType = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = AdminAccessViewIds.switch_two_factor_authentication;
      MaterialSwitch switchTwoFactorAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (switchTwoFactorAuthentication == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_auth_type;
      TextView textAuthType = ViewBindings.findChildViewById(rootView, id);
      if (textAuthType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_first_name;
      TextView textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_last_name;
      TextView textLastName = ViewBindings.findChildViewById(rootView, id);
      if (textLastName == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_ldap_username;
      TextView textLdapUsername = ViewBindings.findChildViewById(rootView, id);
      if (textLdapUsername == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_map_drive_web;
      TextView textMapDriveWeb = ViewBindings.findChildViewById(rootView, id);
      if (textMapDriveWeb == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_pending_validation_info;
      TextView textPendingValidationInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPendingValidationInfo == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_two_factor_authentication_info;
      TextView textTwoFactorAuthenticationInfo = ViewBindings.findChildViewById(rootView, id);
      if (textTwoFactorAuthenticationInfo == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_user_expires;
      TextView textUserExpires = ViewBindings.findChildViewById(rootView, id);
      if (textUserExpires == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_user_type;
      TextView textUserType = ViewBindings.findChildViewById(rootView, id);
      if (textUserType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.toolbar;
      // Last check: past this point all twenty-three locals are non-null.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only now is the root cast; a root that is not a CoordinatorLayout throws
      // ClassCastException even though every child was found.
      return new FragmentUserProfileBinding((CoordinatorLayout) rootView, containerUserDetails,
          containerUserProfileInfo, layoutAuthType, layoutEmpty, layoutLdapUsername,
          layoutMapDriveWeb, layoutNoInternet, layoutTwoFactorAuth, layoutUserExpires,
          layoutUserType, progressView, switchTwoFactorAuthentication, textAuthType, textEmail,
          textFirstName, textLastName, textLdapUsername, textMapDriveWeb, textPendingValidationInfo,
          textTwoFactorAuthenticationInfo, textUserExpires, textUserType, toolbar);
    }
    // Reached only through a break, so id is the absent view's id; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind hand out either a full binding or
    // nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
