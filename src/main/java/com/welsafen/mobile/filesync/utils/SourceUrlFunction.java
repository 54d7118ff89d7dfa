package com.welsafen.mobile.filesync.utils;

import com.welsafen.mobile.login.viewmodel.LoginStreams;

import java.net.URL;

import rx.g_2;
import rx.j_2;

/**
 * kind 0 expects both target and argument to be j_2. Any other kind expects a LoginStreams target
 * and a URL argument. Mismatched types fail at the casts in call_2.
 */
public final class SourceUrlFunction implements g_2.c_2 {

    public final int kind;

    public final Object target;

    public final Object argument;

    public SourceUrlFunction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call_2(Object obj) {
        switch (this.kind) {
            case 0:
                return SchedulingProvider.scheduleObservableRx1((j_2) this.target, (j_2) this.argument, (g_2) obj);
            default:
                return LoginStreams.loginMappingCallback((LoginStreams) this.target, (URL) this.argument, (g_2) obj);
        }
    }
}
