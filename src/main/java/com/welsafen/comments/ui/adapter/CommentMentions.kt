/*
 * Turns a comment's HTML message into styled text. Each urn:uid:<digits> token whose id is a key
 * in mentioned becomes that user's full name, carrying a MentionClickableSpan. Tokens with unknown
 * ids stay as raw text.
 */
package com.welsafen.comments.ui.adapter

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import androidx.fragment.app.FragmentManager
import com.welsafen.comments.api.Comment
import java.util.regex.Pattern

private const val MENTION_TAG = "urn:uid:"

internal fun Comment.getSpannedString(
    context: Context,
    fragmentManager: FragmentManager,
): SpannedString {
    val original: Spanned = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)

    val pattern = Pattern.compile("urn:uid:\\d+")
    val matcher = pattern.matcher(original)

    val resultString = SpannableStringBuilder()
    var lastEnd = 0

    // Text between matches is copied with subSequence, so the HTML spans survive. For example, "Hi
    // urn:uid:7!" with mentioned["7"] named Ann Lee becomes "Hi Ann Lee!", and only "Ann Lee" is
    // clickable.
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()

        resultString.append(original.subSequence(lastEnd, start))
        lastEnd = end

        val idString = matcher.group().removePrefix(MENTION_TAG)
        val user = mentioned[idString]

        if (user == null) {
            resultString.append(original.subSequence(start, end))
        } else {
            resultString.append(user.fullName, MentionClickableSpan(user, fragmentManager, context), 0)
        }
    }

    resultString.append(original.subSequence(lastEnd, original.length))
    return SpannedString(resultString)
}
