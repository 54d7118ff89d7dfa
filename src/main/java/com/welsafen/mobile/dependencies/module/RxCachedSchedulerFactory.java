/*
 * Supplies the rx.Scheduler (RxJava 1) that Rx1Module.provideCachedScheduler returns, with no
 * inputs; the RxJava 2 counterpart is ReactivexCachedSchedulerFactory. Each get() calls the module
 * again, and a null return raises a NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Scheduler;

@DaggerGenerated
public final class RxCachedSchedulerFactory implements Factory<Scheduler> {
  private final Rx1Module module;

  public RxCachedSchedulerFactory(Rx1Module module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideCachedScheduler(module);
  }

  public static RxCachedSchedulerFactory create(Rx1Module module) {
    return new RxCachedSchedulerFactory(module);
  }

  public static Scheduler provideCachedScheduler(Rx1Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCachedScheduler());
  }
}
