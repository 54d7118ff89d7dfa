/*
 * Dagger factory that supplies a SchedulerProvider from AuthModule.schedulingFactory(), with get()
 * forwarding to the static schedulingFactory helper.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.common.repo.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchedulingFactoryProvider implements Factory<SchedulerProvider> {
  private final AuthModule module;

  public SchedulingFactoryProvider(AuthModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return schedulingFactory(module);
  }

  public static SchedulingFactoryProvider create(AuthModule module) {
    return new SchedulingFactoryProvider(module);
  }

  public static SchedulerProvider schedulingFactory(AuthModule instance) {
    // Each call asks the module again, because the factory keeps no instance. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.schedulingFactory());
  }
}
