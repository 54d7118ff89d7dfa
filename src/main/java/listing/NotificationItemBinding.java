/*
 * Holds typed references to the views of a notification item: avatar, card container, content
 * frame, header, chevron, new-item indicator, time text and title. bind searches the given root
 * for each child by ID in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with that ID's resource name. inflate adds the collapsable_notification
 * layout straight into a parent and binds against that parent. As a result, getRoot returns the
 * parent rather than a separate item view.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.LayoutResources;
import com.welsafen.uicomponents.UiComponentIds;
import com.welsafen.uicomponents.views.SpannedEllipsizeTextView;
import com.google.android.material.card.MaterialCardView;

import io.getstream.avatarview.AvatarView;

public final class NotificationItemBinding implements ViewBinding {
  /**
   * Typed as plain View, which lets inflate pass any ViewGroup parent as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageChevron;

  @NonNull
  public final ImageView imageNewIndicator;

  @NonNull
  public final TextView textTime;

  /**
   * Typed as SpannedEllipsizeTextView, so callers get that subclass directly rather than a plain
   * TextView.
   */
  @NonNull
  public final SpannedEllipsizeTextView textTitle;

  private NotificationItemBinding(@NonNull View rootView, @NonNull AvatarView avatar,
      @NonNull MaterialCardView container, @NonNull FrameLayout contentContainer,
      @NonNull ConstraintLayout header, @NonNull ImageView imageChevron,
      @NonNull ImageView imageNewIndicator, @NonNull TextView textTime,
      @NonNull SpannedEllipsizeTextView textTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.contentContainer = contentContainer;
    this.header = header;
    this.imageChevron = imageChevron;
    this.imageNewIndicator = imageNewIndicator;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookup order decides which ID is reported when several views are missing; e.g. with both
    // avatar and text_time absent, only avatar is named, because the avatar lookup breaks out
    // first.
    missingId: {
      id = UiComponentIds.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = UiComponentIds.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = UiComponentIds.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = UiComponentIds.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = UiComponentIds.image_chevron;
      ImageView imageChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageChevron == null) {
        break missingId;
      }

      id = UiComponentIds.image_new_indicator;
      ImageView imageNewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageNewIndicator == null) {
        break missingId;
      }

      id = UiComponentIds.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = UiComponentIds.text_title;
      SpannedEllipsizeTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Unlike the dialog bindings, the root is not cast, so any View type is accepted once all
      // eight children are found.
      return new NotificationItemBinding(rootView, avatar, container, contentContainer, header,
          imageChevron, imageNewIndicator, textTime, textTitle);
    }
    // id holds the ID of the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because the layout is attached into parent and bind then
    // searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent immediately.
    inflater.inflate(LayoutResources.collapsable_notification, parent);
    // The returned binding's root is the parent itself.
    return bind(parent);
  }
}
