/*
 * Binds the map-preview screen: its coordinator root, an extended floating button, a map view and
 * a toolbar. inflate builds the view tree and passes it to bind, which fetches the three children
 * by id in a fixed order. bind constructs the object only when every child is found; otherwise it
 * throws, naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mapbox.maps.MapView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

public final class MapPreviewBinding implements ViewBinding {
  /**
   * Held as CoordinatorLayout because bind casts the root to it, and getRoot returns this same
   * view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton buttonOpenInApp;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialToolbar toolbar;

  private MapPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton buttonOpenInApp, @NonNull MapView mapView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonOpenInApp = buttonOpenInApp;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand, so parent only supplies layout params
   * during inflation. A true attachToParent with a null parent throws in addView.
   */
  @NonNull
  public static MapPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_map_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPreviewBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported.
    int id;
    // A failed lookup breaks here with id left at that view's id. If button_open_in_app and
    // map_view resolve but toolbar does not, the thrown message names toolbar.
    missingId: {
      id = ResourceIds.button_open_in_app;
      ExtendedFloatingActionButton buttonOpenInApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenInApp == null) {
        break missingId;
      }

      id = ResourceIds.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MapPreviewBinding((CoordinatorLayout) rootView, buttonOpenInApp, mapView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
