/*
 * RxJava Action0 whose call runs the refresh start routine of its RefreshFileStateHandler for type
 * 0, and the stop routine for any other type.
 */
package com.welsafen.refresh.file;

import rx.functions.Action0;

public final class FileRefreshCallback implements Action0 {

    public final RefreshFileStateHandler owner;
    public final int type;

    public FileRefreshCallback(RefreshFileStateHandler owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void call() {
        switch (type) {
            case 0:
                RefreshFileStateHandler.startRefresh(owner);
                break;
            default:
                RefreshFileStateHandler.stopRefresh(owner);
        }
    }
}
