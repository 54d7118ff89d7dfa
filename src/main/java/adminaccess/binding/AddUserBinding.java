/*
 * Gives typed, non-null access to every view of the add-user fragment layout, so callers use
 * fields instead of repeated id lookups. Callers either call inflate, which builds the layout and
 * hands its root to bind, or call bind directly on a root they already hold. bind looks up each
 * child view by id in a fixed order and reaches the private constructor only when all of them are
 * found. A missing view ends binding with a NullPointerException naming the first absent id, so no
 * field is ever left null. The root itself must be a CoordinatorLayout, because bind casts it
 * before constructing.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.adminaccess.AdminAccessLayouts;
import com.welsafen.adminaccess.AdminAccessViewIds;
import com.welsafen.uicomponents.views.WelsafenTextInputLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances are immutable. Every field is final and set once in the constructor, and the final
 * class rules out subclasses that add other state.
 */
public final class AddUserBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It stays private and is handed out only through getRoot, whose
   * return type narrows the interface's View to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned only after bind has found its view, so callers may use any of
   * them without a null check; the NonNull marks record that rule.
   */
  @NonNull
  public final ImageView imageAccessTypeArrow;

  @NonNull
  public final ImageView imageAccountTypeArrow;

  @NonNull
  public final ImageView imageEditAccountTypeArrow;

  @NonNull
  public final ImageView imageUserAuthTypeArrow;

  @NonNull
  public final ImageView imageUserExpiresArrow;

  @NonNull
  public final ImageView imageUserRoleArrow;

  @NonNull
  public final LinearLayout layoutAccessType;

  @NonNull
  public final LinearLayout layoutAccountType;

  @NonNull
  public final LinearLayout layoutEditAccountType;

  @NonNull
  public final LinearLayout layoutTwoFactorAuth;

  @NonNull
  public final LinearLayout layoutUserAuthType;

  @NonNull
  public final LinearLayout layoutUserExpires;

  @NonNull
  public final LinearLayout layoutUserRole;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final MaterialSwitch switchTwoFactorAuthentication;

  @NonNull
  public final TextView textAccountType;

  @NonNull
  public final TextView textEditAccountType;

  @NonNull
  public final TextView textEditSelectedAccountType;

  @NonNull
  public final TextInputEditText textEmail;

  @NonNull
  public final TextInputEditText textFirstName;

  /**
   * The WelsafenTextInputLayout fields and the TextInputEditText fields are bound independently,
   * each by its own id. A layout whose edit field id is renamed therefore fails binding even
   * though the surrounding input layout is still present.
   */
  @NonNull
  public final WelsafenTextInputLayout textInputEmailLayout;

  @NonNull
  public final WelsafenTextInputLayout textInputFirstName;

  @NonNull
  public final WelsafenTextInputLayout textInputLastName;

  @NonNull
  public final WelsafenTextInputLayout textInputLdapUsernameLayout;

  @NonNull
  public final WelsafenTextInputLayout textInputMessageLayout;

  @NonNull
  public final WelsafenTextInputLayout textInputUsernameLayout;

  @NonNull
  public final TextInputEditText textLastName;

  @NonNull
  public final TextInputEditText textLdapUsername;

  @NonNull
  public final TextInputEditText textMessage;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final TextView textSelectedAccessType;

  @NonNull
  public final TextView textSelectedAccountType;

  @NonNull
  public final TextView textSelectedUserAuthType;

  @NonNull
  public final TextView textSelectedUserExpires;

  @NonNull
  public final TextView textSelectedUserRole;

  @NonNull
  public final TextView textServiceAccountSelected;

  @NonNull
  public final TextView textUserAuthType;

  @NonNull
  public final TextView textUserRole;

  @NonNull
  public final TextInputEditText textUsername;

  @NonNull
  public final TextView textUsernameHint;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only path to an instance and every argument has been checked non-null
   * first. Most parameters share a type with their neighbours, so the order here must match the
   * call in bind exactly: two swapped TextView arguments would compile and silently bind the wrong
   * views.
   */
  private AddUserBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imageAccessTypeArrow,
      @NonNull ImageView imageAccountTypeArrow, @NonNull ImageView imageEditAccountTypeArrow,
      @NonNull ImageView imageUserAuthTypeArrow, @NonNull ImageView imageUserExpiresArrow,
      @NonNull ImageView imageUserRoleArrow, @NonNull LinearLayout layoutAccessType,
      @NonNull LinearLayout layoutAccountType, @NonNull LinearLayout layoutEditAccountType,
      @NonNull LinearLayout layoutTwoFactorAuth, @NonNull LinearLayout layoutUserAuthType,
      @NonNull LinearLayout layoutUserExpires, @NonNull LinearLayout layoutUserRole,
      @NonNull NestedScrollView nestedScroll,
      @NonNull MaterialSwitch switchTwoFactorAuthentication, @NonNull TextView textAccountType,
      @NonNull TextView textEditAccountType, @NonNull TextView textEditSelectedAccountType,
      @NonNull TextInputEditText textEmail, @NonNull TextInputEditText textFirstName,
      @NonNull WelsafenTextInputLayout textInputEmailLayout,
      @NonNull WelsafenTextInputLayout textInputFirstName,
      @NonNull WelsafenTextInputLayout textInputLastName,
      @NonNull WelsafenTextInputLayout textInputLdapUsernameLayout,
      @NonNull WelsafenTextInputLayout textInputMessageLayout,
      @NonNull WelsafenTextInputLayout textInputUsernameLayout,
      @NonNull TextInputEditText textLastName, @NonNull TextInputEditText textLdapUsername,
      @NonNull TextInputEditText textMessage, @NonNull TextView textPrivacyPolicy,
      @NonNull TextView textSelectedAccessType, @NonNull TextView textSelectedAccountType,
      @NonNull TextView textSelectedUserAuthType, @NonNull TextView textSelectedUserExpires,
      @NonNull TextView textSelectedUserRole, @NonNull TextView textServiceAccountSelected,
      @NonNull TextView textUserAuthType, @NonNull TextView textUserRole,
      @NonNull TextInputEditText textUsername, @NonNull TextView textUsernameHint,
      @NonNull MaterialToolbar toolbar) {
    // Plain reference stores. Each field points at the live view inside the inflated hierarchy, so
    // changes made through a field show on screen.
    this.rootView = rootView;
    this.imageAccessTypeArrow = imageAccessTypeArrow;
    this.imageAccountTypeArrow = imageAccountTypeArrow;
    this.imageEditAccountTypeArrow = imageEditAccountTypeArrow;
    this.imageUserAuthTypeArrow = imageUserAuthTypeArrow;
    this.imageUserExpiresArrow = imageUserExpiresArrow;
    this.imageUserRoleArrow = imageUserRoleArrow;
    this.layoutAccessType = layoutAccessType;
    this.layoutAccountType = layoutAccountType;
    this.layoutEditAccountType = layoutEditAccountType;
    this.layoutTwoFactorAuth = layoutTwoFactorAuth;
    this.layoutUserAuthType = layoutUserAuthType;
    this.layoutUserExpires = layoutUserExpires;
    this.layoutUserRole = layoutUserRole;
    this.nestedScroll = nestedScroll;
    this.switchTwoFactorAuthentication = switchTwoFactorAuthentication;
    this.textAccountType = textAccountType;
    this.textEditAccountType = textEditAccountType;
    this.textEditSelectedAccountType = textEditSelectedAccountType;
    this.textEmail = textEmail;
    this.textFirstName = textFirstName;
    this.textInputEmailLayout = textInputEmailLayout;
    this.textInputFirstName = textInputFirstName;
    this.textInputLastName = textInputLastName;
    this.textInputLdapUsernameLayout = textInputLdapUsernameLayout;
    this.textInputMessageLayout = textInputMessageLayout;
    this.textInputUsernameLayout = textInputUsernameLayout;
    this.textLastName = textLastName;
    this.textLdapUsername = textLdapUsername;
    this.textMessage = textMessage;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textSelectedAccessType = textSelectedAccessType;
    this.textSelectedAccountType = textSelectedAccountType;
    this.textSelectedUserAuthType = textSelectedUserAuthType;
    this.textSelectedUserExpires = textSelectedUserExpires;
    this.textSelectedUserRole = textSelectedUserRole;
    this.textServiceAccountSelected = textServiceAccountSelected;
    this.textUserAuthType = textUserAuthType;
    this.textUserRole = textUserRole;
    this.textUsername = textUsername;
    this.textUsernameHint = textUsernameHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root given to bind after its cast. This is the top of the hierarchy that
    // contains every other field, and the view a host installs as its content.
    return rootView;
  }

  @NonNull
  public static AddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. LayoutInflater then has nothing to resolve the root's layout_
    // attributes against and drops them, so use the three-argument form when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent but false makes the inflater build layout parameters from parent while
    // leaving attachment to the explicit addView below.
    View root = inflater.inflate(AdminAccessLayouts.fragment_add_user, parent, false);
    // When attachToParent is true, parent is dereferenced, so callers must pass a non-null parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout, such as one a fragment created itself. A
   * root from a different layout fails at the first id it lacks, not at a later field access.
   */
  @NonNull
  public static AddUserBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path below, with id still holding the id that failed.
    missingId: {
      // id is reassigned before every lookup because the error path reads it to name the lookup
      // that just returned null. A new lookup added without this assignment would report the
      // previous view's name instead.
      id = AdminAccessViewIds.image_access_type_arrow;
      // findChildViewById is generic, so the declared type of each local fixes the cast at this
      // call. An id whose view has a different class throws ClassCastException here rather than
      // the missing-view error.
      ImageView imageAccessTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageAccessTypeArrow == null) {
        break missingId;
      }

      id = AdminAccessViewIds.image_account_type_arrow;
      ImageView imageAccountTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageAccountTypeArrow == null) {
        break missingId;
      }

      id = AdminAccessViewIds.image_edit_account_type_arrow;
      ImageView imageEditAccountTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageEditAccountTypeArrow == null) {
        break missingId;
      }

      id = AdminAccessViewIds.image_user_auth_type_arrow;
      ImageView imageUserAuthTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageUserAuthTypeArrow == null) {
        break missingId;
      }

      id = AdminAccessViewIds.image_user_expires_arrow;
      ImageView imageUserExpiresArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageUserExpiresArrow == null) {
        break missingId;
      }

      id = AdminAccessViewIds.image_user_role_arrow;
      ImageView imageUserRoleArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageUserRoleArrow == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_access_type;
      LinearLayout layoutAccessType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccessType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_account_type;
      LinearLayout layoutAccountType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_edit_account_type;
      LinearLayout layoutEditAccountType = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditAccountType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_two_factor_auth;
      LinearLayout layoutTwoFactorAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoFactorAuth == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_user_auth_type;
      LinearLayout layoutUserAuthType = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAuthType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_user_expires;
      LinearLayout layoutUserExpires = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserExpires == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_user_role;
      LinearLayout layoutUserRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserRole == null) {
        break missingId;
      }

      // The scroll container is looked up like any other view. Its scroll position and children
      // are left exactly as the layout defines them.
      id = AdminAccessViewIds.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // The switch is bound as found, and its checked state is whatever the layout sets; nothing
      // here reads or changes it.
      id = AdminAccessViewIds.switch_two_factor_authentication;
      MaterialSwitch switchTwoFactorAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (switchTwoFactorAuthentication == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_account_type;
      TextView textAccountType = ViewBindings.findChildViewById(rootView, id);
      if (textAccountType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_edit_account_type;
      TextView textEditAccountType = ViewBindings.findChildViewById(rootView, id);
      if (textEditAccountType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_edit_selected_account_type;
      TextView textEditSelectedAccountType = ViewBindings.findChildViewById(rootView, id);
      if (textEditSelectedAccountType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_email;
      TextInputEditText textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_first_name;
      TextInputEditText textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_input_email_layout;
      WelsafenTextInputLayout textInputEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmailLayout == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_input_first_name;
      WelsafenTextInputLayout textInputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputFirstName == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_input_last_name;
      WelsafenTextInputLayout textInputLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLastName == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_input_ldap_username_layout;
      WelsafenTextInputLayout textInputLdapUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLdapUsernameLayout == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_input_message_layout;
      WelsafenTextInputLayout textInputMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputMessageLayout == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_input_username_layout;
      WelsafenTextInputLayout textInputUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputUsernameLayout == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_last_name;
      TextInputEditText textLastName = ViewBindings.findChildViewById(rootView, id);
      if (textLastName == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_ldap_username;
      TextInputEditText textLdapUsername = ViewBindings.findChildViewById(rootView, id);
      if (textLdapUsername == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_message;
      TextInputEditText textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_privacy_policy;
      TextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_selected_access_type;
      TextView textSelectedAccessType = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedAccessType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_selected_account_type;
      TextView textSelectedAccountType = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedAccountType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_selected_user_auth_type;
      TextView textSelectedUserAuthType = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedUserAuthType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_selected_user_expires;
      TextView textSelectedUserExpires = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedUserExpires == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_selected_user_role;
      TextView textSelectedUserRole = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedUserRole == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_service_account_selected;
      TextView textServiceAccountSelected = ViewBindings.findChildViewById(rootView, id);
      if (textServiceAccountSelected == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_user_auth_type;
      TextView textUserAuthType = ViewBindings.findChildViewById(rootView, id);
      if (textUserAuthType == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_user_role;
      TextView textUserRole = ViewBindings.findChildViewById(rootView, id);
      if (textUserRole == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_username;
      TextInputEditText textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_username_hint;
      TextView textUsernameHint = ViewBindings.findChildViewById(rootView, id);
      if (textUsernameHint == null) {
        break missingId;
      }

      // Final lookup: passing this check means every required view was present under the root.
      id = AdminAccessViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. Any other root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new AddUserBinding((CoordinatorLayout) rootView, imageAccessTypeArrow,
          imageAccountTypeArrow, imageEditAccountTypeArrow, imageUserAuthTypeArrow,
          imageUserExpiresArrow, imageUserRoleArrow, layoutAccessType, layoutAccountType,
          layoutEditAccountType, layoutTwoFactorAuth, layoutUserAuthType, layoutUserExpires,
          layoutUserRole, nestedScroll, switchTwoFactorAuthentication, textAccountType,
          textEditAccountType, textEditSelectedAccountType, textEmail, textFirstName,
          textInputEmailLayout, textInputFirstName, textInputLastName, textInputLdapUsernameLayout,
          textInputMessageLayout, textInputUsernameLayout, textLastName, textLdapUsername,
          textMessage, textPrivacyPolicy, textSelectedAccessType, textSelectedAccountType,
          textSelectedUserAuthType, textSelectedUserExpires, textSelectedUserRole,
          textServiceAccountSelected, textUserAuthType, textUserRole, textUsername,
          textUsernameHint, toolbar);
    }
    // Reached only through a break. For example, if the root lacks both text_email and toolbar,
    // the lookups stop at text_email, and getResourceName turns that id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull result promise, so failures surface at
    // bind time and never as a later null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
