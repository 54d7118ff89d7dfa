/*
 * Wraps two removals of offline copies in RxJava Observables: purgeOfflineFiles clears the current
 * local storage, and removeOfflineFiles deletes the local versions of the given rows. Nothing runs
 * when a method is called; the work repeats each time a subscriber attaches, then that subscriber
 * gets one null item and completion.
 */
package com.welsafen.mobile.offline;

import android.content.Context;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.persistance.LocalStoragePurger;
import com.welsafen.mobile.utils.LocalRowDeleter;

import java.util.Collection;

import rx.Observable;
import rx.Subscriber;

public final class OfflineFileManager {

  /**
   * Set by the injector after construction; removeOfflineFiles reads it only at subscription time,
   * so it must be injected before anyone subscribes.
   */
  Context context;

    public Observable<Void> purgeOfflineFiles() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                LocalStoragePurger.cleanupCurrentStorage();
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        });
    }

    public Observable <Void> removeOfflineFiles(Collection<FileRow>list){
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                LocalRowDeleter.deleteLocalVersionsList(list, WelsafenAppObj.getDirDbHelper(),context);
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        });
        }
    }
