/*
 * One-off outcomes emitted by the view model; the activity answers each one with a dialog, a
 * message, a result or by finishing.
 */
package com.welsafen.project.settings.create

sealed class CreateProjectEvent {
    object LogoNotFound : CreateProjectEvent()
    object LogoUnsupported : CreateProjectEvent()
    object Finish : CreateProjectEvent()
    class ShowMessage(val message: Int) : CreateProjectEvent()
    class ProjectCreated(val projectName: String, val isMarkExisting: Boolean) : CreateProjectEvent()
}
