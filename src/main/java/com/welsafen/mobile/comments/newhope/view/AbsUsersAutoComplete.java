/*
 * Base for text fields whose dropdown suggests users fetched from the server. Subclasses supply
 * the adapter through initAdapter and call getUsers with a query, and the shared observer puts the
 * result into that adapter on the main thread. Only one request is live at a time, since each
 * getUsers call cancels the previous one, and detaching from the window drops the pending
 * subscription.
 */
package com.welsafen.mobile.comments.newhope.view;

import subscribers.SafeSubscriber;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.AutoCompleteTextView;

import app.cfs.CfsUrls;
import app.network.calls.CallCanceler;
import app.network.calls.HttpClientHolder;
import app.scheduler.AsyncTaskSchedulers;

import com.welsafen.mobile.api.ApiCalls;
import com.welsafen.mobile.api.call.UsersResult;
import com.welsafen.mobile.comments.v2.User;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class AbsUsersAutoComplete extends AutoCompleteTextView {

    protected UserSuggestionAdapter adapter;

    private Subscription subscription;

    /**
     * Replaces the adapter's list with the server result and turns off the prompt before
     * notifying, so the dropdown shows the users, or for an empty list the single not-found row.
     */
    private Observer<? super UsersResult> observer = new SafeSubscriber<UsersResult>() {
        @Override
        public void safeOnNext(UsersResult usersResult) {
            ArrayList<User> result = usersResult.getResult();
            adapter.setData(result);
            adapter.setShowPlaceholderText(false);
            adapter.notifyDataSetChanged();
        }
    };

    public AbsUsersAutoComplete(Context context) {
        super(context);
        init();
    }

    public AbsUsersAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsUsersAutoComplete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void getUsers(String query) {
        // Cancels any in-flight HTTP call tagged GetUsers and unsubscribes the previous stream, so
        // a slower older response cannot overwrite the result of this newer query.
        CallCanceler.cancel(HttpClientHolder.get(), "GetUsers");

        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        Pair<String, String> cfsData = CfsUrls.getCfsUrlAndAccessToken();
        String cfsUrl = cfsData.first;
        String accessToken = cfsData.second;
        // The request runs on the AsyncTask scheduler and the result is delivered on the main
        // thread, where the adapter can be changed.
        subscription = ApiCalls.getUsers(HttpClientHolder.get(), cfsUrl, accessToken, query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AsyncTaskSchedulers.getInstance())
                .subscribe(observer);
    }

    /**
     * Runs from every constructor, so overrides of init and initAdapter execute before the
     * subclass constructor body.
     */
    public void init() {
        adapter = initAdapter();
        setAdapter(adapter);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing stops the observer from updating the adapter once the view has left the
        // window.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public abstract UserSuggestionAdapter initAdapter();
}
