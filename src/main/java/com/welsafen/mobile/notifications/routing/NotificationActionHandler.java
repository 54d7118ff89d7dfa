/*
 * Turns taps on push-notification actions into local cleanup, server updates and navigation.
 * handleIntent reads the parceled NotificationDescriptor from the intent extras and logs an
 * interaction event. It then picks a handler by action prefix: dismiss, mark as read, open
 * comments, or open the notifications tab. Every handler logs analytics for the type of the
 * descriptor's first notification. The three non-dismiss handlers check connectivity; offline,
 * they show a toast and stop before the system notification is cancelled. The read and comments
 * paths share markAsRead, which deletes local rows, sends the READ state asynchronously and
 * refreshes badges. The two navigation handlers first switch to the notification's target account
 * when it is known locally.
 */
package com.welsafen.mobile.notifications.routing;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.welsafen.analytics.events.CommentsEvents;
import com.welsafen.analytics.events.FileOpenEvents;
import com.welsafen.analytics.events.NotificationEvents;
import com.welsafen.analytics.events.ReadStatus;
import com.welsafen.analytics.NotificationEntryPoint;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.notifications.NotificationAnalyticsMapper;
import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.api.services.NotificationService;
import com.welsafen.mobile.domainswitching.DomainSwitcher;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.notifications.NotificationDescriptor;
import com.welsafen.mobile.notifications.NotificationKeys;
import com.welsafen.mobile.notifications.persistance.NotificationsRepository;
import com.welsafen.mobile.preview.ToastHelper;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.MainThreadHandler;
import com.welsafen.notifications.badge.PushNotificationsBridge;
import com.welsafen.user.User2;
import app.common.util.NetworkStatus;

import java.util.ArrayList;

import org.koin.java.KoinJavaComponent;

public final class NotificationActionHandler {
  /**
   * Actions are matched with startsWith, so a sender may append a suffix to keep intents distinct
   * and still be routed here, as handleNavToNotificationsTab does with "_" plus the tag.
   */
  public static final String ACTION_MARK_AS_READ = "com.welsafen.mobile.notifications.MARK_AS_READ";
  public static final String ACTION_DISMISS = "com.welsafen.mobile.notifications.DISMISS";
  public static final String ACTION_NAV_TO_COMMENTS = "com.welsafen.mobile.notifications.NAV_TO_COMMENTS";
  public static final String NAV_TO_NOTIFICATIONS_TAB = "com.welsafen.mobile.notifications.NAV_TO_NOTIFICATIONS_TAB";
  public static final String INTERACTION_TYPE = "INTERACTION_TYPE";

  private final NotificationManager manager;
  private final NotificationService service;
  private final NotificationsRepository dao;
  private final Context context;
  private final WelsafenAppObj welsafenAppObj;
  private final MainThreadHandler mainThreadHandler;
  private final DomainSwitcher accountSwitcher;
  private static final String PUSH_NOTIFICATION = "pushNotification";

  public NotificationActionHandler(
          NotificationManager manager,
          NotificationService service,
          NotificationsRepository dao,
          Context context,
          WelsafenAppObj welsafenAppObj,
          MainThreadHandler mainThreadHandler,
          DomainSwitcher accountSwitcher
  ) {
    super();
    this.manager = manager;
    this.service = service;
    this.dao = dao;
    this.context = context;
    this.welsafenAppObj = welsafenAppObj;
    this.mainThreadHandler = mainThreadHandler;
    this.accountSwitcher = accountSwitcher;
  }

  private static void logMarkAsReadSuccess(final Void v) {
    timber.log.Timber.d("Notification status was updated to READ");
  }

  private static void logMarkAsReadError(final Throwable e) {
    timber.log.Timber.e(e, "Notification state update error");
  }

  /**
   * Uses the same tag and id pair, from NotificationKeys and the descriptor, that identifies the
   * posted notification.
   */
  private void cancelNotification(NotificationDescriptor notificationDescriptor) {
    manager.cancel(NotificationKeys.get(notificationDescriptor), notificationDescriptor.getNotificationId());
  }

