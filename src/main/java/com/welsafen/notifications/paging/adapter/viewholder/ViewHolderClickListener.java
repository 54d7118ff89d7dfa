/*
 * Forwards clicks on a comment notification row to that row's view holder, along with the
 * notification item captured at construction. Kind 0 sends the click to the details handler, and
 * any other value opens the folder instead. The holder, the item and the clicked view are passed
 * to a static helper in that order. The fields are final, so a listener keeps the item it was
 * built with even if the holder is later bound to another.
 */
package com.welsafen.notifications.paging.adapter.viewholder;

import android.view.View;

import notificationdata.NotificationItem;

public final class ViewHolderClickListener implements View.OnClickListener {

    public final int kind;
    public final CommentNotificationViewHolder holder;
    public final NotificationItem.ContentNotification item;

    public ViewHolderClickListener(CommentNotificationViewHolder commentNotificationViewHolder, NotificationItem.ContentNotification contentNotification, int kind) {
        this.kind = kind;
        this.holder = commentNotificationViewHolder;
        this.item = contentNotification;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        NotificationItem.ContentNotification contentNotification = this.item;
        CommentNotificationViewHolder commentNotificationViewHolder = this.holder;
        switch (kind) {
            case 0:
                CommentNotificationViewHolder.onViewDetailsClick(commentNotificationViewHolder, contentNotification, view);
                return;
            default:
                CommentNotificationViewHolder.onOpenFolderClick(commentNotificationViewHolder, contentNotification, view);
                return;
        }
    }
}
