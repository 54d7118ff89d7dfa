/*
 * Formats a Double millisecond value as a date; any other type gives an empty string.
 */
package com.welsafen.details.metadata

import app.datetime.DateFormatter
import app.text.empty

class DateMetadataFormatter {
    fun format(millis: Any): String {
        return if (millis is Double) DateFormatter.format(millis) else String.empty()
    }
}
