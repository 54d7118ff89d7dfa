/*
 * Routes a click on a notification setting to one of three fragment handlers, chosen by the
 * integer action code fixed at construction.
 */
package com.welsafen.settings.ui.notifications;

import android.view.View;

import com.welsafen.settings.ui.settingview.SettingItemView;

public final class NotificationsSettingClickListener implements View.OnClickListener {
    // Selects which fragment handler receives the click.
    public final int action;
    public final NotificationsSettingsFragment fragment;
    public final SettingItemView settingItem;

    public NotificationsSettingClickListener(NotificationsSettingsFragment fragment,
                                             SettingItemView settingItem, int action) {
        this.action = action;
        this.fragment = fragment;
        this.settingItem = settingItem;
    }

    @Override
    public void onClick(View v) {
        // Action 0 goes to push notifications and 1 goes to comments. Every other value, including
        // negative ones, goes to mentions.
        switch (action) {
            case 0 -> fragment.onPushNotificationsClick(v);
            case 1 -> fragment.onCommentsClick(v);
            default -> fragment.onMentionsClick(v);
        }
    }

    /**
     * This constructor always fixes action 0, so its clicks reach the push-notification handler.
     */
    public NotificationsSettingClickListener(SettingItemView settingItem,
                                             NotificationsSettingsFragment fragment) {
        action = 0;
        this.settingItem = settingItem;
        this.fragment = fragment;
    }
}
