/*
 * Supplies a SchedulerProvider from AppModule's schedulingFactory method. get() forwards to the
 * static helper of that name, which hands back the module's result or throws NullPointerException
 * when the module returns null.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.common.repo.SchedulerProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SchedulingFactoryFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  public SchedulingFactoryFactory(AppModule module) {
    this.module = module;
  }

  public static SchedulingFactoryFactory create(AppModule module) {
    return new SchedulingFactoryFactory(module);
  }

  public static SchedulerProvider schedulingFactory(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.schedulingFactory());
  }

  @Override
  public SchedulerProvider get() {
    // No copy is held, so each call reaches the module.
    return schedulingFactory(module);
  }
}
