/*
 * Binds the activity_choose_status layout to typed fields. Both inflate overloads build the view
 * tree and pass it to bind, which finds the recycler and then the toolbar by ID and wraps them
 * with the LinearLayout root. A binding exists only after both lookups succeed; otherwise bind
 * throws a NullPointerException naming the missing view's resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import projects.R;

import com.welsafen.uicomponents.views.DividedRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityChooseStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DividedRecyclerView recycler;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityChooseStatusBinding(@NonNull LinearLayout rootView,
      @NonNull DividedRecyclerView recycler, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the tree itself; when attachToParent is true it is added by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_choose_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseStatusBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, and breaking out of this label skips the return. For
    // example, with the recycler found and the toolbar absent, the message names toolbar.
    missingId: {
      id = R.id.recycler;
      DividedRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChooseStatusBinding((LinearLayout) rootView, recycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
