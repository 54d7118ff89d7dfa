/*
 * Dagger factory that exposes the Context returned by AppModule.provideContext(). get() delegates
 * to the static provideContext helper, which can also be called directly with a module.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextFactory3 implements Factory<Context> {
  private final AppModule module;

  public ContextFactory3(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory3 create(AppModule module) {
    return new ContextFactory3(module);
  }

  public static Context provideContext(AppModule instance) {
    // Throws NullPointerException if the module yields a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
