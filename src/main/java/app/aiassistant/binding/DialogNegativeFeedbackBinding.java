/*
 * Binds the negative-feedback dialog layout. inflate builds the tree from its layout resource, and
 * bind then resolves five required children by id. bind either returns an instance holding each
 * child as a final field, or throws naming the first child it could not find. bind casts the root,
 * so the root must be a LinearLayout.
 */
package app.aiassistant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.aiassistant.AiAssistantLayouts;
import com.welsafen.aiassistant.ViewIds;
import com.welsafen.uicomponents.views.DividedRecyclerView;
import com.welsafen.uicomponents.views.WelsafenTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogNegativeFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final DividedRecyclerView recycler;

  @NonNull
  public final WelsafenTextInputLayout textInputNegativeFeedbackMessage;

  @NonNull
  public final TextInputEditText textNegativeFeedbackMessage;

  /**
   * Private: only bind creates instances, after confirming that each view exists in the tree.
   */
  private DialogNegativeFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSubmit,
      @NonNull DividedRecyclerView recycler,
      @NonNull WelsafenTextInputLayout textInputNegativeFeedbackMessage,
      @NonNull TextInputEditText textNegativeFeedbackMessage) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSubmit = buttonSubmit;
    this.recycler = recycler;
    this.textInputNegativeFeedbackMessage = textInputNegativeFeedbackMessage;
    this.textNegativeFeedbackMessage = textNegativeFeedbackMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNegativeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, no parent supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNegativeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the root, so the parent only supplies layout params.
    // attachToParent decides the addView below, and that call needs a non-null parent.
    View root = inflater.inflate(AiAssistantLayouts.dialog_negative_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before the lookups, so a failing bind leaves the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DialogNegativeFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Setting id before each lookup leaves it naming the view that failed. For example, a
      // missing submit button leaves id equal to button_submit at the break.
      id = ViewIds.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = ViewIds.button_submit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      DividedRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The input layout and the edit text it wraps are looked up by separate ids, and both are
      // required.
      id = ViewIds.text_input_negative_feedback_message;
      WelsafenTextInputLayout textInputNegativeFeedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (textInputNegativeFeedbackMessage == null) {
        break missingId;
      }

      id = ViewIds.text_negative_feedback_message;
      TextInputEditText textNegativeFeedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (textNegativeFeedbackMessage == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogNegativeFeedbackBinding((LinearLayout) rootView, buttonCancel, buttonSubmit,
          recycler, textInputNegativeFeedbackMessage, textNegativeFeedbackMessage);
    }
    // getResourceName turns the failed id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
