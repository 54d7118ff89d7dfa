/*
 * Runs an RxJava Observable behind a modal progress dialog and reports the outcome to an optional
 * ProgressCallback and to overridable hooks. subscribe() queues dialog creation on the main thread
 * and then subscribes the internal observer. The first item or error dismisses the dialog, marks
 * the run finished, drops the subscription and notifies the callback, then the matching hook.
 * Cancelling the dialog unsubscribes and then calls onCancelledByUser and onCancel. The returned
 * WeakProgressSubscription lets callers cancel or poll without keeping the wrapper alive.
 */
package com.welsafen.mobile.common.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.welsafen.mobile.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import subscribers.SafeSubscriber;

public class ProgressWrapper<T> {
    private final Context context;
    private final ProgressCallback<T> callback;
    private ProgressDialog progressDialog;
    /**
     * Runs when the user backs out of a cancelable dialog; the work is stopped before anyone is
     * notified.
     */
    private final DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            safeUnsubscribe();
            if (callback != null)
                callback.onCancelledByUser();
            ProgressWrapper.this.onCancel();
        }
    };

    /**
     * The first emitted item is taken as the result, and unsubscribing at that point means a
     * multi-item stream delivers only that item.
     */
    private final Observer<T> observer = new SafeSubscriber<T>() {
        @Override
        public void safeOnNext(T t) {
            // The dialog is still null if the result arrives before the queued show task runs;
            // that task then sees no subscription and shows nothing.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            finished = true;
            safeUnsubscribe();
            if (callback != null)
                callback.onSuccess(alterResult(t));
            ProgressWrapper.this.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            finished = true;
            safeUnsubscribe();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (callback != null)
                callback.onError(alterError(e));
            ProgressWrapper.this.onError(e);
        }
    };
    private Subscription subscription;
    /**
     * Catches a result that arrives during observable.subscribe, before subscription is assigned,
     * when the observer's own unsubscribe could not act.
     */
    private boolean finished;

    public ProgressWrapper(Context context, ProgressCallback<T> callback) {
        this.context = context;
        this.callback = callback;
    }

    private void safeUnsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * Static so callers can show the same dialog without a wrapper. With max 100 and an empty
     * number format, the horizontal bar shows a percentage but no "n/100" text.
     */
    public static ProgressDialog showProgressDialog(Context context, DialogInterface.OnCancelListener cancelListener, boolean cancelable) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.progressing));
        progressDialog.setIndeterminate(true);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressNumberFormat("");
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.show();
        return progressDialog;

    }

    /**
     * Override to map the error before the callback sees it; the onError hook still gets the raw
     * throwable.
     */
    public Throwable alterError(Throwable e) {
        return e;
    }

    public T alterResult(T t) {
        return t;
    }

    public Context getContext() {
        return context;
    }

    public void onCancel() {

    }

    public void onError(Throwable cause) {

    }

    public void onSuccess(T res) {

    }


    public void setIndeterminateProgress() {
        this.progressDialog.setIndeterminate(true);
    }

    /**
     * The first call leaves indeterminate mode; with max 100, a value of 40 shows 40%. The dialog
     * must already be shown, because it is created asynchronously.
     */
    public void setProgressDialogProgress(int progress) {
        if (progressDialog.isIndeterminate()) {
            progressDialog.setIndeterminate(false);
        }
        progressDialog.setProgress(progress);
    }

    public ProgressSubscription subscribe(Observable<T> observable, boolean cancelable) {
        final ProgressWrapper target = this;
        // The dialog is shown on the main thread only if the work has not finished yet. It is
        // queued before the work starts, so it comes before any progress the work posts there.
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            if (target.subscription != null)
                progressDialog = showProgressDialog(getContext(), onCancelListener, cancelable);
        });
        // Reset before subscribing so a result delivered synchronously inside subscribe can be
        // detected afterwards.
        finished = false;
        subscription = observable.subscribe(observer);
        // For example, Observable.just(x) emits during subscribe, so the subscription has to be
        // dropped here; the queued show task then skips the dialog.
        if (finished)
            safeUnsubscribe();
        return new WeakProgressSubscription(this);
    }

    public static final class WeakProgressSubscription implements ProgressSubscription {
        private final Reference<ProgressWrapper> progressWrapperRef;

        public WeakProgressSubscription(ProgressWrapper progressWrapper) {
            progressWrapperRef = new WeakReference<>(progressWrapper);
        }

        @Override
        public void cancel() {
            // If the wrapper has been garbage-collected, cancel does nothing.
            if (progressWrapperRef.get() != null) {
                progressWrapperRef.get().safeUnsubscribe();
                ProgressDialog dialog = progressWrapperRef.get().progressDialog;
                if (dialog != null)
                    dialog.dismiss();
            }
        }

        @Override
        public boolean isOngoing() {
            // True only between subscribe and the first result, error or cancel, and false once
            // the wrapper is collected.
            return progressWrapperRef.get() != null && progressWrapperRef.get().subscription != null;
        }
    }

    public interface ProgressSubscription {
        void cancel();

        boolean isOngoing();
    }

    public interface ProgressCallback<T> {
        void onCancelledByUser();

        void onError(Throwable cause);

        void onSuccess(T res);
    }
}
