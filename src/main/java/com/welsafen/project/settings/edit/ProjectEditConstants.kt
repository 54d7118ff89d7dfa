package com.welsafen.project.settings.edit

/**
 * 403 also counts, so a forbidden project shows as empty.
 */
internal object ProjectEditConstants {
    // HTTP status codes treated as "project not found".
    internal val PROJECT_NOT_FOUND_HTTP_ERROR_CODES =
        arrayOf(403, 404)
}
