/*
 * Models the toolbar as either hidden or visible, with a title and the availability of its
 * navigation buttons.
 */
package com.welsafen.esignature.view.formfield

import com.welsafen.commons.viewmodel.UiState

internal sealed class ToolbarState : UiState {
    data object Hidden : ToolbarState()
    data class Visible(val title: String, val navButtonsAvailability: NavButtonsAvailability) :
        ToolbarState()
}
