/*
 * Adapts PreviewActionsStarter for the file information screen. Progress, refresh and undo-delete
 * hooks do nothing here. The actions component and the move/copy origin path are taken from the
 * hosting activity.
 */
package com.welsafen.mobile.details

import com.welsafen.details.ui.PathProvider
import app.di2.ActionsComponent
import app.di2.ComponentProvider
import com.welsafen.mobile.helpers.UndoDeleteHelper
import com.welsafen.mobile.preview.PreviewActionsStarter
import java.util.ArrayList
import app.text.empty

class FileInformationActionsStarter : PreviewActionsStarter() {
    override fun viaForRowSelection(): String? = String.empty()

    /**
     * These overrides return Unit without side effects, so base-class calls for progress, refresh
     * and undo-delete change nothing on this screen.
     */
    override fun showMasterProgress() = Unit

    override fun hideMasterProgress() = Unit

    override fun refreshWithCache() = Unit

    override fun refreshWithCacheThenCloud() = Unit

    override fun onUndoDeleteStarted() = Unit

    override fun onUndoDeleteSuccessful(restored: ArrayList<UndoDeleteHelper.TrashItemInfo>, message: String) = Unit

    override fun onUndoDeleteFailed(ex: Throwable) = Unit

    /**
     * Fails with a cast exception unless the host activity is a ComponentProvider.
     */
    override fun findListingActivityComponent(): ActionsComponent {
        return (activity as ComponentProvider).component
    }

    override fun moveCopyOriginPath(): String? {
        // Like the component lookup, this casts the activity and throws ClassCastException if it
        // is not a PathProvider.
        return (activity as PathProvider).providePath()
    }

    companion object Util {
        const val TAG = "FileInformationActionsStarter"
    }
}
