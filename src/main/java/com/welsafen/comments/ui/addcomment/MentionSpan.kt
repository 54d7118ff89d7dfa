/*
 * Highlights a mention with a background color and carries its user, so MentionTextWatcher can
 * check the span's text against the name.
 */
package com.welsafen.comments.ui.addcomment

import android.content.Context
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import androidx.core.content.ContextCompat as ColorResources
import app.res3.ColorIds
import com.welsafen.comments.api.User2

class MentionSpan(val user: User2, context: Context) :
    BackgroundColorSpan(ColorResources.getColor(context, ColorIds.comments_mentioning_text_span)) {
    companion object {
        const val SPANNABLE_FLAG = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    }
}
