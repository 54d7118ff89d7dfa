/*
 * Turns a flat list of notifications into descriptors. Notifications sharing a key made of group
 * id and type are gathered, each group is sorted by the notifications' natural order, and each
 * group gets a descriptor tagged with its key. When three or more groups result, they are merged
 * into one BUNDLE descriptor holding every notification, sorted together.
 */
package com.welsafen.mobile.notifications;

import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NotificationGrouper {
    /**
     * An empty input yields an empty list.
     */
    public static ArrayList<NotificationDescriptor> group(ArrayList<UserNotification> notifications) {
        HashMap groups = new HashMap();
        Iterator it = notifications.iterator();
        while (it.hasNext()) {
            UserNotification userNotification = (UserNotification) it.next();
            String key = NotificationKeys.get(userNotification);
            // The first notification for a key starts a list from ListUtils.just. That list has to
            // accept later additions, because the next notifications with that key are added to
            // it.
            if (groups.get(key) == null) {
                groups.put(key, ListUtils.just(userNotification));
            } else {
                ((ArrayList) groups.get(key)).add(userNotification);
            }
        }
        ArrayList descriptors = new ArrayList();
        // HashMap iteration order is not defined, so the order of the descriptors is not defined
        // either.
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            Collections.sort((List) entry.getValue());
            // The type is read from the first notification after sorting. Every member of the
            // group shares it, because the type is part of the key.
            descriptors.add(new NotificationDescriptor((String) entry.getKey(), (ArrayList) entry.getValue(), NotificationDescriptor.Type2.from(((UserNotification) ((ArrayList) entry.getValue()).get(0)).getType())));
        }
        // three or more groups are collapsed into a single bundle
        if (descriptors.size() >= 3) {
            ArrayList allNotifications = new ArrayList();
            Iterator<NotificationDescriptor> descriptorIterator = descriptors.iterator();
            while (descriptorIterator.hasNext()) {
                allNotifications.addAll(descriptorIterator.next().getNotifications());
            }
            Collections.sort(allNotifications);
            // For example, groups of 2, 1 and 4 notifications become one BUNDLE descriptor holding
            // 7, while two groups would stay separate.
            descriptors = ListUtils.just(new NotificationDescriptor("BUNDLE", allNotifications, NotificationDescriptor.Type2.BUNDLE));
        }
        return descriptors;
    }
}
