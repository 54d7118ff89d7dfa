/*
 * Binds the fragment_autoupload_widget_settings layout, a RelativeLayout root with three TextViews
 * and a CheckBox. Both inflate overloads end in bind, which resolves each child by ID in field
 * order. The binding is constructed only once all four are found. A missing child aborts with a
 * NullPointerException naming its resource, so any binding that exists has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class FragmentAutouploadWidgetSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autouploadSyncFolderDirectoryTv;

  @NonNull
  public final TextView autouploadSyncFolderTv;

  @NonNull
  public final CheckBox autouploadWifiOnlyCb;

  @NonNull
  public final TextView autouploadWifiOnlyTv;

  private FragmentAutouploadWidgetSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autouploadSyncFolderDirectoryTv, @NonNull TextView autouploadSyncFolderTv,
      @NonNull CheckBox autouploadWifiOnlyCb, @NonNull TextView autouploadWifiOnlyTv) {
    this.rootView = rootView;
    this.autouploadSyncFolderDirectoryTv = autouploadSyncFolderDirectoryTv;
    this.autouploadSyncFolderTv = autouploadSyncFolderTv;
    this.autouploadWifiOnlyCb = autouploadWifiOnlyCb;
    this.autouploadWifiOnlyTv = autouploadWifiOnlyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutouploadWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutouploadWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that inflate returns the new root itself. Attachment, if
    // requested, is done by addView, which throws when parent is null.
    View root = inflater.inflate(R.layout.fragment_autoupload_widget_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutouploadWidgetSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // When a lookup fails, id still holds that view's ID as control jumps past the return. For
    // example, if only autoupload_wifi_only_cb is absent, the two TextView lookups before it
    // succeed and the message names the CheckBox's ID.
    missingId: {
      id = R.id.autoupload_sync_folder_directory_tv;
      TextView autouploadSyncFolderDirectoryTv = ViewBindings.findChildViewById(rootView, id);
      if (autouploadSyncFolderDirectoryTv == null) {
        break missingId;
      }

      id = R.id.autoupload_sync_folder_tv;
      TextView autouploadSyncFolderTv = ViewBindings.findChildViewById(rootView, id);
      if (autouploadSyncFolderTv == null) {
        break missingId;
      }

      id = R.id.autoupload_wifi_only_cb;
      // findChildViewById is generic, so its result is cast to CheckBox at this assignment; a view
      // of another type under this ID throws ClassCastException.
      CheckBox autouploadWifiOnlyCb = ViewBindings.findChildViewById(rootView, id);
      if (autouploadWifiOnlyCb == null) {
        break missingId;
      }

      id = R.id.autoupload_wifi_only_tv;
      TextView autouploadWifiOnlyTv = ViewBindings.findChildViewById(rootView, id);
      if (autouploadWifiOnlyTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be of that type.
      return new FragmentAutouploadWidgetSettingsBinding((RelativeLayout) rootView,
          autouploadSyncFolderDirectoryTv, autouploadSyncFolderTv, autouploadWifiOnlyCb,
          autouploadWifiOnlyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
