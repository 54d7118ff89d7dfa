/*
 * Declares the two objects a host supplies: a SelectionManager and an ActionsStarter.
 */
package com.welsafen.mobile.details

import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter
import app.logging.SelectionManager

interface ActionsProvider {
    fun provideSelectionCoordinator(): SelectionManager

    fun provideActionsStarter(): ActionsStarter
}
