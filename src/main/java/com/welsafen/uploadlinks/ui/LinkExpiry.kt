/*
 * Models a link's expiry as a sealed choice between three relative presets, which are singleton
 * objects, and a fixed date held by OnDateExpiry. Every variant is Serializable through the base
 * class.
 */
package com.welsafen.uploadlinks.ui

import app.datetime.monthsFromNow
import app.datetime.weeksFromNow
import java.io.Serializable
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * For the three objects, the constructor value is computed once when the object is first
 * initialised, but reads go through the overriding getters instead.
 */
sealed class LinkExpiry(open val date: ZonedDateTime) : Serializable {

    /**
     * Each object's date is computed on every access, relative to that moment.
     */
    object TwoWeeksExpiry : LinkExpiry(date = weeksFromNow(2)) {
        override val date: ZonedDateTime get() = weeksFromNow(2)
    }
    object OneWeekExpiry : LinkExpiry(date = weeksFromNow(1)) {
        override val date: ZonedDateTime get() = weeksFromNow(1)
    }
    object MonthExpiry : LinkExpiry(date = monthsFromNow(1)) {
        override val date: ZonedDateTime get() = monthsFromNow(1)
    }
    /**
     * Defaults to the current instant in UTC; as a plain class, two instances with the same date
     * are not equal.
     */
    class OnDateExpiry(date: ZonedDateTime = Instant.now().atZone(ZoneOffset.UTC)) : LinkExpiry(date)
}
