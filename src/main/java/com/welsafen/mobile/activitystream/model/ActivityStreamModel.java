/*
 * Holds a paged list of activity events for one folder and tells observers about loading, new data
 * and errors. setup chooses the folder and viewer-only flag, loadMore fetches a page from
 * lastEventId, reload clears the list and starts over, and reset clears it without loading. A
 * non-null subscription marks a request in flight and blocks further loadMore calls until
 * LoadSubscriber clears it. Each page asks for one event beyond the limit to learn whether more
 * exist, and unsupported events are dropped and replaced by follow-up requests before observers
 * hear of new data.
 */
package com.welsafen.mobile.activitystream.model;

import subscribers.SafeSubscriber;

import android.os.Handler;

import app.scheduler.AsyncTaskSchedulers;

import com.welsafen.mobile.api.model.activitystream.ActivityEvent;
import com.welsafen.mobile.api.model.activitystream.ActivityEventDetails;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.common.model.ObservableModel;
import com.welsafen.mobile.login.repo.DomainRepository;
import com.welsafen.mobile.utils.AppUtils;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ActivityStreamModel extends ObservableModel {
    /**
     * Bound to the looper of the thread that builds the model; it runs the follow-up requests
     * posted by LoadSubscriber, and cancel clears them.
     */
    private Handler handler = new Handler();
    private final FileSystemServiceProvider serviceFactory;
    private String folderId;
    private Subscription subscription;
    private ArrayList<ActivityEvent> data;
    private Throwable error;
    private int limit;
    private Long lastEventId;
    private boolean hasMore;
    private boolean viewerOnlyPermission;

    public ActivityStreamModel(FileSystemServiceProvider serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    public boolean isLoadingNow() {
        return subscription != null;
    }

    public void cancel() {
        // Pending follow-up requests are removed first so none can restart loading after the
        // cancel.
        handler.removeCallbacksAndMessages(null);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public ArrayList<ActivityEvent> getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public int getLimit() {
        return limit;
    }

    public String getFolderId() {
        return folderId;
    }

    public void loadMore(final int limit) {
        if (!isLoadingNow()) {
            this.limit = limit;
            // Asks for limit + 1 events; the extra one only signals that another page exists and
            // is never added to data.
            subscription = serviceFactory.getService()
                    .getActivityEvents(folderId, lastEventId, limit + 1, viewerOnlyPermission)
                    .subscribeOn(AsyncTaskSchedulers.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new LoadSubscriber());
            notifyObserversOnLoadingStarted();
        }
    }

    public void reload(final int limit) {
        cancel();
        error = null;
        lastEventId = null;
        data = null;
        notifyObserversOnNewData(false, true);
        loadMore(limit);
    }

    public void reset() {
        cancel();
        folderId = null;
        error = null;
        lastEventId = null;
        data = null;
        notifyObserversOnNewData(false, true);
    }

    public void setup(String folderId, boolean viewerOnlyPermission) {
        this.folderId = folderId;
        this.viewerOnlyPermission = viewerOnlyPermission;
    }

    public boolean isViewerOnlyPermission() {
        return viewerOnlyPermission;
    }

    public final class LoadSubscriber extends SafeSubscriber<ArrayList<ActivityEvent>> {
        private LoadSubscriber() {}

        @Override
        public void safeOnNext(ArrayList<ActivityEvent> list) {
            subscription = null;
            error = null;
            // One extra event is requested to find out whether more pages exist
            hasMore = list.size() == limit + 1;
            // Example: limit 20 with 21 events returned gives hasMore true and lastEventId taken
            // from the 20th event, the last one kept, which the next request passes on.
            lastEventId = hasMore ? list.get(limit - 1).getId() : null;
            if (data == null) {
                data = new ArrayList<>(list.size());
            }
            int unsupported = 0;
            // Only the first limit events are looked at; unsupported ones are counted instead of
            // added.
            for (int i = 0; i < Math.min(limit, list.size()); i++) {
                final ActivityEvent d = list.get(i);
                if (d.getDetails().getAction() == ActivityEventDetails.ActionType.UNSUPPORTED) {
                    unsupported++;
                } else {
                    data.add(d);
                }
            }
            // When events were skipped and more exist, a follow-up for exactly that many is posted
            // instead of notifying, so observers get a fuller page; e.g. 3 skipped of 20 leads to
            // loadMore(3), which asks for 4. The post runs after this callback, when subscription
            // is already null.
            if (hasMore && unsupported != 0) {
                final int newLimit = unsupported;
                handler.post(() -> requestMore(newLimit));
            } else {
                notifyObserversOnNewData(true, hasMore);
            }
        }

        private void requestMore(int limit) {
            loadMore(limit);
        }

        @Override
        public void onError(Throwable e) {
            // Clearing subscription lets a later loadMore retry; data and lastEventId are kept, so
            // a retry continues from the same point.
            subscription = null;
            error = e;
            AppUtils.logCrashlyticsException(e);
            notifyObserversOnError();
        }
    }
}
