/*
 * Holds typed references to the views of the project dashboard layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through inflate, which passes
 * the new root to bind, or hands an already inflated root straight to bind. bind resolves each of
 * thirty-seven required ids in a fixed sequence and builds the object only when every one was
 * found; otherwise it throws, naming the first id that was absent. All references are final and
 * are set once in the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.views.CollapsableSection;
import com.welsafen.uicomponents.views.DividedRecyclerView;
import com.welsafen.uicomponents.views.EmptyStateView;
import com.welsafen.uicomponents.views.MapboxStaticPreview;
import com.welsafen.uicomponents.views.StatusChip;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The only instances are those returned by bind, so every public view reference is present
 * whenever a caller holds this object.
 */
@SuppressWarnings("ALL")
public final class ProjectDashboardBinding2 implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root it receives to that class; a root of any
   * other class fails with ClassCastException before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is non-null once an instance exists, because bind returns only after
   * every lookup produced a view, so callers need no null checks.
   */
  @NonNull
  public final MaterialButton buttonGoToMap;

  @NonNull
  public final MaterialCardView cardViewLocation;

  @NonNull
  public final StatusChip chipStatus;

  @NonNull
  public final ImageView imageLogo;

  /**
   * layoutNoInternet, layoutNotFound and layoutQuotaError share one view class but are separate
   * views, each resolved by its own id.
   */
  @NonNull
  public final EmptyStateView layoutNoInternet;

  @NonNull
  public final EmptyStateView layoutNotFound;

  @NonNull
  public final EmptyStateView layoutQuotaError;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final MapboxStaticPreview mapView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Both lists use the same view class; only their ids tell them apart, so swapping the two ids in
   * bind would bind each field to the other list.
   */
  @NonNull
  public final DividedRecyclerView recyclerBookmarks;

  @NonNull
  public final DividedRecyclerView recyclerRecents;

  /**
   * The row containers are looked up independently of the text views; bind checks only that each
   * id exists under the root, not how the views are nested.
   */
  @NonNull
  public final LinearLayout rowCustomer;

  @NonNull
  public final LinearLayout rowEndDate;

  @NonNull
  public final LinearLayout rowLocation;

  @NonNull
  public final LinearLayout rowLogo;

  @NonNull
  public final LinearLayout rowName;

  @NonNull
  public final LinearLayout rowProjectId;

  @NonNull
  public final LinearLayout rowStartDate;

  @NonNull
  public final LinearLayout rowStatus;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CollapsableSection sectionBookmarks;

  @NonNull
  public final CollapsableSection sectionRecents;

  @NonNull
  public final TextView textAddressContent;

  @NonNull
  public final TextView textAddressLabel;

  @NonNull
  public final TextView textCustomer;

  @NonNull
  public final TextView textDescriptionContent;

  @NonNull
  public final TextView textDescriptionLabel;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textLocationSubtitle;

  @NonNull
  public final TextView textLocationTitle;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textProjectId;

  @NonNull
  public final TextView textStartDate;

  @NonNull
  public final TextView textTimeline;

  @NonNull
  public final TextView textTimezone;

  /**
   * Private so that instances come only from bind, which supplies non-null views. Many parameters
   * share a type, so reordering arguments in bind's final call would still compile but put views
   * in the wrong fields.
   */
  private ProjectDashboardBinding2(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonGoToMap, @NonNull MaterialCardView cardViewLocation,
      @NonNull StatusChip chipStatus, @NonNull ImageView imageLogo,
      @NonNull EmptyStateView layoutNoInternet, @NonNull EmptyStateView layoutNotFound,
      @NonNull EmptyStateView layoutQuotaError, @NonNull LinearLayout layoutTime,
      @NonNull MapboxStaticPreview mapView, @NonNull ProgressBar progressView,
      @NonNull DividedRecyclerView recyclerBookmarks, @NonNull DividedRecyclerView recyclerRecents,
      @NonNull LinearLayout rowCustomer, @NonNull LinearLayout rowEndDate,
      @NonNull LinearLayout rowLocation, @NonNull LinearLayout rowLogo, @NonNull LinearLayout rowName,
      @NonNull LinearLayout rowProjectId, @NonNull LinearLayout rowStartDate,
      @NonNull LinearLayout rowStatus, @NonNull NestedScrollView scrollView,
      @NonNull CollapsableSection sectionBookmarks, @NonNull CollapsableSection sectionRecents,
      @NonNull TextView textAddressContent, @NonNull TextView textAddressLabel,
      @NonNull TextView textCustomer, @NonNull TextView textDescriptionContent,
      @NonNull TextView textDescriptionLabel, @NonNull TextView textEndDate,
      @NonNull TextView textLocation, @NonNull TextView textLocationSubtitle,
      @NonNull TextView textLocationTitle, @NonNull TextView textName,
      @NonNull TextView textProjectId, @NonNull TextView textStartDate,
      @NonNull TextView textTimeline, @NonNull TextView textTimezone) {
    this.rootView = rootView;
    this.buttonGoToMap = buttonGoToMap;
    this.cardViewLocation = cardViewLocation;
    this.chipStatus = chipStatus;
    this.imageLogo = imageLogo;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutNotFound = layoutNotFound;
    this.layoutQuotaError = layoutQuotaError;
    this.layoutTime = layoutTime;
    this.mapView = mapView;
    this.progressView = progressView;
    this.recyclerBookmarks = recyclerBookmarks;
    this.recyclerRecents = recyclerRecents;
    this.rowCustomer = rowCustomer;
    this.rowEndDate = rowEndDate;
    this.rowLocation = rowLocation;
    this.rowLogo = rowLogo;
    this.rowName = rowName;
    this.rowProjectId = rowProjectId;
    this.rowStartDate = rowStartDate;
    this.rowStatus = rowStatus;
    this.scrollView = scrollView;
    this.sectionBookmarks = sectionBookmarks;
    this.sectionRecents = sectionRecents;
    this.textAddressContent = textAddressContent;
    this.textAddressLabel = textAddressLabel;
    this.textCustomer = textCustomer;
    this.textDescriptionContent = textDescriptionContent;
    this.textDescriptionLabel = textDescriptionLabel;
    this.textEndDate = textEndDate;
    this.textLocation = textLocation;
    this.textLocationSubtitle = textLocationSubtitle;
    this.textLocationTitle = textLocationTitle;
    this.textName = textName;
    this.textProjectId = textProjectId;
    this.textStartDate = textStartDate;
    this.textTimeline = textTimeline;
    this.textTimezone = textTimezone;
  }

  /**
   * Returns the same object bind received, already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot take the root's layout parameters from a container, and
   * nothing is attached.
   */
  @NonNull
  public static ProjectDashboardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ProjectDashboardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    // Passing false keeps the inflater from attaching, so it returns the inflated root itself
    // rather than parent; parent is still used to build the root's layout parameters.
    android.view.View root = inflater.inflate(app.ids.LayoutIds.fragment_project_dashboard, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the returned value the layout's own root, which
      // bind then searches and casts.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, provided it is a FrameLayout containing every
   * required id.
   */
  @NonNull
  public static ProjectDashboardBinding2 bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it identifies the view that
    // was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, skipping
    // construction; only a complete set of views reaches the return.
    missingId: {
      // Lookups run in alphabetical order of the field names, and only the first missing id is
      // reported. With layout_time and map_view both absent, the seven lookups before layout_time
      // succeed, layout_time returns null, and the exception names layout_time.
      id = app.ids.ResourceIds.button_go_to_map;
      // Returns null when no view below rootView carries the id; the declared variable type fixes
      // the expected class, and a view of an incompatible class fails with ClassCastException at
      // this assignment.
      MaterialButton buttonGoToMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToMap == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.card_view_location;
      MaterialCardView cardViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLocation == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.chip_status;
      StatusChip chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.layout_no_internet;
      EmptyStateView layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.layout_not_found;
      EmptyStateView layoutNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFound == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.layout_quota_error;
      EmptyStateView layoutQuotaError = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuotaError == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.map_view;
      // Views of custom classes are resolved exactly like platform widgets; only the declared type
      // differs.
      MapboxStaticPreview mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.recycler_bookmarks;
      DividedRecyclerView recyclerBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBookmarks == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.recycler_recents;
      DividedRecyclerView recyclerRecents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecents == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.row_customer;
      LinearLayout rowCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rowCustomer == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.row_end_date;
      LinearLayout rowEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rowEndDate == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.row_location;
      LinearLayout rowLocation = ViewBindings.findChildViewById(rootView, id);
      if (rowLocation == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.row_logo;
      LinearLayout rowLogo = ViewBindings.findChildViewById(rootView, id);
      if (rowLogo == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.row_name;
      LinearLayout rowName = ViewBindings.findChildViewById(rootView, id);
      if (rowName == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.row_project_id;
      LinearLayout rowProjectId = ViewBindings.findChildViewById(rootView, id);
      if (rowProjectId == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.row_start_date;
      LinearLayout rowStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rowStartDate == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.row_status;
      LinearLayout rowStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowStatus == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.scroll_view;
      // The lookup searches beneath rootView, so the scroll view must be a descendant of the root,
      // not the root itself.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.section_bookmarks;
      CollapsableSection sectionBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (sectionBookmarks == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.section_recents;
      CollapsableSection sectionRecents = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecents == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_address_content;
      TextView textAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (textAddressContent == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_address_label;
      TextView textAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAddressLabel == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_customer;
      TextView textCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textCustomer == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_description_content;
      TextView textDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionContent == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_description_label;
      TextView textDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionLabel == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_end_date;
      TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textEndDate == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_location;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_location_subtitle;
      TextView textLocationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textLocationSubtitle == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_location_title;
      TextView textLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLocationTitle == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_project_id;
      TextView textProjectId = ViewBindings.findChildViewById(rootView, id);
      if (textProjectId == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_start_date;
      TextView textStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textStartDate == null) {
        break missingId;
      }

      id = app.ids.ResourceIds.text_timeline;
      TextView textTimeline = ViewBindings.findChildViewById(rootView, id);
      if (textTimeline == null) {
        break missingId;
      }

      // Last lookup; passing this check means all thirty-seven views were found.
      id = app.ids.ResourceIds.text_timezone;
      TextView textTimezone = ViewBindings.findChildViewById(rootView, id);
      if (textTimezone == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after all lookups, so a wrong root class
      // surfaces as ClassCastException rather than as a missing id.
      return new ProjectDashboardBinding2((FrameLayout) rootView, buttonGoToMap, cardViewLocation,
          chipStatus, imageLogo, layoutNoInternet, layoutNotFound, layoutQuotaError, layoutTime,
          mapView, progressView, recyclerBookmarks, recyclerRecents, rowCustomer, rowEndDate,
          rowLocation, rowLogo, rowName, rowProjectId, rowStartDate, rowStatus, scrollView,
          sectionBookmarks, sectionRecents, textAddressContent, textAddressLabel, textCustomer,
          textDescriptionContent, textDescriptionLabel, textEndDate, textLocation,
          textLocationSubtitle, textLocationTitle, textName, textProjectId, textStartDate,
          textTimeline, textTimezone);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; callers see a NullPointerException whose message carries
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
