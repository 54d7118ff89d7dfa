package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.ResourceIds;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the smart upload no-permission state: a LinearLayout root with the allow-permission button.
 */
public final class NoPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAllowPermission;

  private NoPermissionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonAllowPermission) {
    this.rootView = rootView;
    this.buttonAllowPermission = buttonAllowPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.welsafen.mobile.R.layout.no_permissions_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.button_allow_permission;
      MaterialButton buttonAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllowPermission == null) {
        break missingId;
      }

      return new NoPermissionBinding((LinearLayout) rootView, buttonAllowPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
