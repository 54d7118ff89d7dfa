/*
 * Assigns the Activity field of an existing UniversalPreviewIntentParser. injectHasIntent sets it
 * from a given value, and the factory uses it too. injectMembers asks the stored provider for a
 * value each time it runs and passes that value to injectHasIntent.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
public final class UniversalPreviewIntentParserMembersInjector implements MembersInjector<UniversalPreviewIntentParser> {
  private final Provider<Activity> hasIntentProvider;

  public UniversalPreviewIntentParserMembersInjector(Provider<Activity> hasIntentProvider) {
    this.hasIntentProvider = hasIntentProvider;
  }

  public static MembersInjector<UniversalPreviewIntentParser> create(
      Provider<Activity> hasIntentProvider) {
    return new UniversalPreviewIntentParserMembersInjector(hasIntentProvider);
  }

  /**
   * Writes the package-private field directly, so this injector must stay in the parser's package.
   */
  public static void injectHasIntent(UniversalPreviewIntentParser instance, Activity hasIntent) {
    instance.hasIntent = hasIntent;
  }

  @Override
  public void injectMembers(UniversalPreviewIntentParser instance) {
    injectHasIntent(instance, hasIntentProvider.get());
  }
}
