/*
 * Adapts RecentsService callbacks to rx Func1. Mode 0 stores a loaded recents list, and any other
 * mode turns an error into a result built from local data. RecentsService uses mode 0 in map and
 * mode 1 in onErrorReturn.
 */
package com.welsafen.mobile.api.services;

import java.util.ArrayList;

import rx.functions.Func1;

/**
 * Maps the recents response or its error for {@link RecentsService}, chosen by {@code mode}.
 */
public final class RecentsMapFunction implements Func1 {
    public final int mode;
    public final RecentsService service;

    public RecentsMapFunction(RecentsService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final Object call(Object result) {
        switch (this.mode) {
            case 0:
                return RecentsService.onRecentsLoaded(this.service, (ArrayList) result);
            default:
                return RecentsService.onRecentsError(this.service, (Throwable) result);
        }
    }
}
