/*
 * Keeps the mention spans in AddCommentEditText in step with its text. beforeTextChanged records
 * which MentionSpans the coming edit touches, and afterTextChanged either drops a span or, when
 * part of a mention was erased, removes the span and schedules deletion of what is left of the
 * name. The two lists carry state from one callback to the next and are cleared after each pass.
 * Edits made by dispatchItemClick are skipped through mHandlingItemClick.
 */
package com.welsafen.mobile.comments.newhope.view;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Pair;


import java.util.ArrayList;

public final class MentionSpanWatcher implements TextWatcher {

    final AddCommentEditText editText;

    ArrayList<AddCommentEditText.MentionSpan> mToRemove;// spans hit by inserted text, removed if their
    // content changed
    ArrayList<AddCommentEditText.MentionSpan> mToRemoveAndDelete;// spans hit by deleted text, removed
    // together with the rest of the mention

    public MentionSpanWatcher(AddCommentEditText editText) {
        this.editText = editText;
        mToRemove = new ArrayList();
        mToRemoveAndDelete = new ArrayList();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // count is the length of the text about to be replaced from start; 0 means a pure
        // insertion.
        if (!editText.mHandlingItemClick && count >= 0) {
            int end = start + count;
            Editable editable = editText.getEditableText();
            AddCommentEditText.MentionSpan[] spans = editable.getSpans(start, end, AddCommentEditText.MentionSpan.class);
            for (AddCommentEditText.MentionSpan span : spans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                // The strict comparisons mean an insertion exactly at a span's edge is not
                // recorded. Example: with a span from 3 to 11, typing at 3 fails spanStart < end,
                // while typing at 5 records the span in mToRemove.
                if (spanStart < end && spanEnd > start) {//intersection with change
                    if (count > 0) {//text removed inside the span
                        mToRemoveAndDelete.add(span);
                    } else { //text inserted inside the span - handled in afterTextChanged
                        mToRemove.add(span);
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {


        if (!editText.mHandlingItemClick) {
            // Spans that had text inserted inside them are removed when hasSpanContentChanged
            // reports a change, and also when that check throws.
            for (AddCommentEditText.MentionSpan span : mToRemove) {
                try {
                    if (hasSpanContentChanged(span, s)) {
                        s.removeSpan(span);
                    }
                } catch (IndexOutOfBoundsException e) {
                    s.removeSpan(span);
                }
            }
            for (AddCommentEditText.MentionSpan span : mToRemoveAndDelete) {
                // Positions are read after the edit, so they cover only what remains of the
                // mention; a span that lost all its text has start equal to end.
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);

                boolean shouldDelete;
                boolean shouldRestore;

                try {
                    // The second value is true when the remaining text is a strict prefix of the
                    // full name, as after a backspace at its end; for example "John Doe" cut to
                    // "John Do".
                    Pair<Boolean, Boolean> temp = hasSpanContentChangedPair(span, s, start, end);
                    shouldDelete = temp.first;
                    shouldRestore = temp.second;
                } catch (IndexOutOfBoundsException e) {
                    shouldDelete = true;
                    shouldRestore = true;
                }
                if (shouldDelete) {
                    s.removeSpan(span);
                    // Skipped when the mention has no characters left.
                    if (start != end && shouldRestore) { //delete the remaining part of the mention
                        // Posted so it runs after this callback returns; editing the Editable here
                        // would fire this watcher again mid-pass. A marker span follows the range
                        // through any edits that land before the posted delete runs.
                        Object marker = new Object();
                        s.setSpan(marker, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        editText.post(() -> {
                            int markStart = s.getSpanStart(marker);
                            int markEnd = s.getSpanEnd(marker);
                            s.removeSpan(marker);
                            // A marker whose text was deleted in the meantime has collapsed or is
                            // gone, so nothing is deleted then.
                            if (markStart >= 0 && markStart < markEnd) {
                                deleteRange(s, markStart, markEnd);
                            }
                        });
                    }
                }
            }
            // Clearing here means each span is handled for one edit only.
            mToRemove.clear();
            mToRemoveAndDelete.clear();
        }
    }

    private boolean hasSpanContentChanged(AddCommentEditText.MentionSpan span, Editable s) {
        return !s.toString().equals(span.getUser().getFullName());
    }

    private Pair<Boolean, Boolean> hasSpanContentChangedPair(AddCommentEditText.MentionSpan span, Editable s, int start, int end) {
        String spanContent = s.subSequence(start, end).toString();
        String spanUserFullName = span.getUser().getFullName();
        boolean deleteSpan = !s.toString().equals(span.getUser().getFullName());
        boolean restore;
        // Remaining text as long as the name or longer never counts as a prefix, so restore is
        // false then.
        if (spanContent.length() < spanUserFullName.length()) {
            restore = spanUserFullName.startsWith(spanContent);
        } else {
            restore = false;
        }
        return new Pair<>(deleteSpan, restore);
    }

    /**
     * The delete fires this watcher's callbacks again as a normal edit.
     */
    public static void deleteRange(Editable s, int start, int end) {
        s.delete(start, end);
    }
}
