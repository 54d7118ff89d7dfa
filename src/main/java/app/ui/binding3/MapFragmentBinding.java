/*
 * Gives typed access to the map layout's twenty child views plus its RelativeLayout root. inflate
 * loads the layout unattached, optionally adds it to a parent, and hands the root to bind. bind
 * resolves each child by resource ID in declaration order and stops at the first one not found,
 * which it reports by name. Views are collected only as locals until all have been found; the
 * binding is then built in one constructor call. Its fields are final, so a binding always
 * reflects the view tree it was made from.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.mapbox.maps.MapView;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

public final class MapFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires the inflated root to be a RelativeLayout and casts
   * it without checking.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerOnUserPosition;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final ConstraintLayout containerRadiusSelector;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final Button goToFilePicker;

  @NonNull
  public final ImageView iconSearchView;

  /**
   * Typed as the Mapbox MapView, so the layout entry with this ID must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final EditText searchView;

  /**
   * Declared as plain View, so any view type carrying this ID is accepted; the same holds for
   * separator2 and timeFrameBackground.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * Typed as the Material Slider; a different view type under this ID fails with
   * ClassCastException during bind rather than being reported as missing.
   */
  @NonNull
  public final Slider sliderRadius;

  @NonNull
  public final TextView textDragToChoose;

  @NonNull
  public final TextView textRadiusTitle;

  @NonNull
  public final TextView textRadiusValue;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View timeFrameBackground;

  @NonNull
  public final Button timeFrameButton;

  @NonNull
  public final TextView timeFrameSubtitle;

  @NonNull
  public final TextView timeFrameTitle;

  private MapFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerOnUserPosition, @NonNull LinearLayout containerBottom,
      @NonNull ConstraintLayout containerRadiusSelector, @NonNull ConstraintLayout containerTop,
      @NonNull ImageView goBack, @NonNull Button goToFilePicker,
      @NonNull ImageView iconSearchView, @NonNull MapView mapView, @NonNull EditText searchView,
      @NonNull View separator1, @NonNull View separator2, @NonNull Slider sliderRadius,
      @NonNull TextView textDragToChoose, @NonNull TextView textRadiusTitle,
      @NonNull TextView textRadiusValue, @NonNull TextView textTitle,
      @NonNull View timeFrameBackground, @NonNull Button timeFrameButton,
      @NonNull TextView timeFrameSubtitle, @NonNull TextView timeFrameTitle) {
    this.rootView = rootView;
    this.centerOnUserPosition = centerOnUserPosition;
    this.containerBottom = containerBottom;
    this.containerRadiusSelector = containerRadiusSelector;
    this.containerTop = containerTop;
    this.goBack = goBack;
    this.goToFilePicker = goToFilePicker;
    this.iconSearchView = iconSearchView;
    this.mapView = mapView;
    this.searchView = searchView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.sliderRadius = sliderRadius;
    this.textDragToChoose = textDragToChoose;
    this.textRadiusTitle = textRadiusTitle;
    this.textRadiusValue = textRadiusValue;
    this.textTitle = textTitle;
    this.timeFrameBackground = timeFrameBackground;
    this.timeFrameButton = timeFrameButton;
    this.timeFrameSubtitle = timeFrameSubtitle;
    this.timeFrameTitle = timeFrameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance on every call, the view a fragment would return as
    // its content.
    return rootView;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false makes inflate return the layout root rather
    // than parent, which bind needs. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(LayoutResources.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the ID whose lookup just failed, so the code after this block
    // knows exactly which view was absent.
    missingId: {
      id = ResourceIds.center_on_user_position;
      // findChildViewById searches the root's children and not the root itself, so a matching ID
      // on the root would not satisfy this lookup.
      ImageView centerOnUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (centerOnUserPosition == null) {
        break missingId;
      }

      id = ResourceIds.containerBottom;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = ResourceIds.containerRadiusSelector;
      ConstraintLayout containerRadiusSelector = ViewBindings.findChildViewById(rootView, id);
      if (containerRadiusSelector == null) {
        break missingId;
      }

      id = ResourceIds.containerTop;
      ConstraintLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = ResourceIds.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = ResourceIds.go_to_file_picker;
      Button goToFilePicker = ViewBindings.findChildViewById(rootView, id);
      if (goToFilePicker == null) {
        break missingId;
      }

      id = ResourceIds.iconSearchView;
      ImageView iconSearchView = ViewBindings.findChildViewById(rootView, id);
      if (iconSearchView == null) {
        break missingId;
      }

      id = ResourceIds.mapView;
      // The target type drives the generic lookup: a view found under this ID is cast to MapView
      // at this assignment.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ResourceIds.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ResourceIds.separator1;
      // No type is narrowed beyond View here, so this lookup can fail only when the ID is absent.
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = ResourceIds.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = ResourceIds.sliderRadius;
      Slider sliderRadius = ViewBindings.findChildViewById(rootView, id);
      if (sliderRadius == null) {
        break missingId;
      }

      id = ResourceIds.textDragToChoose;
      TextView textDragToChoose = ViewBindings.findChildViewById(rootView, id);
      if (textDragToChoose == null) {
        break missingId;
      }

      id = ResourceIds.textRadiusTitle;
      TextView textRadiusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRadiusTitle == null) {
        break missingId;
      }

      id = ResourceIds.textRadiusValue;
      TextView textRadiusValue = ViewBindings.findChildViewById(rootView, id);
      if (textRadiusValue == null) {
        break missingId;
      }

      id = ResourceIds.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ResourceIds.timeFrameBackground;
      // Like the separators, this is taken as a plain View and needs only its ID to be present.
      View timeFrameBackground = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameBackground == null) {
        break missingId;
      }

      id = ResourceIds.timeFrameButton;
      Button timeFrameButton = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameButton == null) {
        break missingId;
      }

      id = ResourceIds.timeFrameSubtitle;
      TextView timeFrameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.timeFrameTitle;
      TextView timeFrameTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root cast here assumes the inflated
      // layout's top element is a RelativeLayout.
      return new MapFragmentBinding((RelativeLayout) rootView, centerOnUserPosition, containerBottom,
          containerRadiusSelector, containerTop, goBack, goToFilePicker, iconSearchView, mapView,
          searchView, separator1, separator2, sliderRadius, textDragToChoose, textRadiusTitle,
          textRadiusValue, textTitle, timeFrameBackground, timeFrameButton, timeFrameSubtitle,
          timeFrameTitle);
    }
    // The reported name is the first missing ID in lookup order. For example, a layout lacking
    // both goBack and sliderRadius reports goBack, because it is checked fifth and sliderRadius
    // twelfth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
