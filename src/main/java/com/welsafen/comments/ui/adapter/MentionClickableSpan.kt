/*
 * Makes a mention clickable. A tap logs a profile-view event and opens UserProfileDialog for the
 * user, and the text is drawn in a colour resolved once when the span is built.
 */
package com.welsafen.comments.ui.adapter

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import com.welsafen.analytics.events.legacy.LegacyEventsLogger
import com.welsafen.comments.api.User
import resources.ColorResources

internal class MentionClickableSpan(
    val user: User,
    private val fragmentManager: FragmentManager,
    context: Context,
) : ClickableSpan() {

    private val linkColor = context.getColor(ColorResources.comments_mentioned_text_span)

    override fun onClick(widget: View) {
        LegacyEventsLogger(widget.context).logCommentsShowUserProfile("mentionTag")
        UserProfileDialog.show(fragmentManager, user)
    }

    /**
     * Because super is not called, ClickableSpan's default underline and link colour are left out.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
    }
}
