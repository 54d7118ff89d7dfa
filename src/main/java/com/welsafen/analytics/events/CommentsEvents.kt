/*
 * Builds analytics events for comments, each named "Comments: " plus an action by the two private
 * event helpers at the bottom. Most factories go through the overload that also attaches a VIA
 * argument, and only createShowMentions carries no via. The public VALUE_ constants are plain
 * strings for callers to pass as via or result.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument.IS_BULK
import com.welsafen.analytics.AnalyticsArgument.ITEMS_COUNT
import com.welsafen.analytics.AnalyticsArgument.VIA
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.ActionType

object CommentsEvents {

    const val VALUE_COMMENTS = "comments"
    const val VALUE_COMMENTS_ITEM = "commentsItem"
    const val VALUE_COMMENT_INPUT = "commentInput"
    const val VALUE_MENTION_TAG = "mentionTag"
    const val VALUE_PROFILE_PIC = "profilePic"
    const val VALUE_SUCCESS = "success"
    const val VALUE_FAILURE = "failure"

    private const val COMMENTS = "Comments"
    private const val DELETE_COMMENT = "Delete Comment"

    @JvmStatic
    fun createAddCommentStart(via: String) =
        event("Add Comment - Start", via)

    @JvmStatic
    fun createAddCommentSubmit(result: String, count: Int, via: String) =
        event("Add Comment - Submit", via)
            .addArgument("result", result)
            .addArgument("mentionCount", count)

    /**
     * Counts above one mark the deletion as bulk: count 1 gives IS_BULK false and count 3 gives
     * true, while zero or a negative count also gives false.
     */
    @JvmStatic
    fun createDeleteCommentStartConfirmed(via: String, count: Int) =
        event(buildString {
            append("Delete Comment - ")
            append(ActionType.START_CONFIRMED)
        }, via)
            .addArgument(IS_BULK.value, count > 1)
            .addArgument(ITEMS_COUNT.value, count)

    @JvmStatic
    fun createMentionUser(via: String) =
        event("Mention User", via)

    @JvmStatic
    fun createShow(via: String) =
        event(ActionType.SHOW.value, via)

    @JvmStatic
    fun createShowMentions() =
        event("Show Mentions")

    @JvmStatic
    fun createShowUserProfile(via: String) =
        event("Show User Profile", via)

    /**
     * Every comment event name passes through here, so changing COMMENTS renames all of them.
     */
    private fun event(name: String) = AnalyticsEventData("$COMMENTS: $name")
    private fun event(name: String, via: String) = event(name).addArgument(VIA.value, via)
}
