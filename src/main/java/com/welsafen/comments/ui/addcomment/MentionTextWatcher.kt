/*
 * Watches edits to mention spans. beforeTextChanged collects the spans that overlap the range
 * about to change, sorting them by whether characters are removed. afterTextChanged then drops
 * those spans and, for partial deletions, deletes the remaining name. The two lists are filled in
 * one callback and emptied at the end of the next, so the callbacks must come in pairs. isEnabled
 * gates both callbacks.
 */
package com.welsafen.comments.ui.addcomment

import android.text.Editable
import android.text.TextWatcher

/**
 * Removes mention spans from the edited text when their content is modified.
 *
 * When a mention is partially deleted, the remaining mention text is deleted as well.
 */
class MentionTextWatcher(val isEnabled: () -> Boolean, val getEditableText: () -> Editable, val post: (() -> Unit) -> Unit) :
        TextWatcher {
    /**
     * Spans hit by an insertion strictly inside them; the span is dropped but the typed text is
     * kept.
     */
    private val mToRemove = mutableListOf<MentionSpan>()
    /**
     * Spans in a range that loses characters; the span may be dropped and its remaining text
     * deleted.
     */
    private val mToRemoveAndDelete = mutableListOf<MentionSpan>()

    /**
     * The first value is true unless the whole editable text equals the full name. The second is
     * true when the span's text is a strict prefix of the name, e.g. "John Do" of "John Doe".
     */
    private fun hasSpanContentChangedPair(span: MentionSpan, editable: Editable, spStart: Int, spEnd: Int): Pair<Boolean, Boolean> {
        val changedText = editable.subSequence(spStart, spEnd).toString()
        val fullName = span.user.fullName
        val spanContentRemove = editable.toString() != span.user.fullName
        val isShorterPrefix = if (changedText.length < fullName.length) fullName.startsWith(changedText) else false
        return Pair(spanContentRemove, isShorterPrefix)
    }

    override fun afterTextChanged(editable: Editable) {
        if (!isEnabled())
            return
        for (span in mToRemove) {
            try {
                // The span stays only when the whole text equals the user's last name; any other
                // text drops it.
                if (editable.toString() == span.user.lastName)
                    continue
            } catch (e: IndexOutOfBoundsException) {
            }
            editable.removeSpan(span)
        }
        for (span in mToRemoveAndDelete) {
            // Is -1 once the span is detached; subSequence then throws and the catch forces
            // removal, but spStart == spEnd blocks the delete.
            val spStart = editable.getSpanStart(span)
            val spEnd = editable.getSpanEnd(span)
            var shouldRemove: Boolean
            var shouldDelete: Boolean
            try {
                val pair = hasSpanContentChangedPair(span, editable, spStart, spEnd)
                shouldRemove = pair.first
                shouldDelete = pair.second
            } catch (e: IndexOutOfBoundsException) {
                // Something went wrong, better remove span than break embarrassingly with exceptions
                shouldRemove = true
                shouldDelete = true
            }
            if (shouldRemove) {
                editable.removeSpan(span)
                if (spStart != spEnd && shouldDelete) {
                    // Deferred through post, so the delete runs as a separate edit rather than
                    // nested in this callback while the lists are iterated.
                    post {
                        editable.delete(spStart, spEnd)
                    }
                }
            }
        }
        // Cleared so spans from this edit are not handled again on the next one.
        mToRemove.clear()
        mToRemoveAndDelete.clear()
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        if (!isEnabled() || count < 0)
            return
        // Ends the range [start, start + count) of text about to be replaced.
        val newStart = start + count
        val editable = getEditableText()
        @Suppress("UNCHECKED_CAST")
        val spans: Array<MentionSpan> = editable.getSpans(start, newStart, MentionSpan::class.java) as Array<MentionSpan>
        for (span in spans) {
            val spStart = editable.getSpanStart(span)
            val spEnd = editable.getSpanEnd(span)
            // segmented delete/addition in the middle of the text
            // case eg.:
            //   @John Doe
            // segmented delete:
            //   @Jojh Do
            // segmented addition:
            //   @John  Doe
            if (spStart < newStart && spEnd > start)
                // count > 0 means characters are removed, e.g. a backspace at the end of "John
                // Doe" (span 0..8, start 7, count 1). A count of 0 is an insertion, which overlaps
                // only when strictly inside the span.
                if (count > 0)
                    mToRemoveAndDelete.add(span)
                else
                    mToRemove.add(span)
        }
    }

    /**
     * All work happens in the before and after callbacks.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
}
