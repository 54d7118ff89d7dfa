/*
 * Binds the activity_recents_signature layout, rooted in a ConstraintLayout, to typed fields.
 * These are its EmptyStateView, NestedScrollView, DividedRecyclerView of signatures and
 * MaterialToolbar. inflate creates the view tree and passes it to bind, and bind alone decides
 * success. It finds the four ids one after another and throws NullPointerException with the
 * resource name of the first missing id.
 */
package app.esignature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.esignature.LayoutIds;
import com.welsafen.esignature.ViewIds;
import com.welsafen.uicomponents.views.DividedRecyclerView;
import com.welsafen.uicomponents.views.EmptyStateView;
import com.google.android.material.appbar.MaterialToolbar;

public final class RecentsSignatureActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emptyStateView and signaturesRecyclerView are both held. This class sets no visibility, so
   * showing one or the other is left to the caller.
   */
  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DividedRecyclerView signaturesRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private RecentsSignatureActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView emptyStateView, @NonNull NestedScrollView scrollView,
      @NonNull DividedRecyclerView signaturesRecyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.scrollView = scrollView;
    this.signaturesRecyclerView = signaturesRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentsSignatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentsSignatureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. Attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_recents_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentsSignatureActivityBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break skips the constructor, and id still holds that lookup's id.
    missingId: {
      id = ViewIds.empty_state_view;
      EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.signaturesRecyclerView;
      DividedRecyclerView signaturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signaturesRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new RecentsSignatureActivityBinding((ConstraintLayout) rootView, emptyStateView,
          scrollView, signaturesRecyclerView, toolbar);
    }
    // Only a break reaches this line, so the message always names one of the four ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
