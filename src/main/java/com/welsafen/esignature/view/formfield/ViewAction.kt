/*
 * Defines the UI events for form fields: initial setup with the field list, selecting or
 * deselecting by id, page tracking, and forward or backward navigation.
 */
package com.welsafen.esignature.view.formfield

import com.welsafen.commons.viewmodel.UiEvent
import com.welsafen.esignature.FormField

sealed class ViewAction : UiEvent {
    data class Setup(val formFields: List<FormField>) : ViewAction()
    data class Select(val id: String) : ViewAction()
    /**
     * Unlike Select, this carries the page index along with the id.
     */
    data class DeselectForm(val id: String, val pageIndex: Int) : ViewAction()
    data class CurrentPage(val pageIndex: Int) : ViewAction()
    data object Next : ViewAction()
    data object Previous : ViewAction()
}
