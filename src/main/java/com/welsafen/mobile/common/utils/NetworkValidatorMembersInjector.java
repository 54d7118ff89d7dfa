/*
 * Dagger members injector that sets the Activity on an existing NetworkValidator. injectMembers
 * asks the provider on every call, while the static injectActivity lets the factory pass a value
 * it already holds.
 */
package com.welsafen.mobile.common.utils;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class NetworkValidatorMembersInjector implements MembersInjector<NetworkValidator> {
    private final Provider<Activity> activityProvider;

    public NetworkValidatorMembersInjector(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static MembersInjector<NetworkValidator> create(Provider<Activity> activityProvider) {
        return new NetworkValidatorMembersInjector(activityProvider);
    }

    public static void injectActivity(NetworkValidator instance, Activity activity) {
        // Assigns the package-private field directly, so this class has to live in
        // NetworkValidator's package.
        instance.activity = activity;
    }

    @Override
    public void injectMembers(NetworkValidator instance) {
        injectActivity(instance, activityProvider.get());
    }
}
