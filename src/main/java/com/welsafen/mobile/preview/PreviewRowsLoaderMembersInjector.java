/*
 * Dagger member injector for PreviewRowsLoader. It writes its package-visible service and context
 * fields from two providers. injectMembers asks each provider for a value on every call and sets
 * service first, then context.
 */
package com.welsafen.mobile.preview;

import android.content.Context;

import com.welsafen.mobile.api.services.FileService;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviewRowsLoaderMembersInjector implements MembersInjector<PreviewRowsLoader> {
  private final Provider<FileService> serviceProvider;

  private final Provider<Context> contextProvider;

  public PreviewRowsLoaderMembersInjector(Provider<FileService> serviceProvider,
      Provider<Context> contextProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }

  // A static factory that keeps the generated component code independent of the constructor.
  public static MembersInjector<PreviewRowsLoader> create(
      Provider<FileService> serviceProvider, Provider<Context> contextProvider) {
    return new PreviewRowsLoaderMembersInjector(serviceProvider, contextProvider);
  }

  @Override
  public void injectMembers(PreviewRowsLoader instance) {
    injectService(instance, serviceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  // The setters are static, so generated code can inject a single field without building an
  // injector.
  public static void injectService(PreviewRowsLoader instance, FileService service) {
    instance.service = service;
  }

  public static void injectContext(PreviewRowsLoader instance, Context context) {
    instance.context = context;
  }
}
