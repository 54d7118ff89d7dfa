/*
 * Dagger factory returning the ActivityResultHandler stored in FileActionsModule, so every get()
 * gives back the one instance passed to the module. If that stored handler is null, get() throws
 * through checkNotNullFromProvides.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.actionpanel.fileactions.ActivityResultHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OnActivityResultHandlerFactory implements Factory<ActivityResultHandler> {
    private final FileActionsModule module;

    public OnActivityResultHandlerFactory(FileActionsModule module) {
        this.module = module;
    }

    public static OnActivityResultHandlerFactory create(FileActionsModule module) {
        return new OnActivityResultHandlerFactory(module);
    }

    public static ActivityResultHandler onActivityResultHandler(FileActionsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.onActivityResultHandler());
    }

    @Override
    public ActivityResultHandler get() {
        return onActivityResultHandler(module);
    }
}
