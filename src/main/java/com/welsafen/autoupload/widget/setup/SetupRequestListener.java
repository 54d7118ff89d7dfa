/*
 * Narrows NewFolderHelper's folder-creation callback so that implementers supply only onSuccess
 * and onError; the request-started, request-finished and retry notifications default to doing
 * nothing.
 */
package com.welsafen.autoupload.widget.setup;

import com.welsafen.mobile.common.NewFolderHelper;

public interface SetupRequestListener extends NewFolderHelper.NewFolderCallback {
    @Override
    void onSuccess(String parentPath, String name);

    @Override
    void onError(Throwable e);

    @Override
    default void onRequestStarted() {
    }

    @Override
    default void onRequestFinished() {
    }

    @Override
    default void onErrorRetry(String parentPath, String name, Throwable e) {
    }

}
