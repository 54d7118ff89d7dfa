package com.welsafen.mobile.filesync.utils;

import com.welsafen.mobile.login.viewmodel.LoginStreams;

import java.net.URL;

import rx.Observable;
import rx.Scheduler;

/**
 * kind 0 expects both target and argument to be Scheduler. Any other kind expects a LoginStreams target
 * and a URL argument. Mismatched types fail at the casts in call_2.
 */
public final class SourceUrlFunction implements Observable.Transformer {

    public final int kind;

    public final Object target;

    public final Object argument;

    public SourceUrlFunction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call(Object obj) {
        switch (this.kind) {
            case 0:
                return SchedulingProvider.scheduleObservableRx1((Scheduler) this.target, (Scheduler) this.argument, (Observable) obj);
            default:
                return LoginStreams.loginMappingCallback((LoginStreams) this.target, (URL) this.argument, (Observable) obj);
        }
    }
}
