/*
 * Logging contract whose in-variance lets an EventLogger<Event2> serve wherever a subtype logger
 * is expected.
 */
package com.welsafen.analytics

interface EventLogger<in E : Event2> {
    fun log(data: E)
}
