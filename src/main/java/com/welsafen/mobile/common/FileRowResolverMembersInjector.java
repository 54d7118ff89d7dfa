/*
 * Dagger members injector that writes a Context from its provider into a FileRowResolver's
 * package-visible field.
 */
package com.welsafen.mobile.common;

import android.content.Context;

@dagger.internal.DaggerGenerated
public final class FileRowResolverMembersInjector implements dagger.MembersInjector<FileRowResolver> {
  private final javax.inject.Provider<Context> contextProvider;

  public FileRowResolverMembersInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector<FileRowResolver> create(
      javax.inject.Provider<Context> contextProvider) {
    return new FileRowResolverMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FileRowResolver instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static so the factory can inject a Context it has already fetched without building an
   * injector; it replaces any earlier value.
   */
  public static void injectContext(FileRowResolver instance, Context context) {
    instance.context = context;
  }
}
