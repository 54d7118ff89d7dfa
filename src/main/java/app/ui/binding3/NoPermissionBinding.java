/*
 * Binds the no_permission layout: inflate inflates it and hands the result to bind, which finds
 * the allow-permission button once and keeps it with the root view for callers.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

/**
 * Written for the core part (no generated binding was in the sources): binds no_permission, with the views its callers use.
 */
public final class NoPermissionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View buttonAllowPermission;

  private NoPermissionBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.buttonAllowPermission = rootView.findViewById(R.id.button_allow_permission);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPermissionBinding bind(@NonNull View rootView) {
    return new NoPermissionBinding(rootView);
  }

  @NonNull
  public static NoPermissionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, LayoutInflater returns parent rather than the new view, so parent
    // becomes the root that bind keeps.
    return bind(inflater.inflate(R.layout.no_permission, parent, attachToParent));
  }
}
