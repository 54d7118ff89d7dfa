/*
 * Pairs a notification list with an unseen count that is stored as given, not counted from the
 * list; the list reference is kept and returned as is.
 */
package com.welsafen.mobile.api.model.notifications;

import java.util.ArrayList;

public final class NotificationList {

  private final ArrayList<UserNotification> notifications;
  private final int unseenCount;

  public NotificationList(ArrayList<UserNotification> notifications, int unseenCount) {
    this.notifications = notifications;
    this.unseenCount = unseenCount;
  }

  public ArrayList<UserNotification> getNotifications() {
    return notifications;
  }

  public int getUnseenCount() {
    return unseenCount;
  }
}
