/*
 * Builds permission-flow analytics events named "Permissions: <flow> - <step>". The flow is
 * inviting a user, adding a user or adding a group, and the step comes from ActionType. Each
 * function returns a new unlogged event; only the invite flow has a cancel step here.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsEventData

object PermissionsEvents {

    private const val EVENT_PREFIX = "Permissions"

    private const val ADD_USER = "Add User"

    private const val ADD_GROUP = "Add Group"

    private const val INVITE_USER = "Invite User"

    /**
     * Yields "Permissions: Invite User - " followed by the string form of ActionType.SUBMIT. The
     * other functions differ only in the flow constant and the ActionType value.
     */
    @JvmStatic
    fun inviteUserSubmit() = AnalyticsEventData("$EVENT_PREFIX: $INVITE_USER - ${ActionType.SUBMIT}")

    @JvmStatic
    fun inviteUserCancel() = AnalyticsEventData("$EVENT_PREFIX: $INVITE_USER - ${ActionType.CANCEL}")

    @JvmStatic
    fun inviteUserStart() = AnalyticsEventData("$EVENT_PREFIX: $INVITE_USER - ${ActionType.START}")

    @JvmStatic
    fun addUserSubmit() = AnalyticsEventData("$EVENT_PREFIX: $ADD_USER - ${ActionType.SUBMIT}")

    @JvmStatic
    fun addUserStart() = AnalyticsEventData("$EVENT_PREFIX: $ADD_USER - ${ActionType.START}")

    @JvmStatic
    fun addGroupSubmit() = AnalyticsEventData("$EVENT_PREFIX: $ADD_GROUP - ${ActionType.SUBMIT}")

    @JvmStatic
    fun addGroupStart() = AnalyticsEventData("$EVENT_PREFIX: $ADD_GROUP - ${ActionType.START}")
}
