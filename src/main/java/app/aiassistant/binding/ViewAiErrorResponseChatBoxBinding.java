/*
 * Binds the error chat-box layout. inflate creates the view tree from its layout resource and
 * hands the root to bind. bind looks up five required children by id and stores them in final
 * fields. If a child is absent, bind throws, naming the first missing id.
 */
package app.aiassistant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.aiassistant.AiAssistantLayouts;
import com.welsafen.aiassistant.ViewIds;
import com.google.android.material.button.MaterialButton;

import io.getstream.avatarview.AvatarView;

public final class ViewAiErrorResponseChatBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final MaterialButton buttonContactHelpCenter;

  @NonNull
  public final MaterialButton buttonTryAgain;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textErrorMessage;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private ViewAiErrorResponseChatBoxBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatar, @NonNull MaterialButton buttonContactHelpCenter,
      @NonNull MaterialButton buttonTryAgain, @NonNull LinearLayout layout,
      @NonNull TextView textErrorMessage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonContactHelpCenter = buttonContactHelpCenter;
    this.buttonTryAgain = buttonTryAgain;
    this.layout = layout;
    this.textErrorMessage = textErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiErrorResponseChatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiErrorResponseChatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only shapes the root's layout params,
    // and the addView below attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(AiAssistantLayouts.view_ai_error_response_chat_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiErrorResponseChatBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it identifies the failed view; a
      // missing try-again button leaves id equal to button_try_again.
      id = ViewIds.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.button_contact_help_center;
      MaterialButton buttonContactHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactHelpCenter == null) {
        break missingId;
      }

      id = ViewIds.button_try_again;
      MaterialButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      // The bound layout field is resolved by id like the other children, while getRoot returns
      // the cast root view.
      id = ViewIds.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.text_error_message;
      TextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessage == null) {
        break missingId;
      }

      // Only reached when no lookup failed; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ViewAiErrorResponseChatBoxBinding((LinearLayout) rootView, avatar,
          buttonContactHelpCenter, buttonTryAgain, layout, textErrorMessage);
    }
    // Converts the numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
