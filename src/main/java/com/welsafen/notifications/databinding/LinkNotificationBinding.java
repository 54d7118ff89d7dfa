/*
 * Binds link_notification: a CollapsableNotification root with one button found by id. The root
 * doubles as notificationCollapsable. inflate creates the view detached, adds it to the parent
 * when asked, and passes it to bind. bind either finds button_open_link and returns the binding or
 * throws a NullPointerException naming that id.
 */
package com.welsafen.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.views.CollapsableNotification;
import com.welsafen.notifications.R;

/**
 * Binding for link_notification: a secure-and-govern notification row with its link button.
 */
public final class LinkNotificationBinding implements ViewBinding {
  @NonNull
  private final CollapsableNotification rootView;

  @NonNull
  public final CollapsableNotification notificationCollapsable;

  @NonNull
  public final Button buttonOpenLink;

  private LinkNotificationBinding(@NonNull CollapsableNotification rootView, @NonNull CollapsableNotification notificationCollapsable, @NonNull Button buttonOpenLink) {
    this.rootView = rootView;
    this.notificationCollapsable = notificationCollapsable;
    this.buttonOpenLink = buttonOpenLink;
  }

  @Override
  @NonNull
  public CollapsableNotification getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches it afterwards when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.link_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is looked up, so the error message can name nothing but button_open_link.
    missingId: {
      id = R.id.button_open_link;
      Button buttonOpenLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenLink == null) {
        break missingId;
      }

      // The same cast fills both root fields; a root that is not a CollapsableNotification throws
      // ClassCastException.
      return new LinkNotificationBinding((CollapsableNotification) rootView, (CollapsableNotification) rootView, buttonOpenLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
