/*
 * Binds the fragment_signature_agreement layout, a ConstraintLayout root, to its title TextView
 * and three Buttons: continueButton, disclosureButton and policyButton. inflate builds the tree
 * and forwards it to bind. bind finds the four ids in field order and throws NullPointerException
 * naming the first one absent. The binding attaches no listeners, so callers wire up the buttons
 * themselves.
 */
package app.esignature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.esignature.LayoutIds;
import com.welsafen.esignature.ViewIds;

public final class SignatureAgreementFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementTitle;

  /**
   * The three Button fields share a type and differ only by id. bind matches them to
   * ViewIds.continueButton, disclosureButton and policyButton respectively.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button disclosureButton;

  @NonNull
  public final Button policyButton;

  private SignatureAgreementFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementTitle, @NonNull Button continueButton,
      @NonNull Button disclosureButton, @NonNull Button policyButton) {
    this.rootView = rootView;
    this.agreementTitle = agreementTitle;
    this.continueButton = continueButton;
    this.disclosureButton = disclosureButton;
    this.policyButton = policyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. parent, if given, contributes layout params, and attachment
    // through addView needs it to be non-null.
    View root = inflater.inflate(LayoutIds.fragment_signature_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureAgreementFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw with id set to the
    // failing one.
    missingId: {
      id = ViewIds.agreementTitle;
      TextView agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      id = ViewIds.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ViewIds.disclosureButton;
      Button disclosureButton = ViewBindings.findChildViewById(rootView, id);
      if (disclosureButton == null) {
        break missingId;
      }

      id = ViewIds.policyButton;
      Button policyButton = ViewBindings.findChildViewById(rootView, id);
      if (policyButton == null) {
        break missingId;
      }

      // All four views were found. The cast requires the layout's root to be a ConstraintLayout.
      return new SignatureAgreementFragmentBinding((ConstraintLayout) rootView, agreementTitle,
          continueButton, disclosureButton, policyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
