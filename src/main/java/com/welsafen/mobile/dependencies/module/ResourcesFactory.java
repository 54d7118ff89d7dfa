/*
 * Derives Android Resources from a Context through CoreModule.resources; the Context comes from a
 * Provider resolved on every get(). Its output is one of the inputs DomainInfoRepositoryFactory
 * requires. The static resources method calls the module and throws a NullPointerException if the
 * module returns null.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class ResourcesFactory implements Factory<Resources> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public ResourcesFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return resources(module, contextProvider.get());
  }

  public static ResourcesFactory create(CoreModule module, Provider<Context> contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  public static Resources resources(CoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.resources(context));
  }
}
