/*
 * Comment input that lets the user mention people. Typing '@' and a name runs MentionAdapter's
 * filter, which finds the mention being typed before the caret with getQueryCandidate and either
 * shows a prompt row or asks the server for matching users. Picking a user from the dropdown goes
 * through ItemClickRouter to dispatchItemClick, which swaps the typed token for the user's full
 * name and marks it with a MentionSpan. MentionSpanWatcher, added in init, keeps those spans in
 * step with later edits, and getCommentContentForApi turns each span into a user id reference for
 * sending. mCurrentToken is the state shared between the filter and the click handler.
 */
package com.welsafen.mobile.comments.newhope.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filter;

import androidx.core.content.ContextCompat;

import com.welsafen.analytics.events.CommentsEvents;
import com.welsafen.mobile.R;
import com.welsafen.mobile.comments.v2.User;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.utils.SearchHintHelper;

import java.util.Collections;
import java.util.regex.Pattern;

import app.text.StringUtilsKt;

public class AddCommentEditText extends AbsUsersAutoComplete {

    /**
     * Token found by the latest filter pass; dispatchItemClick replaces exactly its start-to-end
     * range, and hidePlaceHolder resets it to null.
     */
    protected MentionToken mCurrentToken;

    private static final int SPANNABLE_FLAG = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    /**
     * True while dispatchItemClick rewrites the text, so MentionSpanWatcher ignores the edits the
     * field makes itself.
     */
    boolean mHandlingItemClick;

    public AddCommentEditText(Context context) {
        super(context);
    }

    public AddCommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddCommentEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void replaceText(CharSequence text) {
        // the selected mention is inserted by dispatchItemClick instead
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

    void dispatchItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommentsEvents.createMentionUser("commentInput").log();
        User user = (User) parent.getAdapter().getItem(position);
        mHandlingItemClick = true;
        Editable editable = getText();
        Spannable span = editable.replace(mCurrentToken.start, mCurrentToken.end, user.getFullName() + " ");
        MentionSpan mentionSpan = new MentionSpan(user, getContext());
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge of the name outside the
        // span.
        span.setSpan(mentionSpan, mCurrentToken.start, mCurrentToken.start + user.getFullName().length(), SPANNABLE_FLAG);
        setText(span);
        //move cursor after mention
        setSelection(mCurrentToken.start + user.getFullName().length() + 1);

        mHandlingItemClick = false;
    }

    @Override
    public void init() {
        super.init();
        // Kind 0 makes the router call dispatchItemClick on this field.
        setOnItemClickListener(new ItemClickRouter(this, 0));
        addTextChangedListener(initTextWatcher());
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        SearchHintHelper.setHintIfNeeded(this, new LegacyUserProvider(getContext()).get(), UserSettings.get(), getContext());
    }

    @Override
    public UserSuggestionAdapter initAdapter() {
        // The string passed here is shown in the row that appears when a query finds no users.
        return new MentionAdapter(getContext().getString(R.string.no_results_comments_mention));
    }

    public TextWatcher initTextWatcher() {
        return new MentionSpanWatcher(this);
    }

    /**
     * Returns the plain text when the field holds no mention spans; otherwise each mention is
     * rewritten by formatCommentWithMentions.
     */
    public String getCommentContentForApi() {
        Editable mentionSpanned = getEditableText();
        MentionSpan[] mentionSpansArray =
                mentionSpanned.getSpans(0, mentionSpanned.length(),
                        MentionSpan.class);
        String comment;
        if (mentionSpansArray.length > 0) {
            comment = formatCommentWithMentions(mentionSpanned, mentionSpansArray);
        } else {
            comment = mentionSpanned.toString();
        }
        return comment;
    }

    /**
     * Rewrites a copy of the given Editable, so the field's own text keeps its mentions. Start and
     * end are read from each span as it is reached, because earlier replacements shift the
     * positions.
     */
    public static String formatCommentWithMentions(Editable commentContentInAddCommentEditText,
                                                   MentionSpan[] mentionSpansInAddCommentEditText) {
        Editable commentEditable = new SpannableStringBuilder(commentContentInAddCommentEditText);
        for (MentionSpan span : mentionSpansInAddCommentEditText) {
            int spanStart = commentEditable.getSpanStart(span);
            int spanEnd = commentEditable.getSpanEnd(span);
            // Example: a span over "John Doe" for a user whose id is 42 becomes "urn:uid:42"
            // followed by StringUtilsKt.space().
            String mentionText = "urn:uid:" + span.getUser().getId() +
                    StringUtilsKt.space();
            commentEditable = commentEditable.replace(spanStart, spanEnd, mentionText);
        }
        return commentEditable.toString();
    }

