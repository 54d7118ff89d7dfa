/*
 * Supplies the rx.Scheduler returned by Rx1Module.provideIoScheduler, with no inputs; the method
 * of the same name on Rx2Module backs ReactivexIoSchedulerFactory. Each get() calls the module
 * again without caching, and a null result throws a NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Scheduler;

@DaggerGenerated
public final class RxIoSchedulerFactory implements Factory<Scheduler> {
  private final Rx1Module module;

  public RxIoSchedulerFactory(Rx1Module module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static RxIoSchedulerFactory create(Rx1Module module) {
    return new RxIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(Rx1Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
