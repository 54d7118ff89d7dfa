/*
 * Gives typed access to the signature PDF layout: a ConstraintLayout root containing a form field
 * bar, a fragment container, a property inspector coordinator layout and a request pill text.
 * inflate builds the layout without attaching it, adds it to the parent only on request and passes
 * the root to bind. bind resolves the four children in declaration order and stops at the first
 * absent one, throwing a NullPointerException with that id's resource name. Every field of a
 * returned instance is therefore non-null.
 */
package app.esignature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.esignature.LayoutIds;
import com.welsafen.esignature.ViewIds;
import com.welsafen.esignature.view.formfield.FormFieldBarView;
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout;

public final class SignaturePdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FormFieldBarView formFieldBarView;

  @NonNull
  public final FragmentContainerView fragmentView;

  @NonNull
  public final PropertyInspectorCoordinatorLayout inspectorCoordinatorLayout;

  @NonNull
  public final TextView textRequestPill;

  private SignaturePdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormFieldBarView formFieldBarView, @NonNull FragmentContainerView fragmentView,
      @NonNull PropertyInspectorCoordinatorLayout inspectorCoordinatorLayout,
      @NonNull TextView textRequestPill) {
    this.rootView = rootView;
    this.formFieldBarView = formFieldBarView;
    this.fragmentView = fragmentView;
    this.inspectorCoordinatorLayout = inspectorCoordinatorLayout;
    this.textRequestPill = textRequestPill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignaturePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignaturePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. When attachToParent is true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(LayoutIds.fragment_signature_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignaturePdfBinding bind(@NonNull View rootView) {
    // id holds the child looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.formFieldBarView;
      FormFieldBarView formFieldBarView = ViewBindings.findChildViewById(rootView, id);
      if (formFieldBarView == null) {
        break missingId;
      }

      // The fragment container is looked up like any other child, so it must already be in the
      // inflated tree when bind runs.
      id = ViewIds.fragmentView;
      FragmentContainerView fragmentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentView == null) {
        break missingId;
      }

      id = ViewIds.inspectorCoordinatorLayout;
      PropertyInspectorCoordinatorLayout inspectorCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectorCoordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.text_request_pill;
      TextView textRequestPill = ViewBindings.findChildViewById(rootView, id);
      if (textRequestPill == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even after all lookups have succeeded.
      return new SignaturePdfBinding((ConstraintLayout) rootView, formFieldBarView, fragmentView,
          inspectorCoordinatorLayout, textRequestPill);
    }
    // For example, if only text_request_pill is absent, the first three lookups pass and the
    // message names text_request_pill's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
