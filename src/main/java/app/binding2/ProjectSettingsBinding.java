/*
 * Binds the project-settings screen and exposes its eleven child views: four TextViews under
 * button ids, an unmark button, content and progress containers, two empty-state views, an
 * expandable warning text and a toolbar. inflate creates the coordinator root and hands it to
 * bind, which resolves the children by id one after another. Only a root in which all eleven are
 * found produces an instance. The first miss stops the lookups and throws with that id's name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.views.EmptyStateView;
import com.welsafen.uicomponents.views.ExpandableTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public final class ProjectSettingsBinding implements ViewBinding {
  /**
   * Cast to CoordinatorLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The four button-named fields are TextView rather than MaterialButton like buttonUnmarkProject,
   * so callers get only TextView members on them without a cast.
   */
  @NonNull
  public final TextView buttonAddress;

  @NonNull
  public final TextView buttonGeneral;

  @NonNull
  public final TextView buttonSmartUpload;

  @NonNull
  public final TextView buttonTimeline;

  @NonNull
  public final MaterialButton buttonUnmarkProject;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * layoutNoInternet and layoutNotFound share the EmptyStateView class but are separate views
   * found under distinct ids.
   */
  @NonNull
  public final EmptyStateView layoutNoInternet;

  @NonNull
  public final EmptyStateView layoutNotFound;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ExpandableTextView textWarningMetadataMessage;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only place an instance is made, and every argument has already been
   * null-checked there.
   */
  private ProjectSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView buttonAddress, @NonNull TextView buttonGeneral,
      @NonNull TextView buttonSmartUpload, @NonNull TextView buttonTimeline,
      @NonNull MaterialButton buttonUnmarkProject, @NonNull LinearLayout layoutContent,
      @NonNull EmptyStateView layoutNoInternet, @NonNull EmptyStateView layoutNotFound,
      @NonNull LinearLayout layoutProgress,
      @NonNull ExpandableTextView textWarningMetadataMessage, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddress = buttonAddress;
    this.buttonGeneral = buttonGeneral;
    this.buttonSmartUpload = buttonSmartUpload;
    this.buttonTimeline = buttonTimeline;
    this.buttonUnmarkProject = buttonUnmarkProject;
    this.layoutContent = layoutContent;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutNotFound = layoutNotFound;
    this.layoutProgress = layoutProgress;
    this.textWarningMetadataMessage = textWarningMetadataMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. The root joins parent through addView only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ProjectSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_project_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectSettingsBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // Lookups follow field order. For example, if the first five resolve but layout_content does
    // not, the break skips the remaining five lookups and the message names layout_content.
    missingId: {
      id = ResourceIds.button_address;
      TextView buttonAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddress == null) {
        break missingId;
      }

      id = ResourceIds.button_general;
      TextView buttonGeneral = ViewBindings.findChildViewById(rootView, id);
      if (buttonGeneral == null) {
        break missingId;
      }

      id = ResourceIds.button_smart_upload;
      TextView buttonSmartUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonSmartUpload == null) {
        break missingId;
      }

      id = ResourceIds.button_timeline;
      TextView buttonTimeline = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimeline == null) {
        break missingId;
      }

      id = ResourceIds.button_unmark_project;
      MaterialButton buttonUnmarkProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnmarkProject == null) {
        break missingId;
      }

      id = ResourceIds.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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

      id = ResourceIds.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = ResourceIds.text_warning_metadata_message;
      ExpandableTextView textWarningMetadataMessage = ViewBindings.findChildViewById(rootView, id);
      if (textWarningMetadataMessage == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Eight of the children
      // share three types (TextView, LinearLayout, EmptyStateView), so a swap would still compile
      // but bind the wrong views.
      return new ProjectSettingsBinding((CoordinatorLayout) rootView, buttonAddress, buttonGeneral,
          buttonSmartUpload, buttonTimeline, buttonUnmarkProject, layoutContent, layoutNoInternet,
          layoutNotFound, layoutProgress, textWarningMetadataMessage, toolbar);
    }
    // Reached only through a break, so id here is always one of the eleven looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
