/*
 * Packs an int and two object references into one object that can act as a DocumentView consumer,
 * an Rx error action, or a SyncGuard critical section. Each interface method casts source and
 * target to the types it expects and forwards them, with index, to a static method on another
 * class. Only the method matching the constructor used works: the ArrayList pair suits a(), the
 * AutoUploadJob and command pair suits call(), and the TransportContext pair suits execute(). Any
 * other call fails the casts with ClassCastException when the fields are non-null.
 */
package com.welsafen.scheduler.autoupload;

import com.pspdfkit.internal.en_2;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.PdfFragment;

import java.util.ArrayList;

import guard.SyncGuard;
import rx.functions.Action1;
import transport.TransportContext;

// Shared callback; the constructor that created it decides which interface method is used.
public final class AutoUploadCallback implements Action1, SyncGuard.CriticalSection, en_2.c_2 {
    /**
     * Passed unchanged as the int argument of each forwarded call.
     */
    public final int index;
    public final Object source;
    public final Object target;

    public AutoUploadCallback(int index, ArrayList source, ArrayList target) {
        this.index = index;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void a(DocumentView documentView) {
        int i = this.index;
        Object first = this.source;
        Object second = this.target;
        ArrayList firstList = (ArrayList) first;
        ArrayList secondList = (ArrayList) second;
        PdfFragment.y(i, firstList, secondList, documentView);
    }

    @Override
    public final void call(Object error) {
        int i = this.index;
        Object job = this.source;
        Object command = this.target;
        // The emitted value must be a Throwable, or this cast throws before the job's error
        // handler runs.
        AutoUploadJob.invokeErrorCallback((AutoUploadJob) job, i, (AutouploadCommand) command, (Throwable) error);
    }

    @Override
    public final Object execute() {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2 scheduling =
                (com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2) this.source;
        Object context = this.target;
        TransportContext transportContext = (TransportContext) context;
        return com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2.g(scheduling, transportContext, this.index);
    }

    public AutoUploadCallback(AutoUploadJob source, AutouploadCommand target, int index) {
        this.source = source;
        this.index = index;
        this.target = target;
    }

    public AutoUploadCallback(com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2 source,
                              TransportContext target, int index) {
        this.source = source;
        this.target = target;
        this.index = index;
    }
}
