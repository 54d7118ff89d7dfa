/*
 * Dagger factory: get() builds a DeeplinkController with its no-argument constructor and sets its
 * Activity field through DeeplinkControllerMembersInjector.injectHasIntent, taking one value from
 * the provider per instance.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class DeeplinkControllerFactory implements Factory<DeeplinkController> {
  private final javax.inject.Provider<Activity> hasIntentProvider;

  public DeeplinkControllerFactory(javax.inject.Provider<Activity> hasIntentProvider) {
    this.hasIntentProvider = hasIntentProvider;
  }

  @Override
  public DeeplinkController get() {
    DeeplinkController instance = newInstance();
    DeeplinkControllerMembersInjector.injectHasIntent(instance, hasIntentProvider.get());
    return instance;
  }

  public static DeeplinkControllerFactory create(javax.inject.Provider<Activity> hasIntentProvider) {
    return new DeeplinkControllerFactory(hasIntentProvider);
  }

  /**
   * Returns an instance whose hasIntent field is still null, so reset would throw until it is
   * injected.
   */
  public static DeeplinkController newInstance() {
    return new DeeplinkController();
  }
}
