/*
 * Owns the comments of one group and runs its three kinds of server request: fetching pages,
 * sending a comment and deleting one. Each request is built with ApiCalls and runs on
 * AsyncTaskSchedulers, with a map step that writes the comment count to the local directory
 * database under path. Results are delivered on the main thread to an observer, which clears the
 * matching subscription field and updates data, the flags and the count before calling back into
 * CommentsView. Loaded comments stay sorted oldest first, a non-null subscription field marks its
 * request as in flight, and the adapter reads size, get and the flags to lay out its rows.
 */
package com.welsafen.mobile.comments.newhope;

import android.content.Context;
import android.util.Pair;

import app.cfs.CfsUrls;
import app.network.calls.HttpClientHolder;
import subscribers.SafeSubscriber;
import app.scheduler.AsyncTaskSchedulers;
import app.terms.model.UserPrefsFacade;
import app.text.StringUtilsKt;
import com.welsafen.analytics.events.CommentsEvents;
import com.welsafen.commons.exeptions.ResponseErrorException;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.api.ApiCalls;
import com.welsafen.mobile.api.call.CommentsResult;
import com.welsafen.mobile.api.call.DeleteCommentResult;
import com.welsafen.mobile.api.call.SendCommentResult;
import com.welsafen.mobile.comments.v2.Comment;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public final class CommentsModel {

    /**
     * Number of comments requested per page.
     */
    private static final int LIMIT = 25;
    private final Context context;
    private final CommentsView view;
    private final String path;
    private final String groupId;
    /**
     * Null until the first page or the first sent comment arrives; size reports 0 until then.
     */
    private ArrayList<Comment> data;
    private boolean errored;
    private boolean fileUnavailable;
    private Subscription getCommentsSubscription;
    private Subscription addCommentSubscription;
    private Subscription deleteCommentSubscription;
    private boolean hasMore;
    /**
     * The total count. Null means unknown, and in that case the add and delete database steps skip
     * writing it.
     */
    private Integer commentsCount;
    private Observer<? super CommentsResult> observer = new SafeSubscriber<CommentsResult>() {
        // A 404 or 403 answer marks the file unavailable, and nothing in this class resets that
        // flag. Every error also sets errored and clears the subscription, so the header switches
        // from progress to error.
        @Override public void onError(final Throwable e) {
            if (e instanceof ResponseErrorException) {
                int code = ((ResponseErrorException) e).getCode();
                if (code == 404 || code == 403) {
                    fileUnavailable = true;
                }
            }
            getCommentsSubscription = null;
            errored = true;
            view.invalidateHeader();
        }

        @Override public void safeOnNext(final CommentsResult commentsResult) {
            getCommentsSubscription = null;
            hasMore = commentsResult.isHasMore();
            // The first page adopts the result list itself as data. Later pages are merged in and
            // the whole list is re-sorted.
            if (data == null) {
                setAndSortData(commentsResult.getResult());
            } else {
                addAllAndSort(commentsResult.getResult());
            }
            // The server's total replaces any count passed to the constructor.
            commentsCount = commentsResult.getTotalCount();
            // Tells the view how many comments arrived with this page.
            view.onNewComments(commentsResult.getResult().size());
        }
    };
    private Observer<? super SendCommentResult> addCommentObserver = new SafeSubscriber<SendCommentResult>() {
        @Override public void onError(final Throwable e) {
            addCommentSubscription = null;
            // The adapter's header visibility also reads errored, so a failed send shows the
            // header too.
            errored = true;
            view.showAddCommentError(e);
        }

        @Override public void safeOnNext(final SendCommentResult commentsResponse) {
            addCommentSubscription = null;
            Comment comment = commentsResponse.result;
            if (data == null) {
                // Covers a comment sent before any page has loaded.
                ArrayList<Comment> comments = ListUtils.just(comment);
                setAndSortData(comments);
            } else {
                addAndSort(comment);
            }
            // The count stays null when it is unknown.
            if (commentsCount != null) {
                commentsCount += 1;
            }
            view.commentAdded();
        }
    };
    private Observer<? super DeleteCommentResult> deleteCommentObserver = new SafeSubscriber<DeleteCommentResult>() {
        // Delete results change no state apart from the subscription field, because the removal
        // and the decrement already happened in delete before the request.
        @Override public void onError(final Throwable e) {
            deleteCommentSubscription = null;
        }

        @Override public void safeOnNext(final DeleteCommentResult deleteCommentResult) {
            deleteCommentSubscription = null;
        }
    };

    /**
     * Placed before observeOn, so this write runs on the background scheduler.
     */
    private Func1<? super CommentsResult, ? extends CommentsResult> updateDbAfterGettingComments = new Func1<CommentsResult, CommentsResult>() {

        @Override public CommentsResult call(final CommentsResult commentsResponse) {
            WelsafenAppObj.getDirDbHelper().setCommentsCount(path, commentsResponse.getTotalCount());
            return commentsResponse;
        }
    };
    private Func1<? super SendCommentResult, ? extends SendCommentResult> updateDbAfterAddingComments = new Func1<SendCommentResult, SendCommentResult>() {

        @Override public SendCommentResult call(final SendCommentResult commentsResponse) {
            if (commentsCount != null) { // only store the count when it is known
                // The in-memory count is only incremented later, in addCommentObserver, so one is
                // added here. For example, a count of 4 is stored as 5 and then raised to 5 in
                // memory.
                WelsafenAppObj.getDirDbHelper().setCommentsCount(path, getCommentsCount() + 1);
            }
            return commentsResponse;
        }
    };
    private Func1<? super DeleteCommentResult, ? extends DeleteCommentResult> updateDbAfterDeletingComments = new Func1<DeleteCommentResult, DeleteCommentResult>() {

        @Override public DeleteCommentResult call(final DeleteCommentResult commentsResponse) {
            if (commentsCount != null) {
                // delete has already decremented the count, so the current value is stored. For
                // example, 5 becomes 4 in delete, and 4 is written here.
                WelsafenAppObj.getDirDbHelper().setCommentsCount(path, getCommentsCount());
            }
            return commentsResponse;
        }
    };
    /**
     * Orders comments by date, oldest first. Collections.sort is stable, so comments with equal
     * dates keep their existing order.
     */
    private Comparator<Comment> comparator = new Comparator<Comment>() {

        @Override public int compare(final Comment l, final Comment r) {
            if (l.getDate() > r.getDate()) {
                return 1;
            }
            if (l.getDate() < r.getDate()) {
                return -1;
            }
            return 0;
        }
    };

    // --------------------------- CONSTRUCTORS ---------------------------

    public CommentsModel(final String path, final String groupId, final Context context,
                         final CommentsView view, final Integer commentCount) {
        this.path = path;
        this.groupId = groupId;
        this.context = context;
        this.view = view;
        // May be null, which means the total is unknown until the first page arrives.
        commentsCount = commentCount;
    }

    // --------------------------- PRIVATE METHODS ---------------------------

    private void addAllAndSort(ArrayList<Comment> dataToAdd) {
        // Requires data to be non-null; both observers check this before calling.
        data.addAll(dataToAdd);
        if (comparator != null) {
            Collections.sort(data, comparator);
        }
        notifyDataSetChanged();
    }

    private void addAndSort(Comment comment) {
        data.add(comment);
        if (comparator != null) {
            Collections.sort(data, comparator);
        }
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
    }

    private void setAndSortData(final ArrayList<Comment> result) {
        // Takes ownership of the caller's list and sorts it in place.
        this.data = result;
        if (comparator != null) {
            Collections.sort(result, comparator);
        }
        notifyDataSetChanged();
    }

    // --------------------------- PUBLIC METHODS ---------------------------

    public void delete(int commentsPosition) {
        // Runs before the request and unboxes the count, so a known count is required. The
        // argument is an index into data, not an adapter position.
        commentsCount = commentsCount - 1;
        String commentId = data.get(commentsPosition).getId();
        // The comment is removed locally at once. The observer only clears the subscription on
        // either outcome, so the removal stands whatever the server answers.
        data.remove(commentsPosition);
        Pair<String, String> cfsUrlAndAccessToken = CfsUrls.getCfsUrlAndAccessToken();
        deleteCommentSubscription =
                ApiCalls.deleteComment(HttpClientHolder.get(), cfsUrlAndAccessToken.first,
                        cfsUrlAndAccessToken.second, groupId, commentId)
                        .map(updateDbAfterDeletingComments)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AsyncTaskSchedulers.getInstance())
                        .subscribe(deleteCommentObserver);
    }

    /**
     * Takes an index into data, which must already be loaded.
     */
    public Comment get(int position) {
        return data.get(position);
    }

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public String getPath() {
        return path;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isErrored() {
        return errored;
    }

    public boolean isFileUnavailable() {
        return fileUnavailable;
    }

    public boolean isLoading() {
        // True only while a fetch subscription is in flight; the send and delete subscriptions are
        // not counted.
        return getCommentsSubscription != null;
    }

    public void onDestroy() {
        // Unsubscribing stops the observers from calling back into a view that has been destroyed.
        if (getCommentsSubscription != null) {
            getCommentsSubscription.unsubscribe();
        }
        if (addCommentSubscription != null) {
            addCommentSubscription.unsubscribe();
        }
        if (deleteCommentSubscription != null) {
            deleteCommentSubscription.unsubscribe();
        }
    }

    public void sendComment(final String comment, final int mentionCount) {
        // Clears errored so that a failure from an earlier request no longer shows in the header.
        errored = false;
        Pair<String, String> cfsUrlAndAccessToken = CfsUrls.getCfsUrlAndAccessToken();
        addCommentSubscription = ApiCalls.sendComment(HttpClientHolder.get(),
                cfsUrlAndAccessToken.first,
                cfsUrlAndAccessToken.second,
                comment,
                groupId)
                .map(updateDbAfterAddingComments)
                .map(new Func1<SendCommentResult, SendCommentResult>() {

                    @Override
                    public SendCommentResult call(final SendCommentResult stringDownloadResult) {
                        CommentsEvents.createAddCommentSubmit("success", mentionCount, "comments").log();
                        return stringDownloadResult;
                    }
                })
                .doOnError(new Action1<Throwable>() {

                    @Override public void call(final Throwable throwable) {
                        CommentsEvents.createAddCommentSubmit("failure", mentionCount, "comments").log();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AsyncTaskSchedulers.getInstance())
                .subscribe(addCommentObserver);
    }

    public void setCommentsCount(final int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int size() {
        return data != null ? data.size() : 0;
    }

    /**
     * offset is the number of comments already loaded, and the adapter passes model.size(). With
     * 25 loaded, this asks for up to 25 more starting at offset 25.
     */
    public void startFetchingResults(final int offset) {
        errored = false;
        UserPrefsFacade userInfo = new LegacyUserProvider(context).get();
        String accessToken = userInfo.getAccessToken(StringUtilsKt.empty());
        getCommentsSubscription =
                ApiCalls.getComments(HttpClientHolder.get(), AppUtils.getBrandNewUrl(userInfo.getUser()),
                        accessToken, groupId, LIMIT, offset)
                        .map(updateDbAfterGettingComments)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AsyncTaskSchedulers.getInstance())
                        .subscribe(observer);
        // Called after the subscription is stored, so isLoading reports true and the header shows
        // progress.
        view.invalidateHeader();
    }
}
