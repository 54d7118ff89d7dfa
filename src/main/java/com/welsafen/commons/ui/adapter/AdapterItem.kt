/*
 * Marks list items for the adapters here and lets them supply an identifier.
 */
package com.welsafen.commons.ui.adapter

interface AdapterItem {
    /**
     * Any item that doesn't override this reports 0, so all such items share one id.
     */
    fun provideId(): Long = DEFAULT_ID

    companion object Contract {
        const val DEFAULT_ID = 0L
    }
}
