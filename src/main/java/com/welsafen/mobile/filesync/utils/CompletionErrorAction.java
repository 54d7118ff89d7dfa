/*
 * Routes an RxJava error callback to one of two static error handlers on FileSyncer. It passes
 * along the callback, JaldaNex, conflict info and syncer captured at construction, together with
 * the thrown error.
 */
package com.welsafen.mobile.filesync.utils;

import com.welsafen.mobile.api.model.ConflictInfo;
import com.welsafen.mobile.filesync.database.JaldaNex;

import kotlin.jvm.functions.Function2;
import rx.functions.Action1;

public final class CompletionErrorAction implements Action1 {

    public final int kind;

    public final Function2 callback;

    public final JaldaNex jaldaNex;

    public final ConflictInfo conflictInfo;

    public final FileSyncer fileSyncer;

    public CompletionErrorAction(Function2 callback, JaldaNex jaldaNex, ConflictInfo conflictInfo, FileSyncer fileSyncer, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.jaldaNex = jaldaNex;
        this.conflictInfo = conflictInfo;
        this.fileSyncer = fileSyncer;
    }

    @Override
    public final void call(final Object obj) {
        // kind 0 selects handleSyncAndRefreshError and every other value selects
        // handleSyncWithCloudError. obj is cast to Throwable, so a non-Throwable argument throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                FileSyncer.handleSyncAndRefreshError(this.callback, this.jaldaNex, this.conflictInfo, this.fileSyncer, (Throwable) obj);
                return;
            default:
                FileSyncer.handleSyncWithCloudError(this.callback, this.jaldaNex, this.conflictInfo, this.fileSyncer, (Throwable) obj);
                return;
        }
    }
}
