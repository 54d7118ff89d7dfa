package com.welsafen.aiassistant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A fresh install for the tests: no legacy prefs to migrate (the migration module is not in the build). */
public final class NoLegacyPrefs implements app.migration2.Migration {
    @Override
    public Object shouldMigrate(Continuation<? super Boolean> continuation) {
        return Boolean.FALSE;
    }

    @Override
    public Object migrate(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
