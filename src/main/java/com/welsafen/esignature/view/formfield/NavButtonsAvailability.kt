/*
 * Carries whether the toolbar's previous and next buttons are enabled.
 */
package com.welsafen.esignature.view.formfield

internal data class NavButtonsAvailability(
    val previousButtonEnabled: Boolean,
    val nextButtonEnabled: Boolean
)
