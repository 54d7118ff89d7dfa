/*
 * Runs the comments screen: a RecyclerView of comments, an input field with mention and send
 * buttons, and a toolbar title that shows the comment count. `init` must run first, because it
 * binds every view field, builds the adapter over the `CommentsModel` and registers the listeners,
 * and until then those fields are null. Sending hands the text to the model and locks the input
 * until the caller reports back through `commentAdded` or `showAddCommentError`. `onNewComments`
 * refreshes the list while keeping the reader's place. `wasScrolledToBottom` is written by
 * `DropshadowScrollListener` after scrolls and read when the layout shrinks.
 */
package com.welsafen.mobile.comments.newhope;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.analytics.events.CommentsEvents;
import com.welsafen.commons.exeptions.ResponseErrorException;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.ui.KeyboardUtils;
import com.welsafen.mobile.R;
import com.welsafen.mobile.comments.newhope.view.AddCommentEditText;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.ui.InfoIndepententDialog;
import com.welsafen.mobile.permissions.UserRole;
import com.welsafen.mobile.login.repo.DomainRepository;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.NetworkUtils;
import app.text.StringUtilsKt;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public final class CommentsView {

    public static final String AT_CHAR = "@";
    public static final String AT_CHAR_SPACE = "@ ";

    ViewGroup header;
    View belowHeader;
    View parentView;
    View addCommentContainer;
    View toolbarBack;
    View emptyViewPaddingTop;
    View emptyViewPaddingBottom;
    View emptyView;
    ViewGroup listViewContainer;
    View dropshadow;
    RecyclerView recyclerView;
    AddCommentEditText commentContent;
    View sendBtn;
    View mentionBtn;
    View dismiss;
    TextView toolbarTitle;
    TextView filenameLabel;
    /**
     * Set by DropshadowScrollListener after each scroll when the last item is fully visible, and
     * read in onAddCommentLayoutChanged to decide whether to jump back to the newest comment.
     */
    boolean wasScrolledToBottom;

    private final LegacyEventsLogger eventsLogger;
    private final FragmentActivity activity;
    private final FragmentManager fm;
    private final boolean fixedEmptyViewPadding;
    private CommentsModel model;
    private CommentsAdapter mAdapter;
    /**
     * Starts as an empty subscription, so unsubscribing it on destroy is harmless even when
     * nothing was subscribed.
     */
    private Subscription subscription = Subscriptions.empty();
    private TextWatcher mOnCommentContentChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs on every edit so the send button is enabled exactly while the field holds at
            // least one character.
            validateSendButton(editable);
        }
    };
    private CommentsAdapter.CommentActionListener mOnCommentsActionsListener = new CommentsAdapter.CommentActionListener() {
        @Override
        public void onDeleteRequested(int adapterPosition) {
            if (NetworkUtils.validateNetworkWithDefaultMessage(activity)) {
                CommentsEvents.createDeleteCommentStartConfirmed("commentsItem", 1).log();
                // Adapter positions count the header row when it is shown, so it is subtracted to
                // get the model index: with the header visible, adapter position 3 deletes model
                // item 2.
                model.delete(adapterPosition - (mAdapter.isHeaderVisible() ? 1 : 0));
                // The whole list is rebound, and then the title count and the empty view are
                // refreshed so they match the shorter list.
                mAdapter.notifyDataSetChanged();
                updateTitle();
                validateEmptyViewVisibility();
            }
        }

    };

    public CommentsView(LegacyEventsLogger eventsLogger, FragmentManager fm, FragmentActivity activity, boolean fixedEmptyViewPadding) {
        this.eventsLogger = eventsLogger;
        this.fm = fm;
        this.activity = activity;
        this.fixedEmptyViewPadding = fixedEmptyViewPadding;
        // Tied to the activity's lifecycle, so the subscription is released when the activity is
        // destroyed, without the caller having to do it.
        activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroyed() {
                subscription.unsubscribe();
            }
        });
    }

    /**
     * Adds a mention marker without doubling it: "" becomes "@", "hi " becomes "hi @", "hi"
     * becomes "hi @", and "hi@" stays unchanged.
     */
    public static void appendAtChar(Editable text) {
        if (text.length() == 0) {
            text.append(AT_CHAR);
            return;
        }

        String lastChar = String.valueOf(text.toString().charAt(text.length() - 1));
        if (lastChar.equals(" ")) {
            text.append(AT_CHAR);
        } else if (!lastChar.equals(AT_CHAR)) {
            text.append(" ").append(AT_CHAR);
        }
    }

    private void bindViews(View mainView) {
        parentView = mainView.findViewById(R.id.nh_comments_view);
        header = mainView.findViewById(R.id.nh_comments_view_header);
        belowHeader = mainView.findViewById(R.id.nh_comments_view_below_header);
        toolbarTitle = mainView.findViewById(R.id.nh_comments_view_toolbar_title);
        toolbarBack = mainView.findViewById(R.id.nh_comments_view_back);
        filenameLabel = mainView.findViewById(R.id.nh_comments_view_filename);
        dismiss = mainView.findViewById(R.id.nh_comments_view_toolbar_dismiss);
        emptyViewPaddingTop = mainView.findViewById(R.id.nh_comments_view_empty_padding_top);
        emptyView = mainView.findViewById(R.id.nh_comments_view_list_empty);
        emptyViewPaddingBottom = mainView.findViewById(R.id.nh_comments_view_empty_padding_bottom);
        listViewContainer = mainView.findViewById(R.id.nh_comments_view_list_container);
        dropshadow = mainView.findViewById(R.id.nh_comments_view_dropshadow);
        recyclerView = mainView.findViewById(R.id.nh_comments_view_list);
        addCommentContainer = mainView.findViewById(R.id.nh_comments_view_add_coment_container);
        commentContent = mainView.findViewById(R.id.nh_comments_comment_content);
        sendBtn = mainView.findViewById(R.id.nh_comments_view_send_btn);
        mentionBtn = mainView.findViewById(R.id.nh_comments_view_mention_btn);
        // Method references route clicks to private handlers, so the send button and the mention
        // button share their logic with onSendClicked and onMentionClicked.
        sendBtn.setOnClickListener(this::onSendButtonClicked);
        mentionBtn.setOnClickListener(this::onMentionButtonClicked);
    }

    final LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    final void invalidateDropshadowVisibility() {
        View mostTopItem = recyclerView.getChildAt(0);
        if (mostTopItem != null) {
            // The first child's top is zero or negative once it is scrolled, so negating it gives
            // how many pixels of that row are hidden above the list.
            int scrollY = -mostTopItem.getTop();
            int mostTopPosition = getLayoutManager().findFirstVisibleItemPosition();
            // The sum is zero only when item 0 is first and its top sits at the list's top; any
            // later first position or partial scroll shows the shadow, which hints that there is
            // content above.
            boolean upsideIsVisible = scrollY + mostTopPosition * mostTopItem.getHeight() != 0;
            if (upsideIsVisible) {
                // Visibility is only set when it would change, which avoids needless view
                // invalidation while scrolling.
                if (dropshadow.getVisibility() != View.VISIBLE) {
                    dropshadow.setVisibility(View.VISIBLE);
                }
            } else {
                if (dropshadow.getVisibility() != View.INVISIBLE) {
                    dropshadow.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (dropshadow.getVisibility() != View.INVISIBLE) {
                dropshadow.setVisibility(View.INVISIBLE);
            }
        }
    }


    private void onSendButtonClicked(View v) {
        onSendClicked(null);
    }

    private void onMentionButtonClicked(View v) {
        onMentionClicked();
    }

    private void onDismissClicked(View v) {
        activity.finish();
    }

    private void scrollToLatestComment() {
        // Scrolls to the last adapter position, which is the newest comment.
        getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
    }

    private void onAddCommentLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int newHeight = bottom - top;
        int oldHeight = oldBottom - oldTop;
        // The view shrinking, for example when the keyboard opens, would otherwise hide the latest
        // comment if the user was at the bottom.
        if (newHeight < oldHeight && wasScrolledToBottom) {
            // Posted so the scroll runs after the current layout pass has finished.
            recyclerView.post(this::scrollToLatestComment);
        }

        // update width of mention list
        int mentionPadding = 30;
        // densityDpi divided by 160 in integer arithmetic gives a whole density factor: 480 dpi
        // gives 3, so the drop-down is 90 px narrower than the view, and 420 dpi gives 2.
        int dpi = activity.getResources().getDisplayMetrics().densityDpi / 160;
        int adjustedSize = mentionPadding * dpi;
        commentContent.setDropDownWidth(v.getWidth() - adjustedSize);
    }

    private void focusCommentIfEmpty() {
        // A null count is treated like zero, so the field is focused and the keyboard opens when
        // there are no comments yet.
        if (model.getCommentsCount() == null || model.getCommentsCount() == 0) {
            if (!commentContent.isFocused()) {
                commentContent.requestFocus();
            }
            KeyboardUtils.showKeyboard(commentContent);
        }
    }

    void onMentionClicked() {
        showMentionList();
        CommentsEvents.createShowMentions().log();
        KeyboardUtils.showKeyboard(commentContent);
    }

    void onSendClicked(View v) {
        // When there is no network, the message is shown in the snackbar container and nothing is
        // sent.
        if (NetworkUtils.validateNetworkWithDefaultContainerMessage(activity, parentView.findViewById(R.id.snackbar_container))) {
            int mentionCount = commentContent.getMentionCount();
            String commentContentForApi = commentContent.getCommentContentForApi();

            // If the text for the API is empty, nothing is sent and the field keeps what it holds.
            if (TextUtils.isEmpty(commentContentForApi)) {
                return;
            }

            CommentsEvents.createAddCommentStart("comments").log();
            model.sendComment(commentContentForApi, mentionCount);

            // Clearing the field and disabling input stops a second send while this one is in
            // flight; commentAdded or showAddCommentError turns input back on.
            commentContent.setText(StringUtilsKt.empty());
            sendBtn.setVisibility(View.INVISIBLE);
            commentContent.setEnabled(false);
        }
    }

    private void showMentionList() {
        Editable text = commentContent.getText();
        appendAtChar(text);
    }

    private void updateTitle() {
        // A null or zero count shows the plain title; otherwise the count goes into the formatted
        // title string.
        if (model.getCommentsCount() == null || model.getCommentsCount() == 0) {
            toolbarTitle.setText(activity.getString(R.string.comments));
        } else {
            toolbarTitle.setText(activity.getString(R.string.comments_counted, model.getCommentsCount()));
        }
    }

    private void validateEmptyViewVisibility() {
        // The list container and the empty view are mutually exclusive and are chosen by the
        // adapter's item count.
        if (mAdapter.getItemCount() == 0) {
            listViewContainer.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listViewContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    private void validateSendButton(Editable text) {
        boolean notEmpty = text.length() != 0;
        sendBtn.setEnabled(notEmpty);
    }

    public void commentAdded() {
        mAdapter.notifyDataSetChanged();

        sendBtn.setVisibility(View.VISIBLE);
        commentContent.setEnabled(true);
        commentContent.setText("");
        // Smooth-scrolls to the newly added comment at the end of the list.
        recyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
        updateTitle();
        validateEmptyViewVisibility();
    }

    public void init(View mainView, CommentsUIRequest request, CommentsModel model, ToolbarNavigation navigation, View.OnClickListener listener) {
        this.model = model;

        bindViews(mainView);
        // With fixed padding, both spacers around the empty view get the 48 dimension instead of
        // their layout heights.
        if (fixedEmptyViewPadding) {
            emptyViewPaddingTop.getLayoutParams().height = (int) activity.getResources().getDimension(R.dimen._48);
            emptyViewPaddingBottom.getLayoutParams().height = (int) activity.getResources().getDimension(R.dimen._48);
        }

        Resources res = activity.getResources();
        // The caller's listener is attached only to whichever control is shown; a null navigation
        // leaves both controls as the layout defines them.
        if (ToolbarNavigation.DISMISS.equals(navigation)) {
            toolbarTitle.setPadding((int) res.getDimension(R.dimen.nh_side_comment_padding), 0, 0, 0);
            toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            toolbarBack.setVisibility(View.GONE);

            dismiss.setVisibility(View.VISIBLE);
            dismiss.setOnClickListener(listener);
        } else if (ToolbarNavigation.BACK.equals(navigation)) {
            dismiss.setVisibility(View.GONE);
            toolbarBack.setVisibility(View.VISIBLE);
            toolbarBack.setOnClickListener(listener);
        }

        filenameLabel.setText(FileNameUtilsKt.fileDisplayName(request.getFilename()));
        mAdapter = new CommentsAdapter(this.model, activity, fm, mOnCommentsActionsListener, this::onDismissClicked);
        // Only users with the ADMIN role get delete actions on comments.
        mAdapter.setCanDeleteComments(AppUtils.getUserType(activity) == UserRole.ADMIN);
        mAdapter.setCurrentUserName(new LegacyUserProvider(activity).get().getUsername(""));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainView.getContext()));
        recyclerView.setAdapter(mAdapter);
        updateTitle();
        // Sets the send button's initial state before the watcher is attached, since the watcher
        // only fires on later edits.
        validateSendButton(commentContent.getText());

        commentContent.addTextChangedListener(mOnCommentContentChangedListener);
        // Sets the shadow's initial state before any scroll event has happened.
        invalidateDropshadowVisibility();
        recyclerView.addOnScrollListener(new DropshadowScrollListener(this));
        mainView.addOnLayoutChangeListener(this::onAddCommentLayoutChanged);

        header.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                header.removeOnLayoutChangeListener(this);
            }
        });
    }

    public void invalidateHeader() {
        mAdapter.notifyDataSetChanged();
    }

    public void onNewComments(int newCommentsCount) {
        int firstVisible = getLayoutManager().findFirstVisibleItemPosition();
        View topChild = recyclerView.getChildAt(0);
        // The first row's position and pixel offset are captured before notifyDataSetChanged,
        // while the children still show the old rows.
        int offsetFromTop = (topChild == null) ? 0 : (topChild.getTop() - recyclerView.getPaddingTop());

        mAdapter.notifyDataSetChanged();
        // When every non-header item is new, as on a first load, the list jumps to the newest
        // comment at the bottom.
        if (mAdapter.getItemCount() - (mAdapter.isHeaderVisible() ? 1 : 0) == newCommentsCount) {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        } else {
            // Otherwise the new comments sit above the current view, so shifting by their count
            // keeps the same row on screen: first visible position 4 with 10 new comments becomes
            // position 14 at the same offset.
            getLayoutManager().scrollToPositionWithOffset(firstVisible + newCommentsCount, offsetFromTop);
        }
        updateTitle();
        validateEmptyViewVisibility();

        // Posted so focusing runs after the list has been laid out with the new data.
        commentContent.post(this::focusCommentIfEmpty);
    }

    public void showAddCommentError(Throwable error) {
        // Input is unlocked again so the user can edit and retry the comment.
        sendBtn.setVisibility(View.VISIBLE);
        commentContent.setEnabled(true);
        if (error instanceof ResponseErrorException) {
            String serverInfo = ((ResponseErrorException) error).getServerMsg();
            String validationServerMsg = "Value must be between 0 and 2000 characters";
            // This specific server validation text is replaced with a localized too-long message;
            // any other server message is shown as it is.
            if (serverInfo.equals(validationServerMsg)) {
                serverInfo = activity.getString(R.string.comment_too_long);
            }
            String errorTitle = activity.getString(R.string.action_fail);
            InfoIndepententDialog.show(errorTitle, serverInfo, 817, activity);
        } else {
            // Errors that are not server responses get a generic try-later message.
            InfoIndepententDialog.show(R.string.action_fail, R.string.try_later_msg, 817, activity);
        }
    }

    public enum ToolbarNavigation {
        DISMISS,
        BACK
    }

}
