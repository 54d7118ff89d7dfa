/*
 * Dagger factory for UniversalPreviewIntentParser, which is built with its no-argument constructor
 * and gets its Activity through field injection. get constructs the instance with newInstance and
 * sets the field with UniversalPreviewIntentParserMembersInjector.injectHasIntent. Every returned
 * parser therefore already holds an Activity to read the intent from.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UniversalPreviewIntentParserFactory implements Factory<UniversalPreviewIntentParser> {
  private final Provider<Activity> hasIntentProvider;

  public UniversalPreviewIntentParserFactory(Provider<Activity> hasIntentProvider) {
    this.hasIntentProvider = hasIntentProvider;
  }

  public static UniversalPreviewIntentParserFactory create(Provider<Activity> hasIntentProvider) {
    return new UniversalPreviewIntentParserFactory(hasIntentProvider);
  }

  public static UniversalPreviewIntentParser newInstance() {
    return new UniversalPreviewIntentParser();
  }

  @Override
  public UniversalPreviewIntentParser get() {
    UniversalPreviewIntentParser instance = newInstance();
    UniversalPreviewIntentParserMembersInjector.injectHasIntent(instance, hasIntentProvider.get());
    return instance;
  }
}
