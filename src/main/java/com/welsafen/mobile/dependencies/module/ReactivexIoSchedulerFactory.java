/*
 * Supplies the io.reactivex.Scheduler that Rx2Module.provideIoScheduler returns, with no inputs.
 * The module is called on each get() with no caching here, and a null result raises a
 * NullPointerException instead of reaching callers.
 */
package com.welsafen.mobile.dependencies.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

@DaggerGenerated
public final class ReactivexIoSchedulerFactory implements Factory<Scheduler> {
  private final Rx2Module module;

  public ReactivexIoSchedulerFactory(Rx2Module module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static ReactivexIoSchedulerFactory create(Rx2Module module) {
    return new ReactivexIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(Rx2Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
