/*
 * Implements TemplatesNavigator on top of a shared TemplateEventStore. observe exposes the store's
 * state flow, exit pushes a Loading event into it, and open builds the bottom-sheet dialog for one
 * template type.
 */
package com.welsafen.templates

import app.dispatch.DispatcherProvider
import com.welsafen.templates.presentation.TemplatesDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import templates.TemplateType
import templates.TemplatesEvent
import templates.TemplatesNavigator
import templates.TemplatesState

class DefaultTemplatesController(
    private val templatesEvents: TemplateEventStore,
    private val dispatcherProvider: DispatcherProvider,
) : TemplatesNavigator {

    /**
     * This scope uses the provider's default dispatcher, so exit returns at once while the emit
     * runs on its own.
     */
    private val coroutineScope = CoroutineScope(dispatcherProvider.default)

    override fun exit() {
        // Emitting to a MutableStateFlow replaces its current value without suspending, so
        // collectors that arrive later still see Loading.
        coroutineScope.launch {
            templatesEvents.templateEventFlow.emit(
                TemplatesEvent(TemplatesState.Loading)
            )
        }
    }

    override fun observe(): Flow<TemplatesEvent> = templatesEvents.templateEvent()

    override fun open(templateType: TemplateType): BottomSheetDialogFragment =
        TemplatesDialogFragment.create(templateType)
}
