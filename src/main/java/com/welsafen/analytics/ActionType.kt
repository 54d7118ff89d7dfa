/*
 * Action labels; each constant carries its display string in value, for example START_CONFIRMED is
 * "StartConfirmed".
 */
package com.welsafen.analytics

enum class ActionType(val value: String) {
    SHOW("Show"),
    SUBMIT("Submit"),
    CANCEL("Cancel"),
    START("Start"),
    CONFIRM("Confirm"),
    EDIT("Edit"),
    START_CONFIRMED("StartConfirmed"),
    ERROR("Error"),
    END("End"),
    DISMISS("Dismiss"),
    INIT("Init"),
    COMPLETE("Complete")
}
