/*
 * A Callable that picks one of three static calls by its integer kind and passes along the two
 * stored objects and the flag. Kind 0 schedules a job of the given JobType. Each object is cast to
 * the type its case expects, so a mismatched kind and argument pair fails with ClassCastException
 * only when call runs.
 */
package com.welsafen.mobile.filesync.scheduler;

import com.pspdfkit.internal.ce_2;
import com.pspdfkit.internal.fg_2;
import com.pspdfkit.internal.km_2;
import com.pspdfkit.internal.vh_2;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public DispatchCallable(int kind, Object first, boolean flag, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return SyncJobScheduler.callScheduleJob((SyncJobScheduler) first, (SyncJobScheduler.JobType) second, flag);
            case 1:
                return ce_2.a((ce_2) first, (com.pspdfkit.document.c_2) second, flag);
            // Every kind other than 0 or 1 reaches this case, so first and second must have the
            // types cast here.
            default:
                return vh_2.c((fg_2) first, (km_2.e_2) second, flag);
        }
    }
}
