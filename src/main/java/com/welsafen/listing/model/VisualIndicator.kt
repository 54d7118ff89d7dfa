/*
 * Visual indicator kinds; invoke finds the constant with an identical value string and throws
 * NoSuchElementException if none matches.
 */
package com.welsafen.listing.model

enum class VisualIndicator(val value: String) {
    DOCUMENT_ROOM("DOCUMENT_ROOM"), PROJECT_FOLDER("PROJECT_FOLDER"), STANDARD_USER_ACCESS("STANDARD_USER_ACCESS");

    companion object {
        operator fun invoke(value: String): VisualIndicator {
            return entries.first { it.value == value }
        }
    }
}
