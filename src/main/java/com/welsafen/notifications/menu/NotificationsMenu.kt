/*
 * Shows the menu dialog under its fixed TAG, so callers need no tag of their own.
 */
package com.welsafen.notifications.menu

import androidx.fragment.app.FragmentManager

fun NotificationsMenuDialogFragment.show(fragmentManager: FragmentManager) {
    show(fragmentManager, NotificationsMenuDialogFragment.TAG)
}
