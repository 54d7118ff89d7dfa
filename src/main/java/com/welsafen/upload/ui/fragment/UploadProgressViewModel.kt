/*
 * Holds the upload screen's item list and publishes two replayed flows derived from it: overall
 * progress and whether any item is still active. At construction it collects the integration's
 * command flow through UploadFlowCollector, which changes items and then calls propagateState;
 * refresh does the same reload-then-publish on demand. The items list is shared, unsynchronised
 * state that both the collector and refresh change from viewModelScope coroutines.
 */
package com.welsafen.upload.ui.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.transfer.TransferCommand
import app.transfer.TransferState
import com.welsafen.commons.models.jaldanex.FileSyncProgress
import com.welsafen.upload.UploadIntegration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import upload2.UploadProgressItem
import upload2.toUploadProgressItem

class UploadProgressViewModel : ViewModel(), KoinComponent {

    private val integration: UploadIntegration by inject()
    private val uploadFlow: SharedFlow<TransferCommand> by lazy { integration.uploadFlow }
    @get:JvmName("transferFlowLazy")
    private val transferFlow: SharedFlow<TransferState> by lazy { integration.transferFlow }

    /**
     * replay = 1 keeps the latest value for late subscribers. It is internal so that the collector
     * can read replayCache after propagateState.
     */
    internal val _anythingToUploadFlow = MutableSharedFlow<Boolean>(replay = 1)
    private val anythingToUploadFlow = _anythingToUploadFlow.asSharedFlow()

    private val _progressFlow = MutableSharedFlow<FileSyncProgress>(replay = 1)
    private val progressFlow = _progressFlow.asSharedFlow()


    internal val items: MutableList<UploadProgressItem> = mutableListOf()

    init {
        viewModelScope.launch {
            uploadFlow.collect(UploadFlowCollector(this@UploadProgressViewModel))
        }
    }

    internal suspend fun load(): List<UploadProgressItem> {
        return integration.items().toUploadProgressItem()
    }

    internal suspend fun propagateState() {
        _progressFlow.emit(UploadProgressItem.Helper.calculate(items))
        _anythingToUploadFlow.emit(integration.isAnyActiveItem())
    }

    /**
     * Replaces the first item with a matching id by a copy carrying the new progress, at the same
     * index; an unknown id leaves the list unchanged.
     */
    internal fun updateItemProgress(id: String, progress: Int) {
        items.firstOrNull { it.id == id }?.apply {
            items.set(items.indexOf(this), copy(progress = progress))
        }
    }

    /**
     * Searches the integration's current items rather than the local list, so a path can be
     * cancelled even while the list is cleared; only the first match is cancelled.
     */
    fun cancel(path: String) = viewModelScope.launch {
        val item = integration.items().firstOrNull { it.targetPath == path }
        item?.let { integration.cancel(it.id) }
    }

    fun getAnythingToUploadFlow(): SharedFlow<Boolean> = anythingToUploadFlow
    fun getProgressFlow(): SharedFlow<FileSyncProgress> = progressFlow
    fun getTransferFlow(): SharedFlow<TransferState> = transferFlow
    fun refresh() = viewModelScope.launch {
        items.clear()
        items.addAll(load())
        propagateState()
    }
}
