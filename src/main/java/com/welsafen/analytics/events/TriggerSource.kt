/*
 * Where an action began; value is the text sent as TRIGGER.
 */
package com.welsafen.analytics.events

enum class TriggerSource(val value: String) {
    RECENTS("Recents"),
    LISTING("Listing"),
    PREVIEW("Preview")
}
