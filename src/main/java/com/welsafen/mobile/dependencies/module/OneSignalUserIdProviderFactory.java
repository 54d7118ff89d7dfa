/*
 * Dagger factory for the PushIdProvider binding. Each get() delegates to
 * AppModule.provideOneSignalUserIdProvider(), which takes no inputs, and rejects a null result
 * through checkNotNullFromProvides.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.integration.onesignal.PushIdProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OneSignalUserIdProviderFactory implements Factory<PushIdProvider> {
    private final AppModule module;

    public OneSignalUserIdProviderFactory(AppModule module) {
        this.module = module;
    }

    public static OneSignalUserIdProviderFactory create(AppModule module) {
        return new OneSignalUserIdProviderFactory(module);
    }

    public static PushIdProvider provideOneSignalUserIdProvider(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideOneSignalUserIdProvider());
    }

    @Override
    public PushIdProvider get() {
        return provideOneSignalUserIdProvider(module);
    }
}
