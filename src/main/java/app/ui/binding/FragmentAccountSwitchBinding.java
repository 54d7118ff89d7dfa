/*
 * Binds the layout LayoutIds.fragment_account_switch to typed fields for its ConstraintLayout
 * root, add-account container, RecyclerView and separator view. The inflate overloads inflate the
 * layout and pass its root to bind, which finds the three required children in a fixed order. The
 * first child it cannot find ends the lookup, and a NullPointerException reports that child's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources5.LayoutIds;
import resources.ResourceIds;

public final class FragmentAccountSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerAddAccount;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View viewSeparator;

  private FragmentAccountSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerAddAccount, @NonNull RecyclerView recycler,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.containerAddAccount = containerAddAccount;
    this.recycler = recycler;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater build layout params for that parent;
    // the manual addView keeps the returned binding rooted at the inflated view, and it needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_account_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if both container_add_account and recycler are absent,
      // only container_add_account is reported.
      id = ResourceIds.container_add_account;
      LinearLayout containerAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerAddAccount == null) {
        break missingId;
      }

      id = ResourceIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ResourceIds.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; the children above were
      // found beneath it.
      return new FragmentAccountSwitchBinding((ConstraintLayout) rootView, containerAddAccount,
          recycler, viewSeparator);
    }
    // Only a failed lookup reaches here; getResourceName resolves the id recorded just before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
