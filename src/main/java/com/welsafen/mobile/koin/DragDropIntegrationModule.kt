/*
 * Registers a singleton NavTabConfig built from master tab data: the tab list, the MENU and FILES
 * tab types, and lookups for title and icon.
 */
package com.welsafen.mobile.koin

import app.garverio.NavTabConfig
import com.welsafen.mobile.main.MasterTabProvider
import com.welsafen.mobile.main.MasterTabType
import com.welsafen.mobile.main.mapToMasterTabType
import org.koin.dsl.module

val dragDropIntegrationModule = module {
    single<NavTabConfig> {
        NavTabConfig.Factory.create(
            {
                // A new MasterTabProvider is built on each call, and its tabs are converted in
                // order.
                MasterTabProvider().provide().map { it.toNavTabType() }
            },
            { MasterTabType.MENU.toNavTabType() },
            { MasterTabType.FILES.toNavTabType() },
            { it.mapToMasterTabType()?.title ?: throw IllegalStateException("No item found") },
            { it.mapToMasterTabType()?.icon ?: throw IllegalStateException("No item found") }
        )
    }
}