    public static MentionToken getQueryCandidate(String textWithFilter, int end) {
        String uptoFilterText = textWithFilter.substring(0, end);
        int atQueryStart = uptoFilterText.lastIndexOf('@');

        String mentionSelection;
        int queryStart; //where search filter starts either from last '@' or second last '@'

        if (atQueryStart != -1) {
            int secondLastAt = uptoFilterText.substring(0, atQueryStart)
                    .lastIndexOf('@');
            if (secondLastAt != -1) {
                mentionSelection = uptoFilterText.substring(secondLastAt);
                queryStart = secondLastAt;
            } else {
                mentionSelection = uptoFilterText.substring(atQueryStart);
                queryStart = atQueryStart;
            }
            // A selection that starts with '@' and reaches another '@' without whitespace, such as
            // "@a@b", is kept whole from the earlier '@' only if it is one word ending in a
            // non-space, optionally followed by one space; "@a@b c" splits into two words and
            // gives null.
            if (Pattern.compile("\\A@\\S+@").matcher(mentionSelection).find()) {
                String[] tokensInMentionSelection = mentionSelection.split("\\s");
                if (tokensInMentionSelection.length == 1 && Pattern.compile("\\S ?\\z").matcher(mentionSelection).find()) {
                    return new MentionToken(mentionSelection, queryStart, end);
                } else {
                    return null;
                }
            }
            // Otherwise only the part from the last '@' counts, and the token starts at
            // atQueryStart even when queryStart pointed at an earlier '@'. Up to two words pass,
            // so "@john sm" gives a token, while "@john  " ends in two spaces, fails the \S ?\z
            // check and gives null.
            mentionSelection = mentionSelection.substring(mentionSelection.lastIndexOf('@'));
            String[] tokensTemp = mentionSelection.split("\\s");
            if ((tokensTemp.length == 1 || tokensTemp.length == 2) &&
                    Pattern.compile("\\S ?\\z").matcher(mentionSelection).find()) {
                return new MentionToken(mentionSelection, atQueryStart, end);
            }

        }
        return null;
    }

    /**
     * Counts the MentionSpans still in the field; the count drops when MentionSpanWatcher removes
     * a span after an edit.
     */
    public int getMentionCount() {
        MentionSpan[] mentionSpansArray =
                getEditableText().getSpans(0, getEditableText().length(),
                        MentionSpan.class);
        return mentionSpansArray.length;
    }

    /**
     * The background color marks the mention in the field, and the kept User supplies the id that
     * formatCommentWithMentions writes out.
     */
    public static final class MentionSpan extends BackgroundColorSpan {

        private final User user;

        public MentionSpan(User user, Context context) {
            super(ContextCompat.getColor(context, R.color.comments_mentioning_text_span));
            this.user = user;
        }

        public User getUser() {
            return user;
        }
    }

    /**
     * Immutable text and range of a mention query; start and end index the field text, and end is
     * the caret position.
     */
    public static final class MentionToken {
        public final String text;
        public final int start;
        public final int end;

        public MentionToken(String text, int start, int end) {
            this.text = text;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Inner, non-static class: its filter reads the field's caret and writes mCurrentToken on the
     * enclosing field.
     */
    public final class MentionAdapter extends UserSuggestionAdapter {


        private MentionAdapter(String usersNotFoundText) {
            super(usersNotFoundText);
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    // AutoCompleteTextView passes the field text as the constraint; returning null
                    // lets publishResults clear the dropdown.
                    if (constraint == null) {
                        return null;
                    }
                    int end = getSelectionStart();
                    // A range selection has no single caret position, so no mention is looked up.
                    if (end != getSelectionEnd()) {
                        return null;
                    }
                    String textWithFilter = constraint.toString();
                    // Guards the substring in getQueryCandidate when the caret lies beyond the
                    // constraint's length.
                    if (end > textWithFilter.length()) {
                        return null;
                    }
                    MentionToken mentionToken = getQueryCandidate(textWithFilter, end);
                    if (mentionToken != null) {
                        FilterResults filterResults = new FilterResults();
                        filterResults.count = 1;
                        filterResults.values = mentionToken;
                        return filterResults;
                    } else {
                        return null;
                    }
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // A lone "@" shows one prompt row: empty data with showPlaceholderText set
                    // makes getCount 1, and getView then shows the mention prompt. A token
                    // containing "@ " clears the list, and any other token queries the server with
                    // the text after its leading '@', for example "jo" for "@jo".
                    if (results == null || results.values == null) {
                        hidePlaceHolder();
                    } else {
                        mCurrentToken = (MentionToken) results.values;
                        if (mCurrentToken.text.equals("@")) {
                            setData(Collections.<User>emptyList());
                            setShowPlaceholderText(true);
                            notifyDataSetChanged();
                        } else {
                            if (mCurrentToken.text.contains("@ ")) {
                                hidePlaceHolder();
                            } else {
                                getUsers(mCurrentToken.text.substring(1));
                            }
                        }
                    }
                }
            };
        }

        /**
         * Null data makes getCount return 0, so the dropdown has no rows, and clearing
         * mCurrentToken keeps a stale range from being reused.
         */
        private void hidePlaceHolder() {
            mCurrentToken = null;
            setData(null);
            setShowPlaceholderText(false);
            notifyDataSetChanged();
        }
    }
}
