/*
 * Closed set of form events: a changed UploadLinksForm snapshot, or closing the form.
 */
package com.welsafen.uploadlinks.ui

sealed class FormAction {
    data class FormChange(val uploadLinksForm: UploadLinksForm) : FormAction()
    object FormClose : FormAction()
}
