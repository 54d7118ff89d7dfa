/*
 * Dagger members injector that assigns the package-private hasIntent field of DeeplinkController
 * from the Activity provider, asking the provider again on each injectMembers call.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;

@dagger.internal.DaggerGenerated
public final class DeeplinkControllerMembersInjector implements dagger.MembersInjector<DeeplinkController> {
  private final javax.inject.Provider<Activity> hasIntentProvider;

  public DeeplinkControllerMembersInjector(javax.inject.Provider<Activity> hasIntentProvider) {
    this.hasIntentProvider = hasIntentProvider;
  }

  public static dagger.MembersInjector<DeeplinkController> create(javax.inject.Provider<Activity> hasIntentProvider) {
    return new DeeplinkControllerMembersInjector(hasIntentProvider);
  }

  @Override
  public void injectMembers(DeeplinkController instance) {
    injectHasIntent(instance, hasIntentProvider.get());
  }

  /**
   * Static so the factory can call it directly; the direct field write works only because both
   * classes share a package.
   */
  public static void injectHasIntent(DeeplinkController instance, Activity hasIntent) {
    instance.hasIntent = hasIntent;
  }
}
