/*
 * Adapts two callbacks into a SafeSubscriber, passing each DirectoryData item to updateStructure
 * and each error to handleError.
 */
package com.welsafen.mobile.structurenavigator

import com.welsafen.mobile.api.services.DirectoryData
import subscribers.SafeSubscriber

class StructureObserver(private val updateStructure: (directoryData: DirectoryData) -> Unit,
                        private val handleError: (Throwable) -> Unit) : SafeSubscriber<DirectoryData>() {
    override fun safeOnNext(directoryData: DirectoryData) {
        updateStructure(directoryData)
    }

    override fun onError(e: Throwable) {
        handleError(e)
    }
}
