/*
 * Supplies an RxJava 1 Scheduler (rx.Scheduler) from Rx1Module.provideMainThreadScheduler, with no
 * inputs. Each get() calls the module again, keeps no copy, and raises a NullPointerException if
 * the module returns null.
 */
package com.welsafen.mobile.dependencies.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rx.Scheduler;

@DaggerGenerated
public final class MainThreadSchedulerFactory implements Factory<Scheduler> {
  private final Rx1Module module;

  public MainThreadSchedulerFactory(Rx1Module module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainThreadScheduler(module);
  }

  public static MainThreadSchedulerFactory create(Rx1Module module) {
    return new MainThreadSchedulerFactory(module);
  }

  public static Scheduler provideMainThreadScheduler(Rx1Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainThreadScheduler());
  }
}
