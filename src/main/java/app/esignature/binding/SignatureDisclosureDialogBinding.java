/*
 * Binds the dialog_signature_disclosure layout, rooted in a ConstraintLayout, to six views. These
 * are a back ImageButton, the consent TextView, its NestedScrollView consentContainer, an
 * EmptyStateView named error, a ProgressBar and a LinearLayout with the toolbar id. inflate
 * creates the tree and always ends in bind. bind resolves the ids in field order and throws
 * NullPointerException naming the first missing id. No visibility is set here, so choosing among
 * consent, error and progress is up to the caller.
 */
package app.esignature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.esignature.LayoutIds;
import com.welsafen.esignature.ViewIds;
import com.welsafen.uicomponents.views.EmptyStateView;

public final class SignatureDisclosureDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView consent;

  @NonNull
  public final NestedScrollView consentContainer;

  @NonNull
  public final EmptyStateView error;

  @NonNull
  public final ProgressBar progress;

  /**
   * Declared as a LinearLayout rather than a toolbar class. The view found by ViewIds.toolbar must
   * be a LinearLayout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout toolbar;

  private SignatureDisclosureDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull TextView consent,
      @NonNull NestedScrollView consentContainer, @NonNull EmptyStateView error,
      @NonNull ProgressBar progress, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.consent = consent;
    this.consentContainer = consentContainer;
    this.error = error;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureDisclosureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureDisclosureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by addView. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds.dialog_signature_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureDisclosureDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the code after the block can name whichever view was
    // missing.
    missingId: {
      id = ViewIds.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.consent;
      TextView consent = ViewBindings.findChildViewById(rootView, id);
      if (consent == null) {
        break missingId;
      }

      id = ViewIds.consentContainer;
      NestedScrollView consentContainer = ViewBindings.findChildViewById(rootView, id);
      if (consentContainer == null) {
        break missingId;
      }

      id = ViewIds.error;
      EmptyStateView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all six views exist. The root cast requires a ConstraintLayout.
      return new SignatureDisclosureDialogBinding((ConstraintLayout) rootView, back, consent,
          consentContainer, error, progress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
