/*
 * A single RxJava Action that dispatches on an integer kind. Kind 0 hands the target to the error
 * handler's after-action, kind 1 hands it to the helper's add-action, and every other value runs
 * single-file processing on a job service. The target's runtime type must match the kind, or the
 * cast throws ClassCastException.
 */
package com.welsafen.mobile.filesync.policy;

import com.welsafen.mobile.filesync.scheduler.MarkOfflineJobService;
import com.welsafen.mobile.filesync.utils.FileSyncHelper;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Action {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                FileSyncErrorHandler.invokeAfterAction((Function0) target);
                return;
            case 1:
                FileSyncHelper.invokeAddAction((Function0) target);
                return;
            // Any kind other than 0 or 1, including negative values, falls through to here, so
            // target must then be a MarkOfflineJobService.
            default:
                MarkOfflineJobService.runProcessSingleFile((MarkOfflineJobService) target);
                return;
        }
    }
}
