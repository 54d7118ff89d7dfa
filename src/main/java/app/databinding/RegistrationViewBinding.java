/*
 * Wraps the registration screen in a typed holder for its web view, an empty-state label and a
 * no-connectivity panel, all children of one FrameLayout. inflate builds the tree detached,
 * optionally adds it to the parent, then binds. bind checks the three ids in turn and throws on
 * the first missing one, so each field is non-null whenever a binding exists. Which of the three
 * children is visible at a time is left to the caller; this class only finds them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.view.RegistrationWebView;

public final class RegistrationViewBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView emptyLabel;

  @NonNull public final LinearLayout noNetworkConnectivity;

  /**
   * Typed as the custom RegistrationWebView, so the view found under this id must be that class.
   */
  @NonNull public final RegistrationWebView registrationWebview;

  private RegistrationViewBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyLabel,
      @NonNull LinearLayout noNetworkConnectivity,
      @NonNull RegistrationWebView registrationWebview) {
    this.rootView = rootView;
    this.emptyLabel = emptyLabel;
    this.noNetworkConnectivity = noNetworkConnectivity;
    this.registrationWebview = registrationWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while attaching
    // is left to the explicit step below.
    View root = inflater.inflate(R.layout.registration_view_ref, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.empty_label;
      // The search covers the root's descendants; a view carrying this id elsewhere in the window
      // is not considered.
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, R.id.empty_label);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.no_network_connectivity;
      LinearLayout noNetworkConnectivity = ViewBindings.findChildViewById(rootView, R.id.no_network_connectivity);
      if (noNetworkConnectivity == null) {
        break missingId;
      }

      id = R.id.registration_webview;
      RegistrationWebView registrationWebview = ViewBindings.findChildViewById(rootView, R.id.registration_webview);
      if (registrationWebview == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new RegistrationViewBinding((FrameLayout) rootView, emptyLabel, noNetworkConnectivity,
          registrationWebview);
    }
    // id names the lookup that failed, so a layout without the web view reports a name ending in
    // id/registration_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
