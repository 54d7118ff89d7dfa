/*
 * Runnable that carries an UploadStatusPresenter and an action code, and when run passes the
 * presenter to one of two static presenter methods. Code 0 calls runMainAction, and any other code
 * calls runDefaultAction.
 */
package com.welsafen.mobile.upload;

public final class TaskRunnable implements Runnable {
    public final int action;
    public final UploadStatusPresenter target;

    public TaskRunnable(final UploadStatusPresenter target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        final int action = this.action;
        final UploadStatusPresenter target = this.target;
        switch (action) {
            case 0: {
                UploadStatusPresenter.runMainAction(target);
                return;
            }
            default: {
                UploadStatusPresenter.runDefaultAction(target);
                return;
            }
        }
    }
}
