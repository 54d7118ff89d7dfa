/*
 * Wraps the app2app layout in typed view references: a ConstraintLayout root that holds a
 * ProgressBar and a WebView. Both inflate methods end in bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up each child by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, so a built binding holds no null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class App2AppLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar app2appSpinner;

  @NonNull
  public final WebView app2appWebview;

  private App2AppLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar app2appSpinner, @NonNull WebView app2appWebview) {
    this.rootView = rootView;
    this.app2appSpinner = app2appSpinner;
    this.app2appWebview = app2appWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static App2AppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static App2AppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it uses parent only to build layout params. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.app2app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static App2AppLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.app2app_spinner;
      ProgressBar app2appSpinner = ViewBindings.findChildViewById(rootView, id);
      if (app2appSpinner == null) {
        break missingId;
      }

      id = R.id.app2app_webview;
      WebView app2appWebview = ViewBindings.findChildViewById(rootView, id);
      if (app2appWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // the missing-view check can apply.
      return new App2AppLayoutBinding((ConstraintLayout) rootView, app2appSpinner, app2appWebview);
    }
    // This line is reached only through a break, while id still holds the failed lookup.
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
