/*
 * Binds the start chat-box layout, whose single required child is an avatar view. inflate creates
 * the tree and passes its root to bind, which finds the avatar by id or throws naming it.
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

import io.getstream.avatarview.AvatarView;

public final class ViewStartChatBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * Private, so only bind, after finding the avatar, creates instances.
   */
  private ViewStartChatBoxBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartChatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartChatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only shapes layout params, and
    // attaching is done below only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(AiAssistantLayouts.view_start_chat_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartChatBoxBinding bind(@NonNull View rootView) {
    // With a single required child, no labeled block is needed: a failed lookup throws at once.
    int id = ViewIds.avatar;
    AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
    if (avatar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ViewStartChatBoxBinding((LinearLayout) rootView, avatar);
  }
}
