/*
 * Value object naming the file whose comments to show: path, filename, group id and an optional
 * known comment count. It is packed into Bundles through Parceler.
 */
package com.welsafen.mobile.comments.newhope;

import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.notifications.NotificationDescriptor;

import org.parceler.Parcel;

@Parcel
public class CommentsUIRequest {
    /**
     * The fields are package-private, so CommentsUIRequest$$Parcelable in this package reads and
     * writes them directly.
     */
    String path;
    String filename;
    String groupId;
    Integer commentsCount;

    public CommentsUIRequest(String filename, String groupId, Integer commentsCount, String path) {
        this.filename = filename;
        this.groupId = groupId;
        this.commentsCount = commentsCount;
        this.path = path;
    }

    public static CommentsUIRequest fromFileRow(FileRow row) {
        return new CommentsUIRequest(row.getName(), row.getCloudId(), row.getNotesCount(), row.getPath());
    }

    public static CommentsUIRequest fromNotificationDescriptor(NotificationDescriptor descriptor) {
        // Only the descriptor's first notification is used, and it must be a UserNotification.
        return fromUserNotification((UserNotification) descriptor.getNotifications().get(0));
    }

    public static CommentsUIRequest fromUserNotification(UserNotification notification) {
        // A notification gives no count or path, so both stay null.
        return new CommentsUIRequest(notification.getFilename(), notification.getGroupId(), null, null);
    }

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public String getFilename() {
        return filename;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getPath(){
        return path;
    }
}
