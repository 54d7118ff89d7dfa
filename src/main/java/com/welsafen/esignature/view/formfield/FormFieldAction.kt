/*
 * Describes the one-off UI effect that hands a chosen form field to whoever handles effects.
 */
package com.welsafen.esignature.view.formfield

import com.welsafen.commons.viewmodel.UiEffect
import com.welsafen.esignature.FormField

sealed class FormFieldAction : UiEffect {
    data class Select(val formField: FormField) : FormFieldAction()
}
