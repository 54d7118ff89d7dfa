/*
 * Supplies a LegacyEventsLogger from AppModule.eventsLogger with no inputs, calling the module on
 * every get() and caching nothing. The static eventsLogger can be called without a factory object,
 * and it throws a NullPointerException if the module returns null.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class EventsLoggerFactory implements Factory<LegacyEventsLogger> {
  private final AppModule module;

  public EventsLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LegacyEventsLogger get() {
    return eventsLogger(module);
  }

  public static EventsLoggerFactory create(AppModule module) {
    return new EventsLoggerFactory(module);
  }

  public static LegacyEventsLogger eventsLogger(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.eventsLogger());
  }
}
