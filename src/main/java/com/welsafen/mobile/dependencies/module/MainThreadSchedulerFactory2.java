/*
 * Dagger factory that supplies an RxJava Scheduler from Rx2Module.provideMainThreadScheduler(),
 * reached through get() or the static helper.
 */
package com.welsafen.mobile.dependencies.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainThreadSchedulerFactory2 implements Factory<Scheduler> {
  private final Rx2Module module;

  public MainThreadSchedulerFactory2(Rx2Module module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainThreadScheduler(module);
  }

  public static MainThreadSchedulerFactory2 create(Rx2Module module) {
    return new MainThreadSchedulerFactory2(module);
  }

  public static Scheduler provideMainThreadScheduler(Rx2Module instance) {
    // The module decides which Scheduler is returned; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMainThreadScheduler());
  }
}
