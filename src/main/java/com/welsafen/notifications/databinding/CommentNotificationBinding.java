/*
 * Binds comment_notification: a CollapsableNotification root holding the comment text and two
 * buttons, all found by id. inflate builds the view detached, adds it to the parent if asked, then
 * passes it to bind. bind resolves the three children in a fixed order and either returns a
 * binding with all of them or throws, naming the first one it could not find.
 * notificationCollapsable is the root view itself, not a separate child.
 */
package com.welsafen.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.views.CollapsableNotification;
import com.welsafen.notifications.R;

/**
 * Binding for comment_notification: a comment notification row: the comment and its two buttons.
 */
public final class CommentNotificationBinding implements ViewBinding {
  @NonNull
  private final CollapsableNotification rootView;

  @NonNull
  public final CollapsableNotification notificationCollapsable;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final Button buttonViewDetails;

  @NonNull
  public final Button buttonOpenFolder;

  private CommentNotificationBinding(@NonNull CollapsableNotification rootView, @NonNull CollapsableNotification notificationCollapsable, @NonNull TextView textComment, @NonNull Button buttonViewDetails, @NonNull Button buttonOpenFolder) {
    this.rootView = rootView;
    this.notificationCollapsable = notificationCollapsable;
    this.textComment = textComment;
    this.buttonViewDetails = buttonViewDetails;
    this.buttonOpenFolder = buttonOpenFolder;
  }

  @Override
  @NonNull
  public CollapsableNotification getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.comment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order text_comment, button_view_details, button_open_folder, and a break
    // leaves id at the failing one. For example, if only button_open_folder is absent, the message
    // carries its resource name.
    missingId: {
      id = R.id.text_comment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.button_view_details;
      Button buttonViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewDetails == null) {
        break missingId;
      }

      id = R.id.button_open_folder;
      Button buttonOpenFolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenFolder == null) {
        break missingId;
      }

      // rootView is passed twice because the root is also the notificationCollapsable field. It
      // must be a CollapsableNotification or the cast throws.
      return new CommentNotificationBinding((CollapsableNotification) rootView, (CollapsableNotification) rootView, textComment, buttonViewDetails, buttonOpenFolder);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
