/*
 * Keeps the view model's item list in step with each transfer command: an empty list or a cancel
 * reloads every item, progress and finish commands patch one item's progress, and state is
 * republished after every command. If nothing is active, the list is emptied so the next command
 * reloads it.
 */
package com.welsafen.upload.ui.fragment

import app.transfer.TransferCommand
import kotlinx.coroutines.flow.FlowCollector

internal class UploadFlowCollector(private val viewModel: UploadProgressViewModel) :
    FlowCollector<TransferCommand> {
    override suspend fun emit(value: TransferCommand) {
        when {
            // No items yet: load everything
            viewModel.items.isEmpty() -> viewModel.items.addAll(viewModel.load())
            value is TransferCommand.CancelCommand -> {
                viewModel.items.clear()
                viewModel.items.addAll(viewModel.load())
            }
            value is TransferCommand.ProgressCommand -> viewModel.updateItemProgress(
                value.id, value.progress
            )
            value is TransferCommand.FinishCommand -> viewModel.updateItemProgress(value.id, 100)
        }
        viewModel.propagateState()
        // first() reads the value that propagateState has just emitted into the replay-1 flow, so
        // the cache cannot be empty at this point.
        if (!viewModel._anythingToUploadFlow.replayCache.first()) {
            viewModel.items.clear()
        }
    }
}
