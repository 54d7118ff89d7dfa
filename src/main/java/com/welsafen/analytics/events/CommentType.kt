/*
 * Maps each comment kind to a TYPE argument pair; for example, SECURE_AND_GOVERN gives TYPE to
 * "sng".
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument.TYPE

enum class CommentType(private val analyticName: String) {
    COMMENT_ADDED("comment"),
    COMMENT_MENTIONED("mention"),
    UNSUPPORTED("unsupported"),
    SECURE_AND_GOVERN("sng");

    val analyticArgument
        get() = TYPE to analyticName
}
