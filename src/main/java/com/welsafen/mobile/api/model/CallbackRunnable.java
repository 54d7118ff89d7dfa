/*
 * Carries one progress update (bytes done, total) from a download loop to the thread that runs it.
 * run() forwards the update to the owner type selected by kind.
 */
package com.welsafen.mobile.api.model;

public final class CallbackRunnable implements Runnable {

    public final int kind;

    public final long done;

    public final long total;

    public final Object target;

    public CallbackRunnable(int kind, long done, long total, Object target) {
        this.kind = kind;
        this.target = target;
        this.done = done;
        this.total = total;
    }

    @Override
    public final void run() {
        // kind selects which owner receives the progress callback
        switch(kind) {
            // Kind 0 casts target to this package's FileDownloader. Any other kind casts it to the
            // services FileDownloader, so a target of the wrong type throws ClassCastException.
            case 0:
                FileDownloader.dispatchProgress((FileDownloader) target, done, total);
                break;
            default:
                com.welsafen.mobile.api.services.FileDownloader.notifyProgress((com.welsafen.mobile.api.services.FileDownloader) target, done, total);
        }
    }
}