  /**
   * From Android 12 (S) the platform no longer lets ordinary apps send
   * ACTION_CLOSE_SYSTEM_DIALOGS, so the broadcast is sent only on older releases.
   */
  private void closeNotificationsDrawer() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
      context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
  }

  /**
   * Returns null when the notification lacks a target username or domain; otherwise it returns
   * whatever the legacy user manager's lookup yields.
   */
  private User2 getUser(UserNotification targetsUser) {
    String username = targetsUser.getTargetUsername();
    String domain = targetsUser.getTargetDomain();
    if (username == null || domain == null) {
      return null;
    }
    return ServiceLocator.getLegacyUserManager().getBy(username, domain);
  }

  /**
   * Dismiss only removes the notifications from the local repository; it makes no network check
   * and sends no state to the server.
   */
  private void handleDismiss(NotificationDescriptor notificationDescriptor) {
    NotificationEvents.pushDismiss(NotificationEntryPoint.PUSH_NOTIFICATION, NotificationAnalyticsMapper.toAnalytic(notificationDescriptor.getNotifications().get(0).getType()), null).log();
    dao.delete(notificationDescriptor.getNotifications());
  }

  private void handleMarkAsRead(final NotificationDescriptor notificationDescriptor) {
    // The analytics event is logged before the network check, so it is recorded even when the
    // action is abandoned offline.
    NotificationEvents.updateState(NotificationEntryPoint.PUSH_NOTIFICATION, NotificationAnalyticsMapper.toAnalytic(notificationDescriptor.getNotifications().get(0).getType()), ReadStatus.READ, null).log();
    if (!verifyNetwork()) {
      return;
    }
    cancelNotification(notificationDescriptor);
    markAsRead(notificationDescriptor);
  }

  private void handleNavToComments(NotificationDescriptor notificationDescriptor) {
    final UserNotification targetsUser = notificationDescriptor.getNotifications().get(0);
    // The account switch happens before the network check, so it takes effect even when the rest
    // of the action is skipped.
    switchToTargetAccount(targetsUser);
    NotificationEvents.showComments(NotificationEntryPoint.PUSH_NOTIFICATION, NotificationAnalyticsMapper.toAnalytic(targetsUser.getType()), null).log();
    CommentsEvents.createShow("pushNotification").log();
    FileOpenEvents.openFile("pushNotification", targetsUser.getFilename()).log();
    if (!verifyNetwork()) {
      return;
    }
    // The drawer is closed, then the system notification is cancelled, and only then are the rows
    // marked read.
    closeNotificationsDrawer();
    cancelNotification(notificationDescriptor);
    markAsRead(notificationDescriptor);
  }

  private void handleNavToNotificationsTab(NotificationDescriptor notificationDescriptor) {
    UserNotification userNotification = notificationDescriptor.getNotifications().get(0);
    switchToTargetAccount(userNotification);
    NotificationEvents.show(NotificationEntryPoint.PUSH_NOTIFICATION, NotificationAnalyticsMapper.toAnalytic(userNotification.getType()), null).log();
    if (!verifyNetwork()) {
      return;
    }
    cancelNotification(notificationDescriptor);
    // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh task with any existing
    // activities removed.
    Intent intent = new Intent(context, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // For example, tag "abc" gives ".../NAV_TO_NOTIFICATIONS_TAB_abc"; NotificationNavRouter
    // recognises it by the unsuffixed prefix.
    intent.setAction(NAV_TO_NOTIFICATIONS_TAB + "_" + notificationDescriptor.getTag());
    context.startActivity(intent);
    // The local rows are deleted, but unlike markAsRead no READ state is sent to the server here.
    dao.delete(notificationDescriptor.getNotifications());
  }

  /**
   * Local rows are deleted first, then the server update is subscribed on the cached Rx scheduler
   * and its outcome is only logged. Exceptions thrown while building the call go to crash
   * reporting. notifyBadges runs immediately, without waiting for the server.
   */
  private void markAsRead(final NotificationDescriptor notificationDescriptor) {
    final ArrayList<UserNotification> notifications = notificationDescriptor.getNotifications();
    dao.delete(notifications);
    try {
      service.updateNotificationsState(notifications, UserNotification.NotificationState.READ, getUser(notificationDescriptor.getNotifications().get(0)))
          .subscribeOn(WelsafenAppObj.provideRx1CachedScheduler())
          .subscribe(NotificationActionHandler::logMarkAsReadSuccess, NotificationActionHandler::logMarkAsReadError);
    } catch (Exception e) {
      AppUtils.logCrashlyticsException(e);
    }
    notifyBadges();
  }

  private void switchToTargetAccount(UserNotification userNotification) {
    final User2 user = getUser(userNotification);
    if (user != null) {
      // Account switching is skipped silently when no local user matches the notification's
      // target.
      accountSwitcher.switchTo(user, "notification_click");
    }
  }

  private void toast(final String text) {
    // The toast is posted through mainThreadHandler, so callers on any thread can use it.
    mainThreadHandler.post(() ->
        ToastHelper.show(welsafenAppObj, text));
  }

  /**
   * Returns true when online; otherwise it shows the need-network toast and returns false.
   */
  private boolean verifyNetwork() {
    boolean available = NetworkStatus.isAvailable(context);
    if (!available) {
      toast(context.getString(R.string.need_network_msg));
      return false;
    }
    return true;
  }

  /**
   * Intents without an action are ignored. Otherwise the extras must hold a
   * "NotificationDescriptor" parcel with at least one notification, because the first entry is
   * read unconditionally. An unrecognised action only logs the interaction event.
   */
  public void handleIntent(Intent intent) {
    String action = intent.getAction();
    if (action == null) {
      return;
    }
    NotificationDescriptor notificationDescriptor = (NotificationDescriptor) org.parceler.Parcels.unwrap(intent.getExtras().getParcelable("NotificationDescriptor"));
    NotificationEvents.pushInteraction(NotificationEntryPoint.PUSH_NOTIFICATION, NotificationAnalyticsMapper.toAnalytic(notificationDescriptor.getNotifications().get(0).getType()), null).log();
    if (action.startsWith(ACTION_DISMISS)) {
      handleDismiss(notificationDescriptor);
    } else if (action.startsWith(ACTION_MARK_AS_READ)) {
      handleMarkAsRead(notificationDescriptor);
    } else if (action.startsWith(ACTION_NAV_TO_COMMENTS)) {
      handleNavToComments(notificationDescriptor);
    } else if (action.startsWith(NAV_TO_NOTIFICATIONS_TAB)) {
      handleNavToNotificationsTab(notificationDescriptor);
    }
  }

  /**
   * Looks up the badge bridge from Koin on each call rather than holding it in a field.
   */
  public void notifyBadges() {
    PushNotificationsBridge pushNotificationsBridge = KoinJavaComponent.get(PushNotificationsBridge.class);
    pushNotificationsBridge.dispatchChangeOnNotificationBadge();
  }
}
