/*
 * Keeps the system notification tray in step with the stored unread notifications of one account.
 * processNotifications takes the grouped descriptors first, stores the incoming cloud
 * notifications and regroups. It then cancels tray entries whose tags disappeared and posts or
 * replaces every remaining descriptor, while retrive only reposts. Descriptors come from the
 * repository's valid unread notifications, filtered by per-account type settings and grouped by
 * NotificationGrouper. Each one is posted under its tag and its account-derived id.
 */
package com.welsafen.mobile.notifications;

import android.app.Notification;
import android.app.NotificationManager;

import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.notifications.persistance.NotificationsRepository;
import com.welsafen.mobile.notifications.settings.NotificationSettingsHelper;
import com.welsafen.mobile.notifications.ui.NotificationFormatter;
import com.welsafen.mobile.utils.ListUtils;
import com.welsafen.user.User2;

import app.notification2.Addressee;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotificationPublisher {
    private final NotificationFormatter formatter;
    private final NotificationsRepository notificationDao;
    private final NotificationManager notificationManager;

    public NotificationPublisher(NotificationManager notificationManager, NotificationsRepository notificationsRepository, NotificationFormatter notificationFormatter) {
        this.notificationManager = notificationManager;
        this.notificationDao = notificationsRepository;
        this.formatter = notificationFormatter;
    }

    /**
     * notify with an existing tag and id replaces that entry, so reposting an unchanged descriptor
     * updates it instead of adding a second one. Only notify is guarded: a failure there is logged
     * and the loop goes on, but an exception from format stops the loop.
     */
    private void addOrUpdate(List<NotificationDescriptor> descriptors) {
        for (NotificationDescriptor descriptor : descriptors) {
            Notification notification = this.formatter.format(descriptor);
            try {
                this.notificationManager.notify(descriptor.getTag(), descriptor.getNotificationId(), notification);
            } catch (Exception e) {
                Timber.e(e, "Publish notification error");
            }
        }
    }

    // cancels every old notification whose tag is not present in the new list
    private void cancel(List<NotificationDescriptor> oldDescriptors, List<NotificationDescriptor> newDescriptors) {
        for (NotificationDescriptor oldDescriptor : oldDescriptors) {
            Iterator<NotificationDescriptor> it = newDescriptors.iterator();
            // The inner loop ends either by finding a matching tag, which keeps the entry, or by
            // running out of new descriptors, which cancels it. Old tags A and B against new tag B
            // cancel only A.
            while (true) {
                if (!it.hasNext()) {
                    this.notificationManager.cancel(oldDescriptor.getTag(), oldDescriptor.getNotificationId());
                    break;
                } else if (oldDescriptor.getTag().equals(it.next().getTag())) {
                    break;
                }
            }
        }
    }

    /**
     * Removes, in place through the iterator, notifications whose type the user turned off for the
     * target account, then groups what is left.
     */
    private ArrayList<NotificationDescriptor> getNotificationDescriptors(String username, String domain) {
        ArrayList<UserNotification> validUnread = this.notificationDao.getValidUnread(username, domain);
        Iterator<UserNotification> it = validUnread.iterator();
        while (it.hasNext()) {
            UserNotification next = it.next();
            if (!NotificationSettingsHelper.isNotificationTypeEnabled(next.getType(), next.getTargetUsername(), next.getTargetDomain())) {
                it.remove();
            }
        }
        return NotificationGrouper.group(validUnread);
    }

    public void processNotification(UserNotification userNotification, Addressee addressee) {
        processNotifications(ListUtils.just(userNotification), addressee);
    }

    public void processNotifications(List<UserNotification> notifications, Addressee addressee) {
        // This state has to be read before the insert, because cancel compares it with the state
        // afterwards.
        ArrayList<NotificationDescriptor> descriptorsBefore = getNotificationDescriptors(addressee.getUsername(), addressee.getDomain());
        this.notificationDao.insertOrUpdateFromCloud(notifications);
        ArrayList<NotificationDescriptor> descriptorsAfter = getNotificationDescriptors(addressee.getUsername(), addressee.getDomain());
        // Clears old tags that are absent after the update, for example the separate group tags
        // when growing to three groups folds them into one BUNDLE tag.
        cancel(descriptorsBefore, descriptorsAfter);
        addOrUpdate(descriptorsAfter);
    }

    /**
     * Posts the current descriptors without storing anything or cancelling stale entries.
     */
    public void retrive(User2 user2) {
        addOrUpdate(getNotificationDescriptors(user2.getName(), user2.getDomain()));
    }
}
