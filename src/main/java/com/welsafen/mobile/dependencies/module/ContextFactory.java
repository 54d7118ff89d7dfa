/*
 * Dagger factory exposing AppServicesModule.context() as the Context binding. It calls the module
 * on every get() and throws through checkNotNullFromProvides if the result is null.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ContextFactory implements Factory<Context> {
  private final AppServicesModule module;

  public ContextFactory(AppServicesModule module) {
    this.module = module;
  }

  public static Context context(AppServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.context());
  }

  public static ContextFactory create(AppServicesModule module) {
    return new ContextFactory(module);
  }

  @Override
  public Context get() {
    return context(module);
  }
}
