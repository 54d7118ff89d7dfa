/*
 * Wraps an inflated no_permissions_container view: inflate builds the view from the layout and
 * passes it to bind, bind wraps a view that already exists, and the constructor looks up
 * provide_access_to_files once so callers reach it as a field.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

/**
 * Written for the core part (no generated binding was in the sources): binds no_permissions_container, with the views its callers use.
 */
public final class NoPermissionsContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View provideAccessToFiles;

  private NoPermissionsContainerBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The lookup runs once, at construction, over rootView and its descendants; if the layout has
    // no such id, the field holds null.
    this.provideAccessToFiles = rootView.findViewById(R.id.provide_access_to_files);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPermissionsContainerBinding bind(@NonNull View rootView) {
    return new NoPermissionsContainerBinding(rootView);
  }

  @NonNull
  public static NoPermissionsContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return bind(inflater.inflate(R.layout.no_permissions_container, parent, attachToParent));
  }
}
