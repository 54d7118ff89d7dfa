/*
 * Dagger factory for NetworkValidator. Each get() builds a fresh instance, then field-injects the
 * Activity taken from the provider.
 */
package com.welsafen.mobile.common.utils;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class NetworkValidatorFactory implements Factory<NetworkValidator> {
    private final Provider<Activity> activityProvider;

    public NetworkValidatorFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static NetworkValidatorFactory create(Provider<Activity> activityProvider) {
        return new NetworkValidatorFactory(activityProvider);
    }

    public static NetworkValidator newInstance() {
        return new NetworkValidator();
    }

    @Override
    public NetworkValidator get() {
        NetworkValidator instance = newInstance();
        // Must follow construction, because the no-argument constructor leaves activity unset.
        NetworkValidatorMembersInjector.injectActivity(instance, activityProvider.get());
        return instance;
    }
}
