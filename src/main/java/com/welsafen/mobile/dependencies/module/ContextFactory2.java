/*
 * Provides the Context held by CoreModule, which is the application context captured in its
 * constructor. get() delegates to the static context method, which throws a NullPointerException
 * if the module returns null.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class ContextFactory2 implements Factory<Context> {
  private final CoreModule module;

  public ContextFactory2(CoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static ContextFactory2 create(CoreModule module) {
    return new ContextFactory2(module);
  }

  public static Context context(CoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.context());
  }
}
