/*
 * Registers a Koin singleton OpenWithClickHandler whose callback passes each open-with click to
 * ActionsHandler.onOpenWithClicked, casting the contract to FileRow.
 */
package com.welsafen.mobile.koin

import com.welsafen.autocad.OpenWithClickHandler
import com.welsafen.mobile.actions.handler.ActionsHandler
import com.welsafen.mobile.model.FileRow
import org.koin.dsl.module

val autocadIntegrationModule = module {
    single<OpenWithClickHandler> {
        // A contract that is not a FileRow makes the cast throw ClassCastException.
        OpenWithClickHandler.Factory.create { activity, snackbarContainer, contract, isNewMenu, classSimpleName ->
            // FileRow is the one implementation of FileRow2.
            ActionsHandler.onOpenWithClicked(activity, snackbarContainer, contract as FileRow, isNewMenu, classSimpleName)
        }
    }
}
