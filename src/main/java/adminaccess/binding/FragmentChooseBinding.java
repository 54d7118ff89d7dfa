/*
 * Turns the fragment_choose layout into a typed set of view references. inflate builds the view
 * tree without attaching it, adds it to a parent only when asked, and hands the root to bind. bind
 * looks up eight required children in a fixed order and, only if all are present, passes them with
 * the root to the private constructor. The resulting fields are final, so one instance always
 * refers to one tree.
 */
package adminaccess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.adminaccess.AdminAccessLayouts;
import com.welsafen.adminaccess.AdminAccessViewIds;
import com.welsafen.uicomponents.views.DividedRecyclerView;
import com.welsafen.uicomponents.views.EmptyStateView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class FragmentChooseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView containerUsers;

  @NonNull
  public final EmptyStateView layoutNoInternet;

  @NonNull
  public final LinearLayout layoutServiceAccount;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final DividedRecyclerView recycler;

  @NonNull
  public final MaterialSwitch switchServiceAccount;

  @NonNull
  public final TextView textServiceAccountFootnote;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reached only from bind after every lookup returned non-null, so no field is ever null.
   */
  private FragmentChooseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView containerUsers, @NonNull EmptyStateView layoutNoInternet,
      @NonNull LinearLayout layoutServiceAccount, @NonNull ProgressBar progressView,
      @NonNull DividedRecyclerView recycler, @NonNull MaterialSwitch switchServiceAccount,
      @NonNull TextView textServiceAccountFootnote, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.containerUsers = containerUsers;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutServiceAccount = layoutServiceAccount;
    this.progressView = progressView;
    this.recycler = recycler;
    this.switchServiceAccount = switchServiceAccount;
    this.textServiceAccountFootnote = textServiceAccountFootnote;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent still supplies layout params for the root,
    // and attaching happens separately below.
    View root = inflater.inflate(AdminAccessLayouts.fragment_choose, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the view not found: if
    // container_users is found but layout_no_internet is not, id ends as layout_no_internet and
    // the six later lookups never run.
    missingId: {
      id = AdminAccessViewIds.container_users;
      // The search covers rootView's descendants, and the result is cast to the declared type, so
      // a view with this id but another class throws ClassCastException instead of being reported
      // missing.
      MaterialCardView containerUsers = ViewBindings.findChildViewById(rootView, id);
      if (containerUsers == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_no_internet;
      EmptyStateView layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = AdminAccessViewIds.layout_service_account;
      LinearLayout layoutServiceAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceAccount == null) {
        break missingId;
      }

      id = AdminAccessViewIds.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = AdminAccessViewIds.recycler;
      DividedRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AdminAccessViewIds.switch_service_account;
      MaterialSwitch switchServiceAccount = ViewBindings.findChildViewById(rootView, id);
      if (switchServiceAccount == null) {
        break missingId;
      }

      id = AdminAccessViewIds.text_service_account_footnote;
      TextView textServiceAccountFootnote = ViewBindings.findChildViewById(rootView, id);
      if (textServiceAccountFootnote == null) {
        break missingId;
      }

      id = AdminAccessViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found; a root that is not a
      // CoordinatorLayout throws here.
      return new FragmentChooseBinding((CoordinatorLayout) rootView, containerUsers,
          layoutNoInternet, layoutServiceAccount, progressView, recycler, switchServiceAccount,
          textServiceAccountFootnote, toolbar);
    }
    // getResourceName maps the numeric id back to its package:type/entry name so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
