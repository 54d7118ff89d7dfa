/*
 * Collaboration kinds; value is the text createStart sends as TYPE.
 */
package com.welsafen.analytics.events

enum class CollaborationType(val value: String) {
    JOIN("Join"),
    START("Start")
}
