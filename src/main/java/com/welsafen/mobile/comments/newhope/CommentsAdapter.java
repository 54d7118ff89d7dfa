/*
 * Renders a comment thread in a RecyclerView from a CommentsModel: a load-more header at position
 * 0 when needed, one row per loaded comment, or a single file-unavailable row that replaces
 * everything once the model reports that state. Comment text goes through two passes. The first
 * marks where each mention ends with "!" and decodes the HTML. The second turns each known mention
 * into a coloured, clickable name. Clicks on a name and clicks on a profile picture both go
 * through one UserClickCallback, and each row's menu button sends delete requests to the
 * CommentActionListener with the row's adapter position.
 */
package com.welsafen.mobile.comments.newhope;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.datetime.DateFormatter;
import app.resources9.AppResources;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.R;
import com.welsafen.mobile.comments.newhope.dialog.DialogUserProfile;
import com.welsafen.mobile.comments.v2.Comment;
import com.welsafen.mobile.comments.v2.User;
import com.welsafen.mobile.common.ui.LoadMoreViewHolder;
import com.welsafen.mobile.profilepic.ProfilePicView;
import ui.dimension.DimensionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Implemented by the owner. It receives the adapter position of the row whose menu entry was
     * picked, and that position still counts the header row when one is shown.
     */
    public interface CommentActionListener {
        void onDeleteRequested(int position);
    }

    private final Context context;
    private final CommentsModel model;
    private final FragmentManager fragManager;
    private final CommentActionListener mOnCommentActionRequestedListener;
    private final View.OnClickListener closeBtnListener;
    /**
     * Resource ids of the entries in each row's menu. They are resolved to strings once in the
     * constructor, and any picked entry leads to the same delete request.
     */
    public static final int[] MORE_OPTIONS = new int[]{
            R.string.delete
    };
    /**
     * When the header is visible it always takes adapter position 0, so every comment row shifts
     * down by one.
     */
    public static final int HEADER_POS = 0;
    private static final int TYPE_COMMENT = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FILE_UNAVAILABLE = 2;
    /**
     * Both values are read only at bind time, so a change applies to rows bound afterwards. While
     * currentUserName is null, no author name equals it, and only canDeleteComments can reveal the
     * menu button.
     */
    private boolean canDeleteComments;
    private String currentUserName;
    private List<String> moreOptionsString;

    public CommentsAdapter(CommentsModel model, Context context, FragmentManager fragManager,
                           CommentActionListener mOnCommentActionRequestedListener,
                           View.OnClickListener closeBtnListener) {
        this.context = context;
        this.model = model;
        this.fragManager = fragManager;
        this.mOnCommentActionRequestedListener = mOnCommentActionRequestedListener;
        this.closeBtnListener = closeBtnListener;
        // The menu labels are resolved once here, so each popup reuses the same list of strings.
        moreOptionsString = changeResIdToString(MORE_OPTIONS);
    }

    private List<String> changeResIdToString(int[] moreOptions) {
        List<String> moreOptionsString = new ArrayList<>();
        for (int resId : moreOptions) {
            moreOptionsString.add(getStringFromResId(resId));
        }
        return moreOptionsString;
    }

    /**
     * Runs the full rendering pipeline for a comment body: mention markers are preprocessed, HTML
     * is decoded with Html.fromHtml, and then mention spans are built. The method is static and
     * takes the callback and context as arguments, so it reads no adapter state.
     */
    public static SpannableStringBuilder getContent(Comment comment, CommentsAdapter.UserClickCallback callback, Context context) {
        String content = getPreProcessedContent(comment);
        CharSequence contentWithoutDiffEscapeChar = Html.fromHtml(content);

        return getCommentContentSpannable(contentWithoutDiffEscapeChar,comment,callback, context);

    }

    // Replaces "urn:uid:<id>!" mentions with the user's full name as a clickable span.
    private static SpannableStringBuilder getCommentContentSpannable(CharSequence contentWithoutDiffEscapeChar,Comment comment, UserClickCallback callback, Context context) {
        // Keys are the digit strings of the ids. The untyped map is read with a String key, and
        // its value is cast to User.
        androidx.collection.SimpleArrayMap uidToUserMap = comment.getUidToUserMap();
        Pattern pattern = Pattern.compile("urn:uid:\\d+!");
        Matcher matcher = pattern.matcher(contentWithoutDiffEscapeChar);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int from = 0;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            builder.append(contentWithoutDiffEscapeChar.subSequence(from, start));
            // Skips the 8-character "urn:uid:" prefix and drops the trailing "!", so "urn:uid:42!"
            // yields the key "42".
            String substring = contentWithoutDiffEscapeChar.subSequence(start + 8, end - 1).toString();
            User user = (User) uidToUserMap.get(substring);
            if (user != null) {
                String fullName = user.getFullName();
                builder.append(fullName);
                // The span covers only the name just appended. For example, if the builder is 20
                // characters long after appending an 8-character name, the span runs from 12 to
                // 20.
                int spanStart = builder.length() - fullName.length();
                int length = builder.length();
                builder.setSpan(new MentionClickableSpan(user, callback, context), spanStart, length, 0);
            } else {
                // An unknown id stays as the raw matched text, "!" included, with no span.
                builder.append(contentWithoutDiffEscapeChar.subSequence(start, end));
            }
            from = end;
        }
        // Appends whatever follows the last match, or the whole text when nothing matched.
        builder.append(contentWithoutDiffEscapeChar.subSequence(from, contentWithoutDiffEscapeChar.length()));
        return builder;
    }

    /**
     * A null author yields an empty name rather than failing.
     */
    public static String getFullName(User user) {
        if (user == null) {
            return "";
        } else {
            return user.getFullName();
        }
    }

    // Marks the end of each mention by replacing the whitespace after it with "!".
    private static String getPreProcessedContent(Comment comment) {
        String content = comment.getContent();
        // The \s consumes exactly one whitespace character. A mention at the very end of the text,
        // or one followed by anything else, gets no "!" and so is not matched by the second pass.
        Pattern preProcessPattern = Pattern.compile("urn:uid:\\d+\\s");
        Matcher matcher = preProcessPattern.matcher(content);
        StringBuilder builder = new StringBuilder();
        int from = 0;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Copies up to, but not including, that whitespace, so "urn:uid:7 " becomes
            // "urn:uid:7!".
            builder.append(content.subSequence(from, end - 1));
            builder.append("!");
            from = end;
        }
        builder.append(content.subSequence(from, content.length()));
        content = builder.toString();
        return content;
    }

    private String getStringFromResId(int id) {
        return AppResources.INSTANCE.getString(id);
    }

    private void onBindComment(CommentViewHolder holder, int position) {
        // Adapter positions count the header row, and subtracting it gives the model index. For
        // example, position 1 maps to comment 0 while the header is shown.
        final int dataPosition = position - (isHeaderVisible() ? 1 : 0);
        Comment comment = model.get(dataPosition);

        User author = comment.getAuthor();
        holder.userName.setText(getFullName(author));
        holder.date.setText(parseDate(comment.getDate()));
        holder.content.setText(getContent(comment, callback, holder.content.getContext()));
        // Without LinkMovementMethod, taps on the text would never reach the MentionClickableSpan.
        holder.content.setMovementMethod(LinkMovementMethod.getInstance());
        holder.profilePic.display(comment.getAuthor());
        // The tag holds the adapter position, not the data index. showPopupListener reads it back
        // and passes it on unchanged.
        holder.moreBtn.setTag(position);
        holder.moreBtn.setOnClickListener(showPopupListener);
        // Holds the author, which may be null, for mOnProfilePicClickedListener to read when the
        // picture is tapped.
        holder.profilePic.setTag(comment.getAuthor());
        holder.profilePic.setOnClickListener(mOnProfilePicClickedListener);
        // The last row gets no divider beneath it.
        holder.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // The button is reset to hidden first because holders are recycled. Without this, a button
        // shown for an earlier comment would stay visible on this one.
        holder.moreBtn.setVisibility(View.GONE);
        if (canDeleteComments || (author != null && author.getUsername().equals(currentUserName))) {
            holder.moreBtn.setVisibility(View.VISIBLE);
        }
    }

    private void onBindHeader(LoadMoreViewHolder holder) {
        // A header row exists only when one of these three conditions holds. They are checked in
        // this order, so loading takes precedence over errored, and errored over hasMore.
        if (this.model.isLoading()) {
            holder.showProgress();
        } else if (this.model.isErrored()) {
            holder.showError();
        } else if (this.model.hasMore()) {
            holder.showLoadMore();
        }
    }

    private String parseDate(long date) {
        return DateFormatter.INSTANCE.formatWithTime(date);
    }


    @Override
    public int getItemCount() {
        // In this state the list shows exactly one row, whatever the model holds.
        if (model.isFileUnavailable()) {
            return 1;
        }
        int itemCount = model.size();
        // For example, 25 comments with more pages available gives 26 rows.
        return itemCount + (isHeaderVisible() ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets this type while the file is unavailable, which matches the item
        // count of 1.
        if (model.isFileUnavailable()) {
            return TYPE_FILE_UNAVAILABLE;
        }
        return (position == HEADER_POS && isHeaderVisible()) ? TYPE_HEADER : TYPE_COMMENT;
    }

    /**
     * The header shows while a fetch is running, after any error (both fetching and sending set
     * errored), or when more pages exist.
     */
    public boolean isHeaderVisible() {
        return model.isLoading() || model.isErrored() || model.hasMore();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // File-unavailable holders need no binding, because their button is wired when they are
        // created.
        if (holder.getItemViewType() == TYPE_COMMENT) {
            onBindComment((CommentViewHolder) holder, position);
        } else if (holder.getItemViewType() == TYPE_HEADER) {
            onBindHeader((LoadMoreViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            // Both callbacks passed to LoadMoreViewHolder do the same thing: fetch the next page,
            // starting at the number of comments already loaded.
            return new LoadMoreViewHolder(inflate.inflate(R.layout.nh_progress_row, parent, false),
                    new View.OnClickListener() {
                        @Override public void onClick(final View v) {
                            model.startFetchingResults(model.size());
                        }
                    }, new View.OnClickListener() {

                @Override public void onClick(final View v) {
                    model.startFetchingResults(model.size());
                }
            });
        } else if (viewType == TYPE_COMMENT) {
            return new CommentViewHolder(inflate.inflate(R.layout.nh_comment_row, parent, false));
        } else if (viewType == TYPE_FILE_UNAVAILABLE) {
            return new FileUnavailableViewHolder(
                    inflate.inflate(R.layout.file_unavailable_view, parent, false), closeBtnListener);
        }
        return null;
    }


    public void setCanDeleteComments(boolean canDeleteComments) {
        this.canDeleteComments = canDeleteComments;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    /**
     * Looks up the row's views once at creation, so binding only sets their content.
     */
    public final static class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView userName;
        TextView content;
        TextView date;
        ProfilePicView profilePic;
        View moreBtn;
        View divider;

        public CommentViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.nh_comment_row_user_full_name);
            content = (TextView) itemView.findViewById(R.id.nh_comment_row_content);
            date = (TextView) itemView.findViewById(R.id.nh_comment_row_date);
            profilePic = (ProfilePicView) itemView.findViewById(R.id.nh_comment_row_profile_pic);
            moreBtn = itemView.findViewById(R.id.nh_comment_row_more);
            divider = itemView.findViewById(R.id.nh_comment_row_divider);
        }
    }

    /**
     * The close button is wired to the adapter's closeBtnListener as soon as the holder is
     * created.
     */
    public final static class FileUnavailableViewHolder extends RecyclerView.ViewHolder {
        Button closeBtn;

        public FileUnavailableViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            closeBtn = (Button) itemView.findViewById(R.id.file_unavailable_button);
            closeBtn.setOnClickListener(clickListener);
        }
    }

    private View.OnClickListener showPopupListener = new View.OnClickListener() {
        @Override public void onClick(final View v) {
            // The adapter position stored by onBindComment.
            final int position = (Integer) v.getTag();

            final ListPopupWindow listPopupWindow = new ListPopupWindow(v.getContext());
            listPopupWindow.setAdapter(
                    new ArrayAdapter<String>(v.getContext(), android.R.layout.simple_list_item_1, moreOptionsString));
            listPopupWindow.setAnchorView(v);
            // Converts 112dp to pixels for the popup's width.
            listPopupWindow.setContentWidth(DimensionsKt.dp(112).toPx(v.getContext()));
            // A negative offset equal to the button's height moves the popup up so it opens over
            // the button rather than below it.
            listPopupWindow.setVerticalOffset(v.getMeasuredHeight() * -1);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Any entry dismisses the popup and requests deletion; the index is never checked,
                // and MORE_OPTIONS holds a single entry.
                @Override public void onItemClick(final AdapterView<?> parent, final View view, final int index, final long id) {
                    listPopupWindow.dismiss();
                    mOnCommentActionRequestedListener.onDeleteRequested(position);
                }
            });
            listPopupWindow.show();
        }
    };

    private View.OnClickListener mOnProfilePicClickedListener = new View.OnClickListener() {
        @Override public void onClick(final View v) {
            // Reads the author stored as the tag in onBindComment and reports the tap with the
            // origin "profilePic".
            User user = (User) v.getTag();
            callback.onUserClicked(user, "profilePic");
        }
    };

    /**
     * Logs the origin, then opens the profile dialog. Field initializers run before the
     * constructor, but this field is read only at bind and click time, so declaring it after the
     * listeners that use it causes no problem.
     */
    private CommentsAdapter.UserClickCallback callback = new CommentsAdapter.UserClickCallback() {
        @Override public void onUserClicked(final User user, final String origin) {
            new LegacyEventsLogger(context).logCommentsShowUserProfile(origin);
            DialogUserProfile.show(fragManager, user);
        }
    };

    public interface UserClickCallback {
        void onUserClicked(User user, String origin);
    }

    public static final class MentionClickableSpan extends ClickableSpan {

        private final int linkColor;

        private final UserClickCallback callback;
        private final User user;

        public MentionClickableSpan(User user, UserClickCallback callback, Context context) {
            // The colour is resolved once, when the span is created.
            this.linkColor = ContextCompat.getColor(context, R.color.comments_mentioned_text_span);
            this.callback = callback;
            this.user = user;
        }

        @Override public void onClick(View widget) {
            callback.onUserClicked(user, "mentionTag");
        }

        /**
         * Sets only the colour. Because super is not called, ClickableSpan's default underline is
         * never applied.
         */
        @Override public void updateDrawState(TextPaint ds) {
            ds.setColor(linkColor);
        }
    }
}
