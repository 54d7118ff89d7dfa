/*
 * Closed set of screen lifecycle signals plus a refresh request.
 */
package com.welsafen.adminaccess.ui.users

sealed interface UsersScreenEvent {
    object OnStart : UsersScreenEvent
    object OnResume : UsersScreenEvent
    object OnStop : UsersScreenEvent
    object OnRefresh : UsersScreenEvent
}
