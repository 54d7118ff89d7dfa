/*
 * Steps a toolbar through a document's form fields. Setup sorts the fields into a queue. Page
 * changes and selections flow through two state flows, and their combination repositions an
 * IndexState cursor. Next, Previous and Select move the cursor and emit a Select effect. After
 * each change the Visible state's title and buttons are rebuilt from the queue and the cursor.
 */
package com.welsafen.esignature.view.formfield

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welsafen.commons.viewmodel.IntentViewModel
import com.welsafen.esignature.FormField
import com.welsafen.esignature.StringResourceIds
import com.welsafen.esignature.sort
import java.util.LinkedList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

internal class FormFieldBarViewModel(application: Application) : IntentViewModel<ToolbarState, ViewAction, FormFieldAction>(application), KoinComponent {

    /**
     * Sorted fields; every IndexState index points into this list.
     */
    private val queueFormFields = LinkedList<FormField>()
    private val selectedFormPage = MutableStateFlow<Int?>(null)
    private val currentDocumentPage = MutableStateFlow(0)
    /**
     * Cursor into the queue; its subtype decides what Next and Previous select.
     */
    private var indexState: IndexState = IndexState.Initial(0)
    private var lastSelectedField: FormField? = null

    override fun createInitialState(): ToolbarState {
        return ToolbarState.Hidden
    }

    init {
        viewModelScope.launch {
            // Emits the current page only while nothing is selected or the shown page holds the
            // selected field. Other pairs become null and are dropped, so scrolling away from a
            // selection leaves the cursor untouched.
            selectedFormPage.combine(currentDocumentPage) { selectedField, currentPage ->
                if (selectedField == null || selectedField == currentPage) currentPage else null
            }.filterNotNull().collect { currentPage ->
                val selectedPage = selectedFormPage.value

                // The queue lookup runs only once a field is selected, and the cursor is kept when
                // that field lies on the shown page.
                if (selectedPage == null || queueFormFields[indexState.index].pageNumber != currentPage) {

                    // Example: with fields on pages [0, 2, 5] and page 3 shown, index 2 becomes
                    // Initial, so Next selects it; on page 6 nothing matches, so index 2 becomes
                    // Pending and Previous selects it.
                    val nextField = queueFormFields.indexOfFirst { formField -> formField.pageNumber >= currentPage }
                    when {
                        nextField >= 0 -> indexState = IndexState.Initial(nextField)
                        else -> {
                            val previousField =
                                queueFormFields.indexOfLast { formField -> formField.pageNumber < currentPage }
                            when {
                                previousField >= 0 -> indexState = IndexState.Pending(previousField)
                            }
                        }
                    }
                    updateVisibleState()
                }
            }
        }
    }

    override suspend fun handleEvent(event: ViewAction) {
        when (event) {
            is ViewAction.Setup -> {
                resolveQueue(event.formFields)
                updateVisibleState()
            }
            is ViewAction.CurrentPage -> currentDocumentPage.value = event.pageIndex
            ViewAction.Next -> {
                // Initial and Pending select their own index, while Selected moves one on; an
                // index past the end gives null and changes nothing.
                val nextState = indexState.next()
                val formField = queueFormFields.getOrNull(nextState.index)
                if (formField != null) {
                    // The cursor is set before selectFormField so the rebuilt title and buttons
                    // use the new index.
                    this.indexState = IndexState.Selected(nextState.index)
                    selectFormField(formField)
                }
            }
            ViewAction.Previous -> {
                val nextState = indexState.previous()
                val formField = queueFormFields.getOrNull(nextState.index)
                if (formField != null) {
                    this.indexState = IndexState.Selected(nextState.index)
                    selectFormField(formField)
                }
            }
            is ViewAction.Select -> {
                // An unknown id gives -1, which getOrNull turns into null, so the action is
                // ignored.
                val index = queueFormFields.indexOfFirst { formField -> formField.id == event.id }
                val formField = queueFormFields.getOrNull(index)
                if (formField != null) {
                    this.indexState = IndexState.Selected(index)
                    selectFormField(formField)
                }
            }
            is ViewAction.DeselectForm -> {
                // Clearing the page makes the combined flow emit the current page again, which
                // repositions the cursor.
                if (event.id == lastSelectedField?.id) {
                    selectedFormPage.value = null
                }
            }
        }
    }

    private fun updateVisibleState() {
        // With an empty queue the previous state, Hidden at first, stays.
        if (queueFormFields.isNotEmpty()) {
            setState { ToolbarState.Visible(provideTextTitle(), resolveButtonsState()) }
        }
    }

    private fun provideTextTitle(): String {
        return if (indexState is IndexState.Selected)
            app.getString(StringResourceIds.signature_filed_fields, indexState.index + 1, queueFormFields.size)
        else app.getString(StringResourceIds.signature_total_fields, queueFormFields.size)
    }

    private fun resolveButtonsState(): NavButtonsAvailability {
        // Example: Pending(2) in a three-field queue enables previous and disables next, since 2
        // is lastIndex.
        val previousButtonEnabled = indexState is IndexState.Pending || indexState.index > 0

        val nextButtonEnabled = indexState is IndexState.Initial || indexState.index != queueFormFields.lastIndex

        return NavButtonsAvailability(previousButtonEnabled, nextButtonEnabled)
    }

    private fun resolveQueue(list: List<FormField>) {
        queueFormFields.clear()
        list.sort().toCollection(queueFormFields)
    }

    private fun selectFormField(formField: FormField) {
        lastSelectedField = formField
        selectedFormPage.value = formField.pageNumber
        updateVisibleState()
        setEffect { FormFieldAction.Select(formField) }
    }

    sealed class IndexState(val index: Int) {

        class Selected(index: Int) : IndexState(index)
        class Pending(index: Int) : IndexState(index)
        class Initial(index: Int) : IndexState(index)

        fun next(): Selected {
            return when (this) {
                is Selected -> Selected(index.plus(1))
                is Initial, is Pending -> Selected(index)
            }
        }

        fun previous(): Selected {
            return when (this) {
                is Selected, is Initial -> Selected(index - 1)
                is Pending -> Selected(index)
            }
        }
    }

}
