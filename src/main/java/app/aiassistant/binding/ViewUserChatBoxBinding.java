/*
 * Binds the user chat-box layout, holding its avatar and reply text as final fields. inflate
 * builds the tree from the layout resource and hands the root to bind. bind finds both children by
 * id, and if either is absent it throws naming the first missing one.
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

import io.getstream.avatarview.AvatarView;

public final class ViewUserChatBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView textUserReply;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private ViewUserChatBoxBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
      @NonNull TextView textUserReply) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.textUserReply = textUserReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserChatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserChatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root; a non-null parent only provides layout
    // params, and addView below attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(AiAssistantLayouts.view_user_chat_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserChatBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // id now holds text_user_reply, so a failure here reports that id instead of the avatar's.
      id = ViewIds.text_user_reply;
      TextView textUserReply = ViewBindings.findChildViewById(rootView, id);
      if (textUserReply == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ViewUserChatBoxBinding((LinearLayout) rootView, avatar, textUserReply);
    }
    // getResourceName converts the failed id into the name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
