/*
 * Binds the activity_signature layout, a ConstraintLayout holding a FragmentContainerView and a
 * MaterialToolbar, to typed fields. inflate produces the tree and hands it to bind. bind checks
 * fragmentView first and toolbar second, and names the first missing one in the thrown
 * NullPointerException.
 */
package app.esignature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.esignature.LayoutIds;
import com.welsafen.esignature.ViewIds;
import com.google.android.material.appbar.MaterialToolbar;

public final class SignatureActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container view is bound; no fragment it may host is reachable through this binding.
   */
  @NonNull
  public final FragmentContainerView fragmentView;

  @NonNull
  public final MaterialToolbar toolbar;

  private SignatureActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentView = fragmentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does. So attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.fragmentView;
      FragmentContainerView fragmentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast needs a ConstraintLayout.
      return new SignatureActivityBinding((ConstraintLayout) rootView, fragmentView, toolbar);
    }
    // id is whichever of the two lookups failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
