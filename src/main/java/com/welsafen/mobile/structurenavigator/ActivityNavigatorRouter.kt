/*
 * Routes every StructureNavigatorView call, and showMessage, to one of two fragments chosen by the
 * context's type. A FolderSwitcherActivity context gets the SmartUploadNavigatorFragment, and any
 * other context gets the StructureNavigatorFragment. No fragment is cached: each call searches the
 * activity's fragment manager again. Calls made before the fragment is attached, or after it is
 * removed, throw instead of being dropped.
 */
package com.welsafen.mobile.structurenavigator

import android.content.Context
import com.welsafen.structurenavigator.adapter.AdapterItem
import com.welsafen.structurenavigator.navigator.Structure
import com.welsafen.structurenavigator.navigator.StructureNavigatorFragment
import com.welsafen.structurenavigator.navigator.StructureNavigatorView
import com.welsafen.structurenavigator.smartupload.SmartUploadNavigatorFragment
import com.welsafen.uicomponents.SnackbarUtils

// Forwards navigator view calls to the navigator fragment hosted by the activity behind the context.
class ActivityNavigatorRouter(val context: Context) : StructureNavigatorView {

    /**
     * Any context that is not a FolderSwitcherActivity ends up here, so it must be a
     * NavigatorActivity or the cast throws ClassCastException. If several matching fragments are
     * attached, the first in the manager's list is used.
     */
    private val structureNavigatorFragment: StructureNavigatorFragment
        get() {
            return (context as NavigatorActivity).supportFragmentManager.fragments.filterIsInstance<StructureNavigatorFragment>().firstOrNull()
                    ?: throw IllegalStateException("Structure navigator fragment has not been found")
        }

    /**
     * This is reached only after isContextFromSmartFolderSwitcherActivity returned true, so the
     * cast cannot fail.
     */
    private val smartUploadNavigatorFragment: SmartUploadNavigatorFragment
        get() {
            return (context as FolderSwitcherActivity).supportFragmentManager.fragments.filterIsInstance<SmartUploadNavigatorFragment>().firstOrNull()
                    ?: throw IllegalStateException("SmartUpload navigator fragment has not been found")
        }

    /**
     * The context never changes, so every method below takes the same branch for the life of this
     * router.
     */
    private val isContextFromSmartFolderSwitcherActivity: Boolean
        get() = context is FolderSwitcherActivity

    override fun getStructure(): List<Structure> = if (isContextFromSmartFolderSwitcherActivity)
            smartUploadNavigatorFragment.getStructure()
        else
            structureNavigatorFragment.getStructure()

    override fun handleUndefined(item: Structure) {
        if (isContextFromSmartFolderSwitcherActivity) {
            smartUploadNavigatorFragment.handleUndefined(item)
        } else {
            structureNavigatorFragment.handleUndefined(item)
        }
    }

    /**
     * The snackbar is shown inside the chosen fragment's own container, not at the activity level.
     */
    fun showMessage(message: String) {
        if (isContextFromSmartFolderSwitcherActivity) {
            SnackbarUtils.showMessageInContainer(smartUploadNavigatorFragment, message)
        } else {
            SnackbarUtils.showMessageInContainer(structureNavigatorFragment, message)
        }
    }

    /**
     * A null result from the fragment is passed on to the caller as it is.
     */
    override fun stopFetching(): IndexedValue<AdapterItem>? {
        return if (isContextFromSmartFolderSwitcherActivity)
            smartUploadNavigatorFragment.stopFetching()
        else
            structureNavigatorFragment.stopFetching()
    }

    override fun updateStructure(fetchedStructure: Structure, isPaginating: Boolean) {
        if (isContextFromSmartFolderSwitcherActivity) {
            smartUploadNavigatorFragment.updateStructure(fetchedStructure, isPaginating)
        } else {
            structureNavigatorFragment.updateStructure(fetchedStructure, isPaginating)
        }
    }

    override fun updateStructure(item: Structure) {
        if (isContextFromSmartFolderSwitcherActivity) {
            smartUploadNavigatorFragment.updateStructure(item)
        } else {
            structureNavigatorFragment.updateStructure(item)
        }
    }

}
