/*
 * Supplies an RxJava 2 Scheduler (io.reactivex.Scheduler) from Rx2Module.provideCachedScheduler
 * with no inputs; this type is distinct from the rx.Scheduler that the Rx1Module factories return.
 * Each get() calls the module and rejects a null with a NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

@DaggerGenerated
public final class ReactivexCachedSchedulerFactory implements Factory<Scheduler> {
  private final Rx2Module module;

  public ReactivexCachedSchedulerFactory(Rx2Module module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideCachedScheduler(module);
  }

  public static ReactivexCachedSchedulerFactory create(Rx2Module module) {
    return new ReactivexCachedSchedulerFactory(module);
  }

  public static Scheduler provideCachedScheduler(Rx2Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCachedScheduler());
  }
}
