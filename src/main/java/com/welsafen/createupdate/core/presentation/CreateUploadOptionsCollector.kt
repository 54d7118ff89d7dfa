/*
 * Turns each event from the domain's options stream into the view model's displayable state.
 * Template options and create/upload options are passed through the view model's factory, and the
 * result replaces whatever the state held before. Writing to the state flow directly is why the
 * view model exposes it as internal.
 */
package com.welsafen.createupdate.core.presentation

import ai.options.CreateUploadEvent
import ai.options.CreateUploadOptions
import ai.options.NoOption
import ai.options.TemplateOptions
import kotlinx.coroutines.flow.FlowCollector
import upload.IntentDisplayable

class CreateUploadOptionsCollector(
    private val viewModel: CreateUploadViewModel,
) : FlowCollector<CreateUploadEvent> {

    override suspend fun emit(value: CreateUploadEvent) {
        // A NoOption event sets the state to Empty instead of keeping the last options on screen.
        when (value) {
            is TemplateOptions -> viewModel.state.value =
                IntentDisplayable.TemplatesOptions(
                    viewModel.createUploadStateDisplayableFactory
                        .createTemplatesOptionsDisplayable(value.templateOptions))

            is CreateUploadOptions -> viewModel.state.value =
                IntentDisplayable.CreateUpdateOptions(
                    (viewModel.createUploadStateDisplayableFactory
                        .createCreateUploadOptionsDisplayable(value)))

            is NoOption -> viewModel.state.value = IntentDisplayable.Empty
        }
    }
}
