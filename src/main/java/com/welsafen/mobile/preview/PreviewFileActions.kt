/*
 * Implements ActionsHandler through lambdas, so the activity, snackbar container, selection
 * manager and selection tag are read only when a handler call asks for them.
 */
package com.welsafen.mobile.preview

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsafen.mobile.actions.handler.ActionsHandler
import app.logging.SelectionManager

class PreviewFileActions(
    override val activity: () -> FragmentActivity,
    override val snackbarContainer: () -> View,
    override val selectionCoordinator: () -> SelectionManager,
    override val selectionTag: () -> String
) : ActionsHandler
