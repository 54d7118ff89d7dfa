/*
 * Binds the AI response chat-box layout: inflate builds the tree from its layout resource and bind
 * resolves ten required children by id. The results are kept as final fields, which include the
 * avatar, the view-more/less button, two containers, three image views, a layout, a DotLoading
 * view and the message text. bind either returns an instance or throws with the resource name of
 * the first missing id.
 */
package app.aiassistant.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.aiassistant.AiAssistantLayouts;
import com.welsafen.aiassistant.DotLoading;
import com.welsafen.aiassistant.ViewIds;
import com.google.android.material.button.MaterialButton;

import io.getstream.avatarview.AvatarView;

public final class ViewAiResponseChatBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final MaterialButton buttonViewMoreLess;

  @NonNull
  public final LinearLayout containerAiResponseButtons;

  @NonNull
  public final LinearLayout containerAiResponseMessage;

  @NonNull
  public final ImageView imageThumbCopyText;

  @NonNull
  public final ImageView imageThumbDown;

  @NonNull
  public final ImageView imageThumbUp;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final DotLoading loadingDots;

  @NonNull
  public final TextView textMessage;

  /**
   * Private: bind is the only caller, and it passes views it has already found non-null.
   */
  private ViewAiResponseChatBoxBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
      @NonNull MaterialButton buttonViewMoreLess, @NonNull LinearLayout containerAiResponseButtons,
      @NonNull LinearLayout containerAiResponseMessage, @NonNull ImageView imageThumbCopyText,
      @NonNull ImageView imageThumbDown, @NonNull ImageView imageThumbUp,
      @NonNull LinearLayout layout, @NonNull DotLoading loadingDots,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonViewMoreLess = buttonViewMoreLess;
    this.containerAiResponseButtons = containerAiResponseButtons;
    this.containerAiResponseMessage = containerAiResponseMessage;
    this.imageThumbCopyText = imageThumbCopyText;
    this.imageThumbDown = imageThumbDown;
    this.imageThumbUp = imageThumbUp;
    this.layout = layout;
    this.loadingDots = loadingDots;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ViewAiResponseChatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiResponseChatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root. A non-null parent only provides layout
    // params, and attachment is left to the addView below.
    View root = inflater.inflate(AiAssistantLayouts.view_ai_response_chat_box, parent, false);
    // attachToParent true needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the root stays added to the parent
    // while the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ViewAiResponseChatBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is written before its lookup, so a break leaves id on the failing view. For
      // example, if everything through image_thumb_down is found but image_thumb_up is not, id
      // ends as image_thumb_up.
      id = ViewIds.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.button_view_more_less;
      MaterialButton buttonViewMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewMoreLess == null) {
        break missingId;
      }

      id = ViewIds.container_ai_response_buttons;
      LinearLayout containerAiResponseButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerAiResponseButtons == null) {
        break missingId;
      }

      id = ViewIds.container_ai_response_message;
      LinearLayout containerAiResponseMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerAiResponseMessage == null) {
        break missingId;
      }

      // Three image views are required, each under its own id, and each is checked separately.
      id = ViewIds.image_thumb_copy_text;
      ImageView imageThumbCopyText = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbCopyText == null) {
        break missingId;
      }

      id = ViewIds.image_thumb_down;
      ImageView imageThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbDown == null) {
        break missingId;
      }

      id = ViewIds.image_thumb_up;
      ImageView imageThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbUp == null) {
        break missingId;
      }

      id = ViewIds.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The loading view is typed as DotLoading, so the view found under this id must be of that
      // type.
      id = ViewIds.loading_dots;
      DotLoading loadingDots = ViewBindings.findChildViewById(rootView, id);
      if (loadingDots == null) {
        break missingId;
      }

      id = ViewIds.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ViewAiResponseChatBoxBinding((LinearLayout) rootView, avatar, buttonViewMoreLess,
          containerAiResponseButtons, containerAiResponseMessage, imageThumbCopyText, imageThumbDown, 
          imageThumbUp, layout, loadingDots, textMessage);
    }
    // The message carries the resource name of the failed id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
