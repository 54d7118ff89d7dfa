/*
 * Binds the chat option buttons layout, which has three required buttons. inflate creates the tree
 * from its layout resource and passes the root to bind. bind looks up each button by id and stores
 * it in a final field. If a button is absent, bind throws naming the first missing id.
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
import com.google.android.material.button.MaterialButton;

public final class ViewChatOptionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSummarizeFile;

  @NonNull
  public final MaterialButton buttonViewMore;

  @NonNull
  public final MaterialButton buttonViewSuggestions;

  /**
   * Private, so instances exist only after bind has found all three buttons.
   */
  private ViewChatOptionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSummarizeFile, @NonNull MaterialButton buttonViewMore,
      @NonNull MaterialButton buttonViewSuggestions) {
    this.rootView = rootView;
    this.buttonSummarizeFile = buttonSummarizeFile;
    this.buttonViewMore = buttonViewMore;
    this.buttonViewSuggestions = buttonViewSuggestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatOptionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatOptionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; a non-null parent only provides layout params, and
    // addView below handles attachment.
    View root = inflater.inflate(AiAssistantLayouts.view_chat_option_buttons, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatOptionButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is updated before every lookup, so if button_view_more is absent the break leaves id
      // equal to button_view_more.
      id = ViewIds.button_summarize_file;
      MaterialButton buttonSummarizeFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonSummarizeFile == null) {
        break missingId;
      }

      id = ViewIds.button_view_more;
      MaterialButton buttonViewMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewMore == null) {
        break missingId;
      }

      id = ViewIds.button_view_suggestions;
      MaterialButton buttonViewSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewSuggestions == null) {
        break missingId;
      }

      // Reached only when all three buttons were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewChatOptionButtonsBinding((LinearLayout) rootView, buttonSummarizeFile,
          buttonViewMore, buttonViewSuggestions);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
