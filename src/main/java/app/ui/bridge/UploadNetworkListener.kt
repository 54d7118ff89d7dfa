/*
 * Forwards upload network events to three callbacks supplied through create: one takes a list of
 * strings on each change, and the other two register and unregister the uploading listener.
 */
package app.ui.bridge

import exceptions.Thrower

class UploadNetworkListener private constructor(
    private val onNetworkListener: (items: List<String>) -> Unit,
    private val onRegisterListener: () -> Unit,
    private val onUnregisterListener: () -> Unit
) : Thrower {

    fun sendNetworkChange(items: List<String>) {
        onNetworkListener.invoke(items)
    }

    /**
     * Nothing here tracks whether a listener is registered, so repeated or unpaired calls reach
     * the callbacks as made.
     */
    fun registerUploadingListener() {
        onRegisterListener.invoke()
    }

    fun unregisterUploadingListener() {
        onUnregisterListener.invoke()
    }

    companion object Factory {
        fun create(
            onNetworkListener: (items: List<String>) -> Unit,
            onRegisterListener: () -> Unit,
            onUnregisterListener: () -> Unit
        ) = UploadNetworkListener(onNetworkListener, onRegisterListener, onUnregisterListener)
    }
}
