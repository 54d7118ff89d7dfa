/*
 * Wraps an inflated settings screen and gives callers typed references to its toolbar, app bar,
 * scroll container, progress bar, text labels and setting rows. Control enters through inflate,
 * which inflates the layout resource, optionally attaches it, and passes the root to bind. Callers
 * can also call bind directly on a view inflated elsewhere. bind looks up each child by id in a
 * fixed order. It either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Once built, the object only holds final references and does no
 * further work.
 */
package welsafen.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.settings.LayoutRes;
import com.welsafen.settings.ViewIds;
import com.welsafen.settings.ui.settingview.SettingItemView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Instances exist only through bind, since the constructor is private, so every instance has
 * passed all of bind's lookups and none of its view fields is null.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to CoordinatorLayout before
   * storing it, so the layout's top view must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and filled once from the matching bind lookup. Callers read the
   * fields directly and can skip null checks, because bind throws rather than build a binding with
   * a missing view.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SettingItemView containerAddLocationInformation;

  @NonNull
  public final LinearLayout containerAdminAccess;

  @NonNull
  public final SettingItemView containerAppVersion;

  @NonNull
  public final SettingItemView containerAutoSave;

  @NonNull
  public final SettingItemView containerBetaFeatures;

  @NonNull
  public final SettingItemView containerDeleteLocalFiles;

  @NonNull
  public final SettingItemView containerEnableLocalStorage;

  @NonNull
  public final SettingItemView containerFileSizeCellNetwork;

  @NonNull
  public final SettingItemView containerFileSizeWifiNetwork;

  @NonNull
  public final SettingItemView containerFolderAutoUpdate;

  @NonNull
  public final SettingItemView containerFolderAutoUpdateCellNetwork;

  @NonNull
  public final SettingItemView containerFolderAutoUpdateWifiNetwork;

  @NonNull
  public final SettingItemView containerFolderNameSuggestions;

  @NonNull
  public final SettingItemView containerLargeFileUpload;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for dividerAdminAccess.
   */
  @NonNull
  public final View containerLargeFileUploadSeparation;

  @NonNull
  public final SettingItemView containerLocalStorageAllocation;

  @NonNull
  public final SettingItemView containerLocalStorageEncryption;

  @NonNull
  public final SettingItemView containerNewUpload;

  @NonNull
  public final SettingItemView containerPasscodeLock;

  @NonNull
  public final SettingItemView containerProjectFolderLocationDetection;

  @NonNull
  public final SettingItemView containerPushNotifications;

  @NonNull
  public final SettingItemView containerRememberMe;

  @NonNull
  public final SettingItemView containerSessionTimeout;

  @NonNull
  public final ScrollView containerSettings;

  @NonNull
  public final SettingItemView containerStructureNavigator;

  @NonNull
  public final View dividerAdminAccess;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView textBetaFeatures;

  @NonNull
  public final TextView textGroups;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final TextView textUsers;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the arguments as given. The parameter order must stay in step with the argument list in
   * bind's return statement: most parameters share a type, so a swapped pair would still compile
   * while binding the wrong views.
   */
  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SettingItemView containerAddLocationInformation,
      @NonNull LinearLayout containerAdminAccess, @NonNull SettingItemView containerAppVersion,
      @NonNull SettingItemView containerAutoSave, @NonNull SettingItemView containerBetaFeatures,
      @NonNull SettingItemView containerDeleteLocalFiles,
      @NonNull SettingItemView containerEnableLocalStorage,
      @NonNull SettingItemView containerFileSizeCellNetwork,
      @NonNull SettingItemView containerFileSizeWifiNetwork,
      @NonNull SettingItemView containerFolderAutoUpdate,
      @NonNull SettingItemView containerFolderAutoUpdateCellNetwork,
      @NonNull SettingItemView containerFolderAutoUpdateWifiNetwork,
      @NonNull SettingItemView containerFolderNameSuggestions,
      @NonNull SettingItemView containerLargeFileUpload,
      @NonNull View containerLargeFileUploadSeparation,
      @NonNull SettingItemView containerLocalStorageAllocation,
      @NonNull SettingItemView containerLocalStorageEncryption,
      @NonNull SettingItemView containerNewUpload, @NonNull SettingItemView containerPasscodeLock,
      @NonNull SettingItemView containerProjectFolderLocationDetection,
      @NonNull SettingItemView containerPushNotifications,
      @NonNull SettingItemView containerRememberMe,
      @NonNull SettingItemView containerSessionTimeout,
      @NonNull ScrollView containerSettings,
      @NonNull SettingItemView containerStructureNavigator,
      @NonNull View dividerAdminAccess, @NonNull ProgressBar progressView,
      @NonNull TextView textBetaFeatures, @NonNull TextView textGroups, @NonNull TextView textHeader,
      @NonNull TextView textPrivacyPolicy, @NonNull TextView textUsers,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerAddLocationInformation = containerAddLocationInformation;
    this.containerAdminAccess = containerAdminAccess;
    this.containerAppVersion = containerAppVersion;
    this.containerAutoSave = containerAutoSave;
    this.containerBetaFeatures = containerBetaFeatures;
    this.containerDeleteLocalFiles = containerDeleteLocalFiles;
    this.containerEnableLocalStorage = containerEnableLocalStorage;
    this.containerFileSizeCellNetwork = containerFileSizeCellNetwork;
    this.containerFileSizeWifiNetwork = containerFileSizeWifiNetwork;
    this.containerFolderAutoUpdate = containerFolderAutoUpdate;
    this.containerFolderAutoUpdateCellNetwork = containerFolderAutoUpdateCellNetwork;
    this.containerFolderAutoUpdateWifiNetwork = containerFolderAutoUpdateWifiNetwork;
    this.containerFolderNameSuggestions = containerFolderNameSuggestions;
    this.containerLargeFileUpload = containerLargeFileUpload;
    this.containerLargeFileUploadSeparation = containerLargeFileUploadSeparation;
    this.containerLocalStorageAllocation = containerLocalStorageAllocation;
    this.containerLocalStorageEncryption = containerLocalStorageEncryption;
    this.containerNewUpload = containerNewUpload;
    this.containerPasscodeLock = containerPasscodeLock;
    this.containerProjectFolderLocationDetection = containerProjectFolderLocationDetection;
    this.containerPushNotifications = containerPushNotifications;
    this.containerRememberMe = containerRememberMe;
    this.containerSessionTimeout = containerSessionTimeout;
    this.containerSettings = containerSettings;
    this.containerStructureNavigator = containerStructureNavigator;
    this.dividerAdminAccess = dividerAdminAccess;
    this.progressView = progressView;
    this.textBetaFeatures = textBetaFeatures;
    this.textGroups = textGroups;
    this.textHeader = textHeader;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textUsers = textUsers;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout that bind received, the top of the inflated hierarchy under
   * which every field's view lives. When inflate runs with attachToParent true, this view is
   * already a child of that parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it when asked, and binds it. When attachToParent is true, parent
   * must be non-null, because the attach step calls addView on it. When attachToParent is false,
   * parent may be null; if given, it only supplies layout params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A non-null
    // parent still lets the inflater build layout params for the root. With the flag false,
    // inflate returns the layout's own root rather than the parent, and bind needs that root as
    // its root view.
    View root = inflater.inflate(LayoutRes.fragment_settings, parent, false);
    if (attachToParent) {
      // Adding the view here, instead of through the inflater, keeps root pointing at the inflated
      // CoordinatorLayout. The attach happens before bind, so if a lookup fails, the view has
      // already been added to parent when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that already exists, searching under rootView for every child by id in
   * declaration order. rootView must be the CoordinatorLayout root of this layout; a root of
   * another type can pass every lookup and still fail with ClassCastException at the final cast.
   * Returns a fully populated binding, or throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The labeled block has two exits. It falls through to the return when every lookup succeeds.
    // Otherwise a break skips the return and reaches the throw below, with id still set to the
    // failing lookup. For example, if appBarLayout is found but container_add_location_information
    // is not, id holds that second id, the message names it, and no later lookups run.
    missingId: {
      id = ViewIds.appBarLayout;
      // findChildViewById searches rootView's descendants and yields null when no view carries the
      // id. Its result type is taken from the assigned variable, so a view with this id but of
      // another class fails with ClassCastException rather than giving null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.container_add_location_information;
      SettingItemView containerAddLocationInformation = ViewBindings.findChildViewById(rootView, id);
      if (containerAddLocationInformation == null) {
        break missingId;
      }

      id = ViewIds.container_admin_access;
      // Typed as LinearLayout, so the view found under this id must be a LinearLayout or a
      // subclass of it for the assignment to succeed.
      LinearLayout containerAdminAccess = ViewBindings.findChildViewById(rootView, id);
      if (containerAdminAccess == null) {
        break missingId;
      }

      id = ViewIds.container_app_version;
      SettingItemView containerAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (containerAppVersion == null) {
        break missingId;
      }

      id = ViewIds.container_auto_save;
      SettingItemView containerAutoSave = ViewBindings.findChildViewById(rootView, id);
      if (containerAutoSave == null) {
        break missingId;
      }

      id = ViewIds.container_beta_features;
      SettingItemView containerBetaFeatures = ViewBindings.findChildViewById(rootView, id);
      if (containerBetaFeatures == null) {
        break missingId;
      }

      id = ViewIds.container_delete_local_files;
      SettingItemView containerDeleteLocalFiles = ViewBindings.findChildViewById(rootView, id);
      if (containerDeleteLocalFiles == null) {
        break missingId;
      }

      id = ViewIds.container_enable_local_storage;
      SettingItemView containerEnableLocalStorage = ViewBindings.findChildViewById(rootView, id);
      if (containerEnableLocalStorage == null) {
        break missingId;
      }

      id = ViewIds.container_file_size_cell_network;
      SettingItemView containerFileSizeCellNetwork = ViewBindings.findChildViewById(rootView, id);
      if (containerFileSizeCellNetwork == null) {
        break missingId;
      }

      id = ViewIds.container_file_size_wifi_network;
      SettingItemView containerFileSizeWifiNetwork = ViewBindings.findChildViewById(rootView, id);
      if (containerFileSizeWifiNetwork == null) {
        break missingId;
      }

      id = ViewIds.container_folder_auto_update;
      SettingItemView containerFolderAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (containerFolderAutoUpdate == null) {
        break missingId;
      }

      id = ViewIds.container_folder_auto_update_cell_network;
      SettingItemView containerFolderAutoUpdateCellNetwork = ViewBindings.findChildViewById(rootView, id);
      if (containerFolderAutoUpdateCellNetwork == null) {
        break missingId;
      }

      id = ViewIds.container_folder_auto_update_wifi_network;
      SettingItemView containerFolderAutoUpdateWifiNetwork = ViewBindings.findChildViewById(rootView, id);
      if (containerFolderAutoUpdateWifiNetwork == null) {
        break missingId;
      }

      id = ViewIds.container_folder_name_suggestions;
      SettingItemView containerFolderNameSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (containerFolderNameSuggestions == null) {
        break missingId;
      }

      id = ViewIds.container_large_file_upload;
      SettingItemView containerLargeFileUpload = ViewBindings.findChildViewById(rootView, id);
      if (containerLargeFileUpload == null) {
        break missingId;
      }

      id = ViewIds.container_large_file_upload_separation;
      // Typed as plain View, so any view class carrying this id passes the lookup; the same holds
      // for divider_admin_access below.
      View containerLargeFileUploadSeparation = ViewBindings.findChildViewById(rootView, id);
      if (containerLargeFileUploadSeparation == null) {
        break missingId;
      }

      id = ViewIds.container_local_storage_allocation;
      SettingItemView containerLocalStorageAllocation = ViewBindings.findChildViewById(rootView, id);
      if (containerLocalStorageAllocation == null) {
        break missingId;
      }

      id = ViewIds.container_local_storage_encryption;
      SettingItemView containerLocalStorageEncryption = ViewBindings.findChildViewById(rootView, id);
      if (containerLocalStorageEncryption == null) {
        break missingId;
      }

      id = ViewIds.container_new_upload;
      SettingItemView containerNewUpload = ViewBindings.findChildViewById(rootView, id);
      if (containerNewUpload == null) {
        break missingId;
      }

      id = ViewIds.container_passcode_lock;
      SettingItemView containerPasscodeLock = ViewBindings.findChildViewById(rootView, id);
      if (containerPasscodeLock == null) {
        break missingId;
      }

      id = ViewIds.container_project_folder_location_detection;
      SettingItemView containerProjectFolderLocationDetection = ViewBindings.findChildViewById(rootView, id);
      if (containerProjectFolderLocationDetection == null) {
        break missingId;
      }

      id = ViewIds.container_push_notifications;
      SettingItemView containerPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (containerPushNotifications == null) {
        break missingId;
      }

      id = ViewIds.container_remember_me;
      SettingItemView containerRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (containerRememberMe == null) {
        break missingId;
      }

      id = ViewIds.container_session_timeout;
      SettingItemView containerSessionTimeout = ViewBindings.findChildViewById(rootView, id);
      if (containerSessionTimeout == null) {
        break missingId;
      }

      id = ViewIds.container_settings;
      // The scroll container is looked up like any other child; its own children, including the
      // setting rows, are still found by the separate lookups because the search covers all
      // descendants of rootView.
      ScrollView containerSettings = ViewBindings.findChildViewById(rootView, id);
      if (containerSettings == null) {
        break missingId;
      }

      id = ViewIds.container_structure_navigator;
      SettingItemView containerStructureNavigator = ViewBindings.findChildViewById(rootView, id);
      if (containerStructureNavigator == null) {
        break missingId;
      }

      id = ViewIds.divider_admin_access;
      View dividerAdminAccess = ViewBindings.findChildViewById(rootView, id);
      if (dividerAdminAccess == null) {
        break missingId;
      }

      id = ViewIds.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ViewIds.text_beta_features;
      TextView textBetaFeatures = ViewBindings.findChildViewById(rootView, id);
      if (textBetaFeatures == null) {
        break missingId;
      }

      id = ViewIds.text_groups;
      TextView textGroups = ViewBindings.findChildViewById(rootView, id);
      if (textGroups == null) {
        break missingId;
      }

      id = ViewIds.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = ViewIds.text_privacy_policy;
      TextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = ViewIds.text_users;
      TextView textUsers = ViewBindings.findChildViewById(rootView, id);
      if (textUsers == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every earlier lookup in the block found its
      // view.
      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout. The arguments follow the
      // constructor's parameter order exactly.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, appBarLayout,
          containerAddLocationInformation, containerAdminAccess, containerAppVersion,
          containerAutoSave, containerBetaFeatures, containerDeleteLocalFiles,
          containerEnableLocalStorage, containerFileSizeCellNetwork, containerFileSizeWifiNetwork,
          containerFolderAutoUpdate, containerFolderAutoUpdateCellNetwork, containerFolderAutoUpdateWifiNetwork,
          containerFolderNameSuggestions, containerLargeFileUpload,
          containerLargeFileUploadSeparation, containerLocalStorageAllocation,
          containerLocalStorageEncryption, containerNewUpload, containerPasscodeLock,
          containerProjectFolderLocationDetection, containerPushNotifications, containerRememberMe,
          containerSessionTimeout, containerSettings, containerStructureNavigator,
          dividerAdminAccess, progressView, textBetaFeatures, textGroups, textHeader,
          textPrivacyPolicy, textUsers, toolbar);
    }
    // Only reached through a break, so id is the first required view that was not found.
    // getResourceName turns it into the full package:type/entry form; a missing toolbar, for
    // example, gives a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of inflate and bind get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
