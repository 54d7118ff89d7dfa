/*
 * Keeps one badge controller for each tab that supplies one, and sends every controller's badge
 * updates to the bottom navigation helper by position. Call submitList first, because it is the
 * only place that fills the map. It uninitializes the old controllers, builds new ones from each
 * tab's factory, initializes them and then attaches the callbacks. The initialize, refresh and
 * uninitialize methods each pass the call on to every stored controller.
 */
package com.welsafen.mobile.main

import androidx.lifecycle.LifecycleCoroutineScope
import app.notification.BadgeController
import org.koin.core.component.KoinComponent

internal class MasterNavigationBadges(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val bottomNavigationViewHelper: BottomNavigationViewHelper
) : KoinComponent {

    /**
     * Tabs whose factory returns null get no entry, so every refresh skips them.
     */
    private val badgeControllers = mutableMapOf<MasterTabType, BadgeController>()

    private fun setCallback() {
        badgeControllers.forEach { (_, badgeController) ->
            badgeController.callback = (object : BadgeController.BadgeCallback {
                override fun updateBadge(position: Int, unreadCount: Int) {
                    bottomNavigationViewHelper.setupBadge(position, unreadCount)
                }
            })
        }
    }


    fun initialize() {
        badgeControllers.forEach { (_, badgeController) ->
            badgeController.initialize()
        }
    }

    fun refresh(position: Int?) {
        badgeControllers.forEach { (_, badgeController) ->
            badgeController.refreshBadge(position)
        }
    }

    fun refreshForMenu(masterTabType: MasterTabType) {
        // launchWhenCreated holds the body back until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            if (masterTabType != MasterTabType.MENU) return@launchWhenCreated
            // The lambda's masterTabType shadows the parameter, so the filter tests each map key;
            // the parameter only limits the refresh to the MENU case.
            badgeControllers.filter { (masterTabType, _) -> masterTabType.isInMore()  }.forEach { (_, badgeController) ->
                badgeController.refreshBadge()

            }
        }
    }

    fun submitList(masterTabTypes: List<MasterTabType>) {

        // The old controllers are uninitialized before the map is cleared, so none is dropped
        // while still initialized.
        uninitialize()

        badgeControllers.clear()
        masterTabTypes.forEach { tab ->
            val badgeController = tab.badgeController.invoke(this)
            if (badgeController != null) {
                badgeControllers[tab] = badgeController
            }
        }
        initialize()
        setCallback()
    }

    fun uninitialize() {
        badgeControllers.forEach { (_, badgeController) ->
            badgeController.uninitialize()
        }
    }

}
