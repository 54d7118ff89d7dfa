/*
 * Backs the upload progress dialog by exposing the upload integration's flows and a live list of
 * upload items. The list is loaded at creation and on each load call, with item states set from
 * connectivity. Cancel and resume calls are forwarded to the integration in viewModelScope, so
 * they stop when the ViewModel is cleared.
 */
package com.welsafen.upload.ui.dialog

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.util.NetworkStatus
import app.transfer.TransferCommand
import app.transfer.TransferState
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.upload.ConnectionState
import com.welsafen.upload.NetworkMonitor
import com.welsafen.upload.UploadIntegration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import upload2.buildData
import upload2.UploadProgressData
import upload2.UploadProgressItem
import upload2.toUploadProgressItem
import upload2.UploadState

internal class UploadProgressDialogViewModel : ViewModel(), KoinComponent {
    private val context: Context by inject()
    private val integration: UploadIntegration by inject()
    private val networkStateProvider: NetworkMonitor by inject()

    private val _items: KotlinLiveData<List<UploadProgressItem>> = KotlinLiveData(emptyList())

    private val uploadFlow: Flow<TransferCommand> by lazy { integration.uploadFlow }
    val transferFlow: Flow<TransferState> by lazy { integration.transferFlow }

    val networkFlow: Flow<ConnectionState> by lazy { networkStateProvider.networkFlow }

    /**
     * Initialised eagerly, so construction already reads the lazy uploadFlow; each collector maps
     * every command through buildData.
     */
    val uploadProgress: Flow<UploadProgressData> = uploadFlow.map { it.buildData() }

    init {
        load()
    }

    fun items(): LiveData<List<UploadProgressItem>> = _items

    /**
     * Returns the launched Job; cancel, both cancelAll overloads and resume all follow this
     * pattern.
     */
    fun cancel(id: String) = viewModelScope.launch {
        integration.cancel(id)
    }

    fun cancelAll() = viewModelScope.launch {
        integration.cancelAll()
    }

    fun cancelAll(ids: List<String>) = viewModelScope.launch {
        integration.cancelAll(ids)
    }

    fun resume(id: String) = viewModelScope.launch {
        integration.resume(id)
    }

    fun load() = viewModelScope.launch {

        // Connectivity is sampled once per load, so later network changes leave item states
        // untouched until load runs again.
        val hasInternetConnection = NetworkStatus.isAvailable(context)

        val list = integration.items()
        // Items are shown ready while online and idle while offline
        val result = list.toUploadProgressItem()
            .map {
                // For example, three items loaded while offline all become Idle.
                it.copy(state = if (hasInternetConnection) UploadState.Ready else UploadState.Idle)
            }
        // Replaces the whole list rather than merging with earlier values.
        _items.value = result
    }

    fun registerNetworkStateProvider() = networkStateProvider.register()

    fun unregisterNetworkStateProvider() = networkStateProvider.unregister()
}
