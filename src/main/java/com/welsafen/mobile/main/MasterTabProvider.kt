/*
 * Returns the tabs whose availability check passes, in enum declaration order, and then removes
 * CUSTOMIZE_MENU even when it is available.
 */
package com.welsafen.mobile.main

import org.koin.core.component.KoinComponent

internal class MasterTabProvider : KoinComponent {

    suspend fun provide(): List<MasterTabType> {
        val filteredByAvailability = MasterTabType.values().filter {
            it.isAvailable(this)
        }

        return filteredByAvailability.filter {
            it != MasterTabType.CUSTOMIZE_MENU
        }
    }
}
