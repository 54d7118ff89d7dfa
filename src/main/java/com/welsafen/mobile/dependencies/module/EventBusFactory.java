/*
 * Supplies the greenrobot EventBus returned by CoreModule.eventBus, with no inputs. get() calls
 * the module each time and keeps no copy, so whether callers share one bus depends on the module
 * method. A null return raises a NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;

@DaggerGenerated
public final class EventBusFactory implements Factory<EventBus> {
  private final CoreModule module;

  public EventBusFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return eventBus(module);
  }

  public static EventBusFactory create(CoreModule module) {
    return new EventBusFactory(module);
  }

  public static EventBus eventBus(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.eventBus());
  }
}
