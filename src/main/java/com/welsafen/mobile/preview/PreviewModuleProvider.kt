/*
 * Builds a Koin module that exposes the given ItemMenuActions instance as a singleton.
 */
package com.welsafen.mobile.preview

import app.ui.bridge.ItemMenuActions
import org.koin.dsl.module

class PreviewModuleProvider(
    private val detailsActionsController: ItemMenuActions
) {
    fun provide() = module {
        single<ItemMenuActions> { detailsActionsController }
    }
}
