/*
 * Wraps the root of no_suggestions_geocode_state: inflate creates the layout and hands it to bind,
 * and bind only stores the view, so getRoot returns what inflate produced or what bind was given.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

/**
 * Written for the core part (no generated binding was in the sources): binds no_suggestions_geocode_state (only its root is used).
 */
public final class NoSuggestionsGeocodeStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NoSuggestionsGeocodeStateBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSuggestionsGeocodeStateBinding bind(@NonNull View rootView) {
    return new NoSuggestionsGeocodeStateBinding(rootView);
  }

  @NonNull
  public static NoSuggestionsGeocodeStateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With a null parent, the inflater does not apply the root's layout parameters from the XML.
    return bind(inflater.inflate(R.layout.no_suggestions_geocode_state, parent, attachToParent));
  }
}
