/*
 * One-shot results of a username change, sent from the view model to the screen: loading, offline,
 * success, close, or an error that may carry a message to show.
 */
package com.welsafen.adminaccess.ui.change

internal sealed interface ChangeUsernameEvent {

    object SuccessEvent : ChangeUsernameEvent

    sealed class ErrorEvent(val message : String?) : ChangeUsernameEvent {
        class GenericErrorEvent(message: String?=null) : ErrorEvent(message)
        class  UsernameInUseEvent(message: String) : ErrorEvent(message)
    }

    object LoadingEvent : ChangeUsernameEvent

    object OfflineEvent : ChangeUsernameEvent

    object CloseEvent : ChangeUsernameEvent
}
