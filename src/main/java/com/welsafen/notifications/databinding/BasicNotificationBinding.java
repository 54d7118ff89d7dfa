/*
 * Binds basic_notification, whose root view is itself the CollapsableNotification. So rootView and
 * notificationCollapsable are the same object. bind looks up no children; it only checks for null
 * and casts, and both inflate overloads hand their freshly inflated view to it.
 */
package com.welsafen.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsafen.uicomponents.views.CollapsableNotification;
import com.welsafen.notifications.R;

/**
 * Binding for basic_notification: a notification row with no content of its own.
 */
public final class BasicNotificationBinding implements ViewBinding {
  @NonNull
  private final CollapsableNotification rootView;

  @NonNull
  public final CollapsableNotification notificationCollapsable;

  private BasicNotificationBinding(@NonNull CollapsableNotification rootView, @NonNull CollapsableNotification notificationCollapsable) {
    this.rootView = rootView;
    this.notificationCollapsable = notificationCollapsable;
  }

  @Override
  @NonNull
  public CollapsableNotification getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then attached by addView when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.basic_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicNotificationBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, a null root is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same cast fills both fields; a root that is not a CollapsableNotification throws
    // ClassCastException.
    return new BasicNotificationBinding((CollapsableNotification) rootView, (CollapsableNotification) rootView);
  }
}
