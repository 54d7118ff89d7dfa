/*
 * Dagger factory for LegacyEventsLogger. get() asks the module for a logger and throws if the
 * result is null.
 */
package app.autoupload.di2;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class EventsLoggerFactory implements Factory<LegacyEventsLogger> {
    private final AutouploadModule module;

    public EventsLoggerFactory(AutouploadModule module) {
        this.module = module;
    }

    @Override
    public LegacyEventsLogger get() {
        return eventsLogger(this.module);
    }

    public static EventsLoggerFactory create(AutouploadModule module) {
        return new EventsLoggerFactory(module);
    }

    /**
     * The module constructs a new logger from its stored context on each call, so every get()
     * yields a separate instance.
     */
    public static LegacyEventsLogger eventsLogger(AutouploadModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.eventsLogger());
    }
}
