/*
 * Holds the request keys of the four search filter dialogs as plain strings in one list.
 */
package com.welsafen.mobile.search

object SearchRequestKeys {
    val REQUESTS: List<String> =
        listOf(
            "SearchFileTypeDialog.REQUEST_KEY",
            "SearchLocationDialog.REQUEST_KEY",
            "SearchUpdatedDialog.REQUEST_KEY",
            "SearchUploadedByDialog.REQUEST_KEY",
        )
}
