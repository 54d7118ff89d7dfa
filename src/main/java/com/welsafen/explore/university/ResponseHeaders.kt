package com.welsafen.explore.university

import io.ktor.http.HttpHeaders
import io.ktor.util.StringValues

// Always reads the Location header; the given name only appears in the error message.
internal fun StringValues.getOrThrow(headerName: String): String {
    val value = this[HttpHeaders.Location]
    // A missing header throws instead of returning null or an empty string.
    if (value == null) throw NullPointerException("Value at $headerName is null")
    return value
}
