/*
 * Binds the fragment_activity_stream layout: a LinearLayout root with a TextView, a ListView, a
 * CoordinatorLayout and a Toolbar. The inflate overloads build the tree and hand it to bind. bind
 * finds the four children in a fixed order and throws on the first one absent. Holders of the
 * binding read the public final fields directly, and those fields stay fixed for the binding's
 * lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class FragmentActivityStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentActivityStreamEmptyview;

  @NonNull
  public final ListView fragmentActivityStreamListview;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final Toolbar toolbarActivityStream;

  private FragmentActivityStreamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentActivityStreamEmptyview,
      @NonNull ListView fragmentActivityStreamListview,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull Toolbar toolbarActivityStream) {
    this.rootView = rootView;
    this.fragmentActivityStreamEmptyview = fragmentActivityStreamEmptyview;
    this.fragmentActivityStreamListview = fragmentActivityStreamListview;
    this.snackbarContainer = snackbarContainer;
    this.toolbarActivityStream = toolbarActivityStream;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. With true, LayoutInflater
    // would return the parent instead of the new root, and the bind call below would receive the
    // wrong view. The root is therefore added by hand.
    View root = inflater.inflate(R.layout.fragment_activity_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityStreamBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Lookups run in the same order as the fields, and id is overwritten before each one, so the
    // message below names the first absent view. For example, a layout lacking both
    // snackbar_container and toolbar_activity_stream reports snackbar_container.
    missingId: {
      id = R.id.fragment_activity_stream_emptyview;
      TextView fragmentActivityStreamEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentActivityStreamEmptyview == null) {
        break missingId;
      }

      id = R.id.fragment_activity_stream_listview;
      ListView fragmentActivityStreamListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentActivityStreamListview == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_stream;
      Toolbar toolbarActivityStream = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityStream == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentActivityStreamBinding((LinearLayout) rootView,
          fragmentActivityStreamEmptyview, fragmentActivityStreamListview, snackbarContainer,
          toolbarActivityStream);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
