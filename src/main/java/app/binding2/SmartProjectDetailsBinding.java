/*
 * Binds the smart-project details screen, whose coordinator root must contain seventeen children.
 * These are a map button, a location card, a map preview, two location texts, images and name and
 * path texts for a project folder and an upload folder, an upload-folder container, two
 * empty-state views, a progress bar, a scroll view and a toolbar. inflate builds the tree, and
 * bind resolves each child by id in a fixed order, building the instance only if all are found.
 * Any single missing id aborts the whole binding with a NullPointerException that names it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.views.EmptyStateView;
import com.welsafen.uicomponents.views.MapboxStaticPreview;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public final class SmartProjectDetailsBinding implements ViewBinding {
  /**
   * The root passed into bind, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonGoToMap;

  @NonNull
  public final MaterialCardView cardViewLocation;

  @NonNull
  public final ImageView imageProjectFolder;

  @NonNull
  public final ImageView imageUploadFolder;

  @NonNull
  public final EmptyStateView layoutNoInternet;

  @NonNull
  public final EmptyStateView layoutNotFound;

  @NonNull
  public final RelativeLayout layoutUploadFolder;

  /**
   * A MapboxStaticPreview, a different class from the MapView held by MapPreviewBinding, so the
   * two screens' mapView fields are not interchangeable.
   */
  @NonNull
  public final MapboxStaticPreview mapView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * progressView, scrollView and both empty-state views are required fields like the rest, so a
   * layout that drops any of them fails in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textLocationSubtitle;

  @NonNull
  public final TextView textLocationTitle;

  /**
   * The four folder texts are all TextView, so only their ids tell name from path. Each lookup
   * must stay paired with its matching id.
   */
  @NonNull
  public final TextView textProjectFolderName;

  @NonNull
  public final TextView textProjectFolderPath;

  @NonNull
  public final TextView textUploadFolderName;

  @NonNull
  public final TextView textUploadFolderPath;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes eighteen views in field order. Only bind calls it, after all seventeen children have
   * been checked.
   */
  private SmartProjectDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonGoToMap, @NonNull MaterialCardView cardViewLocation,
      @NonNull ImageView imageProjectFolder, @NonNull ImageView imageUploadFolder,
      @NonNull EmptyStateView layoutNoInternet, @NonNull EmptyStateView layoutNotFound,
      @NonNull RelativeLayout layoutUploadFolder, @NonNull MapboxStaticPreview mapView,
      @NonNull ProgressBar progressView, @NonNull NestedScrollView scrollView,
      @NonNull TextView textLocationSubtitle, @NonNull TextView textLocationTitle,
      @NonNull TextView textProjectFolderName, @NonNull TextView textProjectFolderPath,
      @NonNull TextView textUploadFolderName, @NonNull TextView textUploadFolderPath,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonGoToMap = buttonGoToMap;
    this.cardViewLocation = cardViewLocation;
    this.imageProjectFolder = imageProjectFolder;
    this.imageUploadFolder = imageUploadFolder;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutNotFound = layoutNotFound;
    this.layoutUploadFolder = layoutUploadFolder;
    this.mapView = mapView;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.textLocationSubtitle = textLocationSubtitle;
    this.textLocationTitle = textLocationTitle;
    this.textProjectFolderName = textProjectFolderName;
    this.textProjectFolderPath = textProjectFolderPath;
    this.textUploadFolderName = textUploadFolderName;
    this.textUploadFolderPath = textUploadFolderPath;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent afterwards only when attachToParent is true.
   * With a null parent, that step throws NullPointerException from addView.
   */
  @NonNull
  public static SmartProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_smart_project_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartProjectDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in field order, and the first failure breaks here, leaving later views
    // unsearched. For example, if button_go_to_map and card_view_location resolve but
    // image_project_folder does not, the message names image_project_folder and the remaining
    // fourteen ids are never looked up.
    missingId: {
      id = ResourceIds.button_go_to_map;
      MaterialButton buttonGoToMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToMap == null) {
        break missingId;
      }

      id = ResourceIds.card_view_location;
      MaterialCardView cardViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLocation == null) {
        break missingId;
      }

      id = ResourceIds.image_project_folder;
      ImageView imageProjectFolder = ViewBindings.findChildViewById(rootView, id);
      if (imageProjectFolder == null) {
        break missingId;
      }

      id = ResourceIds.image_upload_folder;
      ImageView imageUploadFolder = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadFolder == null) {
        break missingId;
      }

      id = ResourceIds.layout_no_internet;
      EmptyStateView layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = ResourceIds.layout_not_found;
      EmptyStateView layoutNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFound == null) {
        break missingId;
      }

      id = ResourceIds.layout_upload_folder;
      RelativeLayout layoutUploadFolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadFolder == null) {
        break missingId;
      }

      // The declared type fixes the cast to MapboxStaticPreview, so a view of another class under
      // map_view throws ClassCastException here rather than yielding null.
      id = ResourceIds.map_view;
      MapboxStaticPreview mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ResourceIds.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.text_location_subtitle;
      TextView textLocationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textLocationSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.text_location_title;
      TextView textLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLocationTitle == null) {
        break missingId;
      }

      id = ResourceIds.text_project_folder_name;
      TextView textProjectFolderName = ViewBindings.findChildViewById(rootView, id);
      if (textProjectFolderName == null) {
        break missingId;
      }

      id = ResourceIds.text_project_folder_path;
      TextView textProjectFolderPath = ViewBindings.findChildViewById(rootView, id);
      if (textProjectFolderPath == null) {
        break missingId;
      }

      id = ResourceIds.text_upload_folder_name;
      TextView textUploadFolderName = ViewBindings.findChildViewById(rootView, id);
      if (textUploadFolderName == null) {
        break missingId;
      }

      id = ResourceIds.text_upload_folder_path;
      TextView textUploadFolderPath = ViewBindings.findChildViewById(rootView, id);
      if (textUploadFolderPath == null) {
        break missingId;
      }

      // toolbar is looked up last, so a layout missing both the toolbar and an earlier view
      // reports the earlier one.
      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Ten of the seventeen arguments share TextView, ImageView or EmptyStateView types, so their
      // order must match the constructor exactly; a swap would compile but bind the wrong views.
      return new SmartProjectDetailsBinding((CoordinatorLayout) rootView, buttonGoToMap,
          cardViewLocation, imageProjectFolder, imageUploadFolder, layoutNoInternet, layoutNotFound,
          layoutUploadFolder, mapView, progressView, scrollView, textLocationSubtitle,
          textLocationTitle, textProjectFolderName, textProjectFolderPath, textUploadFolderName,
          textUploadFolderPath, toolbar);
    }
    // Converts the id left by the failing lookup into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
