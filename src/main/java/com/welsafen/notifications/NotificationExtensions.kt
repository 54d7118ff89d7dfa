/*
 * Provides span helpers for styling notification text and a helper that wraps a paging adapter and
 * its load-state footer in one ConcatAdapter. It also maps a Notification2 to the UI state a
 * CollapsableNotification shows. toNotificationDecorator reuses the matching decorator from the
 * current list, so expansion survives a refresh while canExpand and the unread dot are recomputed.
 */
package com.welsafen.notifications

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.commons.ui.isTablet
import com.welsafen.notifications.paging.adapter.NotificationDecorator
import com.welsafen.uicomponents.views.CollapsableNotification
import app.notifications4.Notification2
import app.notification.NotificationState as NotificationReadState

fun boldSpan() = StyleSpan(Typeface.BOLD)

fun colorSpan(color: Int) = ForegroundColorSpan(color)

fun RecyclerView.scrollToTop() {
    scrollToPosition(0)
}

fun Spannable.span(span: CharacterStyle, textToSpan: String) {
    // Only the first occurrence is styled, and text that is not found is left unchanged; for
    // example, spanning "Bob" in "Hi Bob" covers indices 3 to 6.
    val startIndex = indexOf(textToSpan)
    if (startIndex < 0) {
        return
    }
    setSpan(span, startIndex, startIndex + textToSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun spansAppend(
    builder: SpannableStringBuilder,
    text: CharSequence,
    vararg spans: Any
): SpannableStringBuilder = builder.apply {
    // The start is read before appending, so the spans cover only the new text; with a length of
    // 5, appending "abc" spans 5 to 8.
    val start = length
    append(text)
    spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

fun Notification2.toFreshUiState(context: Context): CollapsableNotification.UiState {
    // Content notifications can always expand, secure messages only on tablets, and the rest keep
    // UiState's default canExpand; the unread dot shows for any state other than READ.
    return when {
        this is Notification2.ContentNotification -> CollapsableNotification.UiState(
            canExpand = true,
            unreadIndicator = common.state != NotificationReadState.READ
        )
        this is Notification2.SecureMessageNotification && context.isTablet -> CollapsableNotification.UiState(
            canExpand = true,
            unreadIndicator = common.state != NotificationReadState.READ
        )
        else -> CollapsableNotification.UiState(
            unreadIndicator = common.state != NotificationReadState.READ
        )
    }
}

fun Notification2.toNotificationDecorator(
    context: Context,
    items: List<NotificationDecorator>
): NotificationDecorator {
    val oldDecorator = items.firstOrNull { it.notification.id == id }
    return if (oldDecorator != null) {
        val newUiState = toFreshUiState(context)
        val uiState = oldDecorator.uiState.copy(
            expanded = if (common.state == NotificationReadState.READ) {
                oldDecorator.uiState.expanded
            } else {
                false
            },
            canExpand = newUiState.canExpand,
            unreadIndicator = newUiState.unreadIndicator
        )
        NotificationDecorator(this, uiState)
    } else {
        NotificationDecorator(this, toFreshUiState(context))
    }
}

infix fun PagingDataAdapter<*, *>.withCustomLoadStateFooter(
    footer: LoadStateAdapter<*>
) = ConcatAdapter(this, footer)
