package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.ResourceIds;

/**
 * Binding for the file picker's no-permission state: a LinearLayout root with the button that asks for access to photos.
 */
public final class NoPermissionsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button provideAccessToFiles;

  private NoPermissionsContainerBinding(@NonNull LinearLayout rootView, @NonNull Button provideAccessToFiles) {
    this.rootView = rootView;
    this.provideAccessToFiles = provideAccessToFiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPermissionsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPermissionsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.welsafen.mobile.R.layout.no_permissions_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPermissionsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.provide_access_to_files;
      Button provideAccessToFiles = ViewBindings.findChildViewById(rootView, id);
      if (provideAccessToFiles == null) {
        break missingId;
      }

      return new NoPermissionsContainerBinding((LinearLayout) rootView, provideAccessToFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
