/*
 * Wraps three suspend calls as a Kotlin two-argument function, so the object can run as a
 * coroutine body that receives a scope and a continuation. kind selects the call, target is its
 * receiver and argument its single input.
 */
package com.welsafen.mobile.movecopy;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MoveCopyContinuation implements Function2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MoveCopyContinuation(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Kinds 0 and 1 need target to be a MoveCopyFragment and argument a List. Any other kind
        // casts target to LegacyEventsLogger and argument to String, so a mismatched pairing fails
        // with ClassCastException only when invoked.
        switch (kind) {
            case 0:
                return ((MoveCopyFragment) target).isInDraftSuspendCheck((List) argument, (CoroutineScope) scope, (Continuation) continuation);
            case 1:
                return ((MoveCopyFragment) target).isDraftSuspendCheck((List) argument, (CoroutineScope) scope, (Continuation) continuation);
            default:
                return LegacyEventsLogger.checkDraftFolderSuspend((LegacyEventsLogger) target, (String) argument, (CoroutineScope) scope, (Continuation) continuation);
        }
    }
}
