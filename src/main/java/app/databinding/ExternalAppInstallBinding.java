/*
 * Binds the external app install screen: a CoordinatorLayout root with a NestedScrollView and a
 * RecyclerView. inflate creates the root and passes it to bind. bind looks up the RecyclerView
 * first and the scroll view second, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class ExternalAppInstallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up before the scroll view, so if both are missing, the error names only this one.
   */
  @NonNull
  public final RecyclerView recyclerInstallApp;

  @NonNull
  public final NestedScrollView scrollview;

  private ExternalAppInstallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerInstallApp, @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.recyclerInstallApp = recyclerInstallApp;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalAppInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalAppInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added by hand, and
    // a null parent then throws in addView.
    View root = inflater.inflate(R.layout.fragment_external_app_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalAppInstallBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.recycler_install_app;
      RecyclerView recyclerInstallApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInstallApp == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new ExternalAppInstallBinding((CoordinatorLayout) rootView, recyclerInstallApp,
          scrollview);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
