/*
 * Callable whose behavior is chosen by an integer id: id 0 reads the push subscription id through
 * PushIdProvider.fetchPushId, and every other id returns the Android main-thread scheduler.
 */
package com.welsafen.mobile.integration.onesignal;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class ProvidingCallable implements Callable {
    public final int $id;
    public ProvidingCallable(int id) {
        $id = id;
    }

        @Override
        public final Object call() {
            switch($id) {
                case 0:
                    return PushIdProvider.fetchPushId();
                default:
                    return AndroidSchedulers.mainThread();
            }
        }
    }
