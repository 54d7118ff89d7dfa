/*
 * Reads and writes notifications and their authors through the content provider's URIs rather than
 * the database directly. Reads first load every user into a map keyed by id, then query
 * notifications newest first and attach each author from that map. Writes go in one applyBatch,
 * where each author insert comes just before the notification insert that back-references it. The
 * provider turns duplicate ids into updates, so the same call both adds and refreshes rows.
 */
package com.welsafen.mobile.notifications.persistance;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.comments.v2.User;
import com.welsafen.mobile.notifications.android.NotificationsContentProvider;
import com.welsafen.mobile.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class NotificationsRepository {

    /**
     * Used only for its ContentResolver.
     */
    private Context context;

    public NotificationsRepository(Context context) {
        this.context = context;
    }

    /**
     * Expects a cursor positioned on a row that has the NotificationColumns columns. Stored type
     * and state names go through valueOf, so a name that is not in the enum throws
     * IllegalArgumentException. An author id with no entry in the map gives a null author.
     */
    private UserNotification cursorToNotification(Cursor cursor, @NonNull ArrayMap<Long, User> usersMap) {
        return new UserNotification(
                cursor.getLong(cursor.getColumnIndexOrThrow(UserNotificationsContract.NotificationColumns._ID)),
                UserNotification.NotificationType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(UserNotificationsContract.NotificationColumns.TYPE))),
                cursor.getLong(cursor.getColumnIndexOrThrow(UserNotificationsContract.NotificationColumns.TIMESTAMP)),
                UserNotification.NotificationState.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(UserNotificationsContract.NotificationColumns.STATE))),
                usersMap.get(cursor.getLong(cursor.getColumnIndexOrThrow(UserNotificationsContract.NotificationColumns.AUTHOR))),
                cursor.getString(cursor.getColumnIndexOrThrow(UserNotificationsContract.NotificationColumns.FILENAME)),
                null,
                cursor.getString(cursor.getColumnIndexOrThrow(UserNotificationsContract.NotificationColumns.PARENT_GROUP_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(UserNotificationsContract.NotificationColumns.EID)),
                cursor.getString(cursor.getColumnIndexOrThrow(UserNotificationsContract.NotificationColumns.GROUP_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(UserNotificationsContract.NotificationColumns.COMMENT_TEXT)),
                null,
                cursor.getString(cursor.getColumnIndexOrThrow(UserNotificationsContract.NotificationColumns.TARGET_USERNAME)),
                cursor.getString(cursor.getColumnIndexOrThrow(UserNotificationsContract.NotificationColumns.TARGET_DOMAIN)));
    }

    /**
     * Reads every field by column name, so any projection that includes the seven user columns
     * works.
     */
    private User cursorToUser(Cursor cursor) {
        return new User(
                cursor.getLong(cursor.getColumnIndexOrThrow(UsersContract.UserColumns._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(UsersContract.UserColumns.FIRST_NAME)),
                cursor.getString(cursor.getColumnIndexOrThrow(UsersContract.UserColumns.LAST_NAME)),
                cursor.getString(cursor.getColumnIndexOrThrow(UsersContract.UserColumns.USERNAME)),
                cursor.getString(cursor.getColumnIndexOrThrow(UsersContract.UserColumns.EMAIL)),
                cursor.getString(cursor.getColumnIndexOrThrow(UsersContract.UserColumns.TYPE_NAME)),
                cursor.getString(cursor.getColumnIndexOrThrow(UsersContract.UserColumns.AVATAR_URL))
        );
    }

    private ArrayList<UserNotification> getNotifications(String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            // Users are loaded in their own query first, so each notification row can look up its
            // author in memory.
            ArrayMap<Long, User> usersMap = getUsersMap();
            // Results come newest first, and rows with the same timestamp are ordered by
            // descending id. For example, ids 5 and 9 at one timestamp come out as 9 then 5.
            cursor = context.getContentResolver().query(
                    UserNotificationsContract.CONTENT_URI,
                    UserNotificationsContract.NotificationColumns.PROJECTION,
                    selection,
                    selectionArgs,
                    UserNotificationsContract.NotificationColumns.TIMESTAMP + " DESC, " +
                            UserNotificationsContract.NotificationColumns._ID + " DESC");
            ArrayList<UserNotification> notifications = new ArrayList<>();
            // A null cursor yields an empty list instead of an error.
            while (cursor != null && cursor.moveToNext()) {
                notifications.add(cursorToNotification(cursor, usersMap));
            }
            return notifications;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private ArrayMap<Long, User> getUsersMap() {
        Cursor cursor = null;
        try {
            // Keyed by user id so cursorToNotification can resolve the author column.
            ArrayMap<Long, User> users = new ArrayMap<>();
            cursor = context.getContentResolver().query(
                    UsersContract.CONTENT_URI,
                    UsersContract.UserColumns.PROJECTION,
                    null,
                    null,
                    null);
            while (cursor != null && cursor.moveToNext()) {
                User user = cursorToUser(cursor);
                users.put(user.getId(), user);
            }
            return users;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes the given notifications by id in a single call, with one placeholder per item. With
     * three notifications the clause becomes _id in (?,?,?), and bindArgs holds their three ids as
     * strings.
     */
    public void delete(ArrayList<UserNotification> notifications) {
        StringBuilder where = new StringBuilder();
        StringBuilder bindParams = new StringBuilder("");
        String[] bindArgs = new String[notifications.size()];
        int i = 0;
        where.append(UserNotificationsContract.NotificationColumns._ID).append(" in (");
        for (UserNotification notification : notifications) {
            // Commas go only between placeholders, so the list never starts or ends with one.
            if (bindParams.length() != 0) {
                bindParams.append(",");
            }
            bindParams.append("?");
            bindArgs[i] = String.valueOf(notification.getId());
            i++;
        }
        where.append(bindParams).append(")");

        // Goes to the provider's table-level delete path, which passes the clause and arguments
        // through unchanged.
        context.getContentResolver().delete(UserNotificationsContract.CONTENT_URI, where.toString(), bindArgs);
    }

    @NonNull
    public ArrayList<UserNotification> getAll() {
        // With no selection, every stored notification comes back, in the same newest-first order.
        return getNotifications(null, null);
    }

    /**
     * Returns unread notifications of the two comment types that have an author, comment text,
     * file name and both group ids, and that target the given account on the given server.
     * Arguments bind in placeholder order. A null accountName or serverHostname becomes the text
     * "null" through the concatenation, so it matches only rows that hold that text.
     */
    @NonNull
    public ArrayList<UserNotification> getValidUnread(String accountName, String serverHostname) {
        return getNotifications(UserNotificationsContract.NotificationColumns.STATE + " != ? " +
                        "AND " +
                        UserNotificationsContract.NotificationColumns.AUTHOR + " IS NOT NULL AND " +
                        UserNotificationsContract.NotificationColumns.TYPE + " IN (?, ?) AND " +
                        UserNotificationsContract.NotificationColumns.COMMENT_TEXT + " IS NOT NULL AND " +
                        UserNotificationsContract.NotificationColumns.FILENAME + " IS NOT NULL AND " +
                        UserNotificationsContract.NotificationColumns.GROUP_ID + " IS NOT NULL AND " +
                        UserNotificationsContract.NotificationColumns.PARENT_GROUP_ID + " IS NOT NULL AND " +
                        UserNotificationsContract.NotificationColumns.TARGET_USERNAME + " = ? " +
                        "AND " +
                        UserNotificationsContract.NotificationColumns.TARGET_DOMAIN + " = ?",
                new String[]{UserNotification.NotificationState.READ + "",
                        UserNotification.NotificationType.COMMENT_ADDED + "",
                        UserNotification.NotificationType.COMMENT_MENTIONED + "",
                        accountName + "",
                        serverHostname + ""}
        );
    }

    /**
     * Each notification adds two operations, its author and then itself. For two notifications the
     * list is user, notification, user, notification at indexes 0 to 3, where index 1
     * back-references 0 and index 3 back-references 2.
     */
    public void insertOrUpdateFromCloud(@NonNull List<UserNotification> list) {
        ArrayList<ContentProviderOperation> operationList = new ArrayList<>();
        for (UserNotification notification : list) {
            // An author is required; a null one fails at getId before anything is written.
            User user = notification.getAuthor();

            operationList.add(ContentProviderOperation.newInsert(UsersContract.CONTENT_URI)

                    .withValue(UsersContract.UserColumns._ID, user.getId())
                    .withValue(UsersContract.UserColumns.USERNAME, user.getUsername())
                    .withValue(UsersContract.UserColumns.FIRST_NAME, user.getFirstName())
                    .withValue(UsersContract.UserColumns.LAST_NAME, user.getLastName())
                    .withValue(UsersContract.UserColumns.EMAIL, user.getEmail())
                    .withValue(UsersContract.UserColumns.TYPE_NAME, user.getTypeName())
                    .withValue(UsersContract.UserColumns.AVATAR_URL, user.getAvatarUrl())
                    .withYieldAllowed(true)
                    .build());

            // The back reference takes its id from the URI returned by the user insert just added.
            // The provider builds that URI from the user's _id, so author ends up equal to the
            // user id.
            operationList.add(ContentProviderOperation.newInsert(UserNotificationsContract.CONTENT_URI).
                    withValue(UserNotificationsContract.NotificationColumns._ID, notification.getId()).
                    withValue(UserNotificationsContract.NotificationColumns.TYPE, notification.getType().toString()).
                    withValue(UserNotificationsContract.NotificationColumns.TIMESTAMP, notification.getTimestamp()).
                    withValue(UserNotificationsContract.NotificationColumns.STATE, notification.getState().toString()).
                    withValueBackReference(UserNotificationsContract.NotificationColumns.AUTHOR, operationList.size() - 1).
                    withValue(UserNotificationsContract.NotificationColumns.FILENAME, notification.getFilename()).
                    withValue(UserNotificationsContract.NotificationColumns.PARENT_GROUP_ID, notification.getParentGroupId()).
                    withValue(UserNotificationsContract.NotificationColumns.EID, notification.getEid()).
                    withValue(UserNotificationsContract.NotificationColumns.GROUP_ID, notification.getGroupId()).
                    withValue(UserNotificationsContract.NotificationColumns.COMMENT_TEXT, notification.getCommentText()).
                    withValue(UserNotificationsContract.NotificationColumns.TARGET_USERNAME, notification.getTargetUsername()).
                    withValue(UserNotificationsContract.NotificationColumns.TARGET_DOMAIN, notification.getTargetDomain()).
                    withYieldAllowed(true).
                    build());
        }
        try {
            // Operations run one after another. A user shared by several notifications is inserted
            // the first time and then updated by _id on each later insert.
            context.getContentResolver().applyBatch(NotificationsContentProvider.AUTHORITY, operationList);
        } catch (RemoteException | OperationApplicationException e) {
            // Only RemoteException and OperationApplicationException are caught and logged. The
            // SQLException the provider throws for a failed insert is not one of these types and
            // propagates to the caller.
            AppUtils.logCrashlyticsException(e);
        }
    }
}
