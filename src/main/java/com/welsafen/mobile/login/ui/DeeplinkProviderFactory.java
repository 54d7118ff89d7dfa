/*
 * Dagger factory that builds a DeepLinkResolver from the Activity its provider supplies. create
 * stores the provider once, and each get call asks the provider for an Activity and passes it to
 * newInstance, which constructs a new resolver around it.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeeplinkProviderFactory implements Factory<DeepLinkResolver> {
  private final Provider<Activity> hasIntentProvider;

  public DeeplinkProviderFactory(Provider<Activity> hasIntentProvider) {
    this.hasIntentProvider = hasIntentProvider;
  }

  public static DeeplinkProviderFactory create(Provider<Activity> hasIntentProvider) {
    return new DeeplinkProviderFactory(hasIntentProvider);
  }

  public static DeepLinkResolver newInstance(Activity activity) {
    return new DeepLinkResolver(activity);
  }

  @Override
  public DeepLinkResolver get() {
    return newInstance(hasIntentProvider.get());
  }
}
