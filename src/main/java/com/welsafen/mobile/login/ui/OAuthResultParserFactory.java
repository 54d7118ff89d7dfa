/*
 * Dagger factory for OAuthResultParser, which takes its Activity and Resources through the
 * constructor. create stores the two providers. Each get call asks both providers for a value and
 * passes them to newInstance, which calls the constructor. Every call therefore yields a separate
 * parser bound to whichever Activity the provider returns at that moment.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OAuthResultParserFactory implements Factory<OAuthResultParser> {
  private final Provider<Activity> activityProvider;

  private final Provider<Resources> resourcesProvider;

  public OAuthResultParserFactory(Provider<Activity> activityProvider,
      Provider<Resources> resourcesProvider) {
    this.activityProvider = activityProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static OAuthResultParserFactory create(Provider<Activity> activityProvider,
      Provider<Resources> resourcesProvider) {
    return new OAuthResultParserFactory(activityProvider, resourcesProvider);
  }

  public static OAuthResultParser newInstance(Activity activity, Resources resources) {
    return new OAuthResultParser(activity, resources);
  }

  @Override
  public OAuthResultParser get() {
    return newInstance(activityProvider.get(), resourcesProvider.get());
  }
}
