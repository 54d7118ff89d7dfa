/*
 * Supplies a LegacyEventsLogger from CoreModule.eventsLogger, which, unlike the no-argument
 * AppModule variant, takes a Context drawn from a Provider. get() resolves the Context each time
 * and passes it to the static eventsLogger, which rejects a null logger with a
 * NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class EventsLoggerWithContextFactory implements Factory<LegacyEventsLogger> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public EventsLoggerWithContextFactory(CoreModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyEventsLogger get() {
    // The Context comes from contextProvider when get() is called, not when the factory is built.
    return eventsLogger(module, contextProvider.get());
  }

  public static EventsLoggerWithContextFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new EventsLoggerWithContextFactory(module, contextProvider);
  }

  public static LegacyEventsLogger eventsLogger(CoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.eventsLogger(context));
  }
}
