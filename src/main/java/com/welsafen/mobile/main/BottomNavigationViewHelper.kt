package com.welsafen.mobile.main

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welsafen.mobile.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.core.content.ContextCompat as ColorResources
import ui.dimension.dp
import app.terms.model.UserPrefsFacade
import org.koin.core.component.KoinComponent
import app.text.empty
import app.text.space

/**
 * Shows notification badges on the bottom bar. Tabs in the more menu have no bar item, so they
 * share one dot on the MENU item.
 */
internal class BottomNavigationViewHelper(private val view: BottomNavigationView,
                                          private val updateMoreMenuNotifications: (type: MasterTabType, count: Int) -> Unit) : KoinComponent {
    /**
     * Keyed by tab id; true while that more-menu tab has notifications. The MENU dot stays while
     * any value is true.
     */
    private val moreMenuDot = mutableMapOf<Int, Boolean>()

    fun setupBadge(itemId: Int, notificationsCount: Int) {
        val owner = view.findViewTreeLifecycleOwner()
        owner?.run {
            // With no lifecycle owner attached to the view yet, the update is dropped.
            this.lifecycleScope.launchWhenCreated {
                val item = MasterTabType.values().firstOrNull { it.id == itemId } ?: return@launchWhenCreated
                if (item.isInMore()) {
                    moreMenuDot[item.id] = notificationsCount > 0
                    resolveBadge(MasterTabType.MENU, notificationsCount)
                    updateMoreMenuNotifications(item, notificationsCount)
                } else {
                    // Dropping the entry stops a tab that left the more menu from keeping the MENU
                    // dot alive.
                    moreMenuDot.remove(item.id)
                    resolveBadge(item, notificationsCount)
                }
            }
        }
    }

    private fun resolveBadge(
            item: MasterTabType,
            notificationsCount: Int
    ) {
        val menuItem = view.menu.findItem(item.id)
        // Tabs with no item in the current menu are ignored.
        menuItem?.let { resolveBadge(it.itemId, notificationsCount > 0) }
    }

    private fun resolveBadge(itemId: Int, isBadgeVisible: Boolean) {
        if (!isBadgeVisible && MasterTabType.MENU.id == itemId) {
            // Keep the dot on more menu while at least one more menu item has notifications
            if (moreMenuDot.none { it.value }) {
                view.removeBadge(itemId)
                return
            }
        }
        if (!isBadgeVisible && MasterTabType.MENU.id != itemId) {
            view.removeBadge(itemId)
            return
        }

        val notificationBadge = view.getOrCreateBadge(itemId)
        notificationBadge.backgroundColor =
                ColorResources.getColor(view.context, R.color.notification_indicator_color)
        notificationBadge.horizontalOffset = 3.dp().toPx(view.context)
        notificationBadge.verticalOffset = 5.dp().toPx(view.context)

        // Returns and keeps the MENU badge only if some more-menu tab still has notifications.
        if (moreMenuDot.isNotEmpty()) {
            // If at least one more menu item has notifications then display the dot on more menu
            moreMenuDot.entries.forEach {
                if (it.value) return
            }
        }

        // Reached when no more-menu tab has notifications, so a MENU dot left from earlier is
        // removed even while another tab's badge is being shown.
        view.removeBadge(MasterTabType.MENU.id)
    }

    companion object Utils {
        fun initials(info: UserPrefsFacade): String {
            if (!info.fullName.isNullOrEmpty()) {
                // Filtering empty parts makes repeated spaces harmless, e.g. "alpha  beta gamma"
                // gives "AB".
                val initials = info.fullName.split(String.space).filter { it != String.empty }
                if (initials.size >= 2) {
                    return initials[0][0].toString().replaceFirstChar { it.uppercase() } +
                            initials[1][0].toString().replaceFirstChar { it.uppercase() }
                }
            }
            // Names with fewer than two words give an empty result.
            return String.empty
        }
    }
}
