/*
 * Maps each mode to the suffix appended to the database prefix, giving one database name per mode.
 */
package com.welsafen.esignature.recent.database

import com.welsafen.esignature.SignatureMode

internal fun SignatureMode.toDatabasePostfix(): String = when (this) {
    SignatureMode.NORMAL -> {
        "Signatures"
    }
    SignatureMode.INITIALS -> {
        "Initials"
    }
}
