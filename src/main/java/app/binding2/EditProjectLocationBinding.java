/*
 * Binds the edit-project-location layout to typed references for a NestedScrollView root and
 * twelve child views, including a map view, a slider, a button and several text views. Callers get
 * a binding from one of the inflate overloads, which inflate the layout and pass its root to bind,
 * or they call bind directly on a root they already hold. bind resolves each child by id in a
 * fixed order and, only if all twelve are present, builds the binding through the private
 * constructor. If any one is absent, it throws a NullPointerException carrying that view's
 * resource name, so no partly filled binding is ever returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import com.welsafen.project.projectlocation.edit.TouchBlockingMapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every field is final and set once by the constructor from bind, so callers can use the public
 * views without null checks.
 */
public final class EditProjectLocationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView buttonCenter;

  @NonNull
  public final MaterialButton buttonChangeFolder;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TouchBlockingMapView mapView;

  @NonNull
  public final Slider sliderRadius;

  @NonNull
  public final TextView textDragToChoose;

  @NonNull
  public final TextView textFolderName;

  @NonNull
  public final TextView textFolderPath;

  @NonNull
  public final TextView textGeocodeProgress;

  @NonNull
  public final TextView textGeocodeResult;

  @NonNull
  public final TextInputEditText textLocationName;

  @NonNull
  public final TextView textRadius;

  /**
   * Only bind calls this, and bind passes non-null arguments, which is what the NonNull
   * annotations on the fields rely on.
   */
  private EditProjectLocationBinding(@NonNull final NestedScrollView rootView,
      @NonNull final ImageView buttonCenter, @NonNull final MaterialButton buttonChangeFolder,
      @NonNull final LinearLayout container, @NonNull final TouchBlockingMapView mapView,
      @NonNull final Slider sliderRadius, @NonNull final TextView textDragToChoose,
      @NonNull final TextView textFolderName, @NonNull final TextView textFolderPath,
      @NonNull final TextView textGeocodeProgress, @NonNull final TextView textGeocodeResult,
      @NonNull final TextInputEditText textLocationName, @NonNull final TextView textRadius) {
    this.rootView = rootView;
    this.buttonCenter = buttonCenter;
    this.buttonChangeFolder = buttonChangeFolder;
    this.container = container;
    this.mapView = mapView;
    this.sliderRadius = sliderRadius;
    this.textDragToChoose = textDragToChoose;
    this.textFolderName = textFolderName;
    this.textFolderPath = textFolderPath;
    this.textGeocodeProgress = textGeocodeProgress;
    this.textGeocodeResult = textGeocodeResult;
    this.textLocationName = textLocationName;
    this.textRadius = textRadius;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProjectLocationBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without layout params from a
    // container and must be added to the hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProjectLocationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only to generate the root's layout params; addView does the attaching, so
    // attachToParent set to true with a null parent fails at addView.
    final View root = inflater.inflate(LayoutIds.fragment_edit_project_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProjectLocationBinding bind(@NonNull final View rootView) {
    // Any missing child view breaks out with its id, which names it in the exception.
    int id;
    // The same id variable is overwritten before each lookup, so after a break it holds exactly
    // the id that failed. For example, if button_center and button_change_folder resolve but
    // container does not, the code skips the eleven views after it and reports container.
    missingId: {
      id = ResourceIds.button_center;
      final ImageView buttonCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCenter == null) {
        break missingId;
      }

      id = ResourceIds.button_change_folder;
      final MaterialButton buttonChangeFolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeFolder == null) {
        break missingId;
      }

      id = ResourceIds.container;
      final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The lookup returns the view typed as the declared local, so a view with this id must be a
      // TouchBlockingMapView or a ClassCastException follows.
      id = ResourceIds.map_view;
      final TouchBlockingMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ResourceIds.slider_radius;
      final Slider sliderRadius = ViewBindings.findChildViewById(rootView, id);
      if (sliderRadius == null) {
        break missingId;
      }

      id = ResourceIds.text_drag_to_choose;
      final TextView textDragToChoose = ViewBindings.findChildViewById(rootView, id);
      if (textDragToChoose == null) {
        break missingId;
      }

      id = ResourceIds.text_folder_name;
      final TextView textFolderName = ViewBindings.findChildViewById(rootView, id);
      if (textFolderName == null) {
        break missingId;
      }

      id = ResourceIds.text_folder_path;
      final TextView textFolderPath = ViewBindings.findChildViewById(rootView, id);
      if (textFolderPath == null) {
        break missingId;
      }

      id = ResourceIds.text_geocode_progress;
      final TextView textGeocodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (textGeocodeProgress == null) {
        break missingId;
      }

      id = ResourceIds.text_geocode_result;
      final TextView textGeocodeResult = ViewBindings.findChildViewById(rootView, id);
      if (textGeocodeResult == null) {
        break missingId;
      }

      id = ResourceIds.text_location_name;
      final TextInputEditText textLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textLocationName == null) {
        break missingId;
      }

      id = ResourceIds.text_radius;
      final TextView textRadius = ViewBindings.findChildViewById(rootView, id);
      if (textRadius == null) {
        break missingId;
      }

      // All twelve views are non-null here; the root is cast to NestedScrollView, so binding any
      // other root type throws ClassCastException.
      return new EditProjectLocationBinding((NestedScrollView) rootView, buttonCenter,
          buttonChangeFolder, container, mapView, sliderRadius, textDragToChoose, textFolderName,
          textFolderPath, textGeocodeProgress, textGeocodeResult, textLocationName, textRadius);
    }
    // getResourceName gives the full package:type/entry name for the failed id, which is more
    // readable in the crash message than the raw integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
