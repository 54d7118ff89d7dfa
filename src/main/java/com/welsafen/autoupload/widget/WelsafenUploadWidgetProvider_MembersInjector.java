/*
 * Copies an AutoUploadRepository and a Context from their providers into the package-visible
 * fields of a WelsafenUploadWidgetProvider. injectMembers calls get() on each provider once per
 * injection and assigns the values through the static inject methods, which can also be used on
 * their own.
 */
package com.welsafen.autoupload.widget;

import android.content.Context;

import app.autoupload.AutoUploadRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class WelsafenUploadWidgetProvider_MembersInjector implements MembersInjector<WelsafenUploadWidgetProvider> {
  private final Provider<AutoUploadRepository> autouploadDataProvider;

  private final Provider<Context> contextProvider;

  public WelsafenUploadWidgetProvider_MembersInjector(
      Provider<AutoUploadRepository> autouploadDataProvider, Provider<Context> contextProvider) {
    this.autouploadDataProvider = autouploadDataProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<WelsafenUploadWidgetProvider> create(
      Provider<AutoUploadRepository> autouploadDataProvider, Provider<Context> contextProvider) {
    return new WelsafenUploadWidgetProvider_MembersInjector(autouploadDataProvider, contextProvider);
  }

  @Override
  public void injectMembers(WelsafenUploadWidgetProvider instance) {
    // The repository is set before the context, so a provider that throws leaves the context
    // unset.
    injectAutouploadDataProvider(instance, autouploadDataProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectAutouploadDataProvider(WelsafenUploadWidgetProvider instance,
      AutoUploadRepository autouploadDataProvider) {
    instance.autouploadDataProvider = autouploadDataProvider;
  }

  public static void injectContext(WelsafenUploadWidgetProvider instance, Context context) {
    instance.context = context;
  }
}
