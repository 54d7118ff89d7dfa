/*
 * Dagger factory that builds a FileRowResolver with its no-argument constructor, then assigns its
 * Context field through the members injector.
 */
package com.welsafen.mobile.common;

import android.content.Context;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class FileRowResolverFactory implements Factory<FileRowResolver> {
  private final javax.inject.Provider<Context> contextProvider;

  public FileRowResolverFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileRowResolver get() {
    // Injection has to follow construction because the resolver takes its Context through a field,
    // not a constructor parameter; each call returns a fresh instance.
    FileRowResolver instance = newInstance();
    FileRowResolverMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static FileRowResolverFactory create(javax.inject.Provider<Context> contextProvider) {
    return new FileRowResolverFactory(contextProvider);
  }

  public static FileRowResolver newInstance() {
    return new FileRowResolver();
  }
}
