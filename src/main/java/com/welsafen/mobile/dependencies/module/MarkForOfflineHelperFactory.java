/*
 * Dagger factory returning the MarkForOfflineHelper that FileActionsModule was built with, so
 * every get() yields that same stored instance.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.offline.MarkForOfflineHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MarkForOfflineHelperFactory implements Factory<MarkForOfflineHelper> {
    private final FileActionsModule module;

    public MarkForOfflineHelperFactory(FileActionsModule module) {
        this.module = module;
    }

    public static MarkForOfflineHelperFactory create(FileActionsModule module) {
        return new MarkForOfflineHelperFactory(module);
    }

    public static MarkForOfflineHelper markForOfflineHelper(FileActionsModule instance) {
        // No checkNotNullFromProvides here, so a null helper given to the module reaches the
        // injection site unchanged.
        return instance.markForOfflineHelper();
    }

    @Override
    public MarkForOfflineHelper get() {
        return markForOfflineHelper(module);
    }
}
