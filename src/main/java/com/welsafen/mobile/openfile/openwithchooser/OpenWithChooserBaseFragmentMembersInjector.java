/*
 * Dagger-generated member injector for OpenWithChooserBaseFragment: it holds four providers and,
 * on each injectMembers call, takes one value from each and assigns it straight onto the
 * fragment's fields. The static inject methods do the actual writes, so they can also be called
 * alone to set a single field. The two Scheduler providers share a type, so only their position in
 * the constructor and in create tells the main scheduler from the io one.
 */
package com.welsafen.mobile.openfile.openwithchooser;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Scheduler;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModelProvider;

@dagger.internal.DaggerGenerated
public final class OpenWithChooserBaseFragmentMembersInjector implements MembersInjector<OpenWithChooserBaseFragment> {
    private final Provider<OpenWithChooserViewModelProvider> openWithChooserViewModelsProvider;

    private final Provider<LegacyEventsLogger> eventsLoggerProvider;

    private final Provider<Scheduler> mainSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    /**
     * Argument order matters here: the third provider feeds mainScheduler and the fourth feeds
     * ioScheduler, and passing them the other way round still compiles.
     */
    public OpenWithChooserBaseFragmentMembersInjector(
            Provider<OpenWithChooserViewModelProvider> openWithChooserViewModelsProvider,
            Provider<LegacyEventsLogger> eventsLoggerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider
    ) {
        this.openWithChooserViewModelsProvider = openWithChooserViewModelsProvider;
        this.eventsLoggerProvider = eventsLoggerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    public static MembersInjector<OpenWithChooserBaseFragment> create(
            Provider<OpenWithChooserViewModelProvider> openWithChooserViewModelsProvider,
            Provider<LegacyEventsLogger> eventsLoggerProvider,
            Provider<Scheduler> mainSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider
    ) {
        return new OpenWithChooserBaseFragmentMembersInjector(openWithChooserViewModelsProvider, eventsLoggerProvider, mainSchedulerProvider, ioSchedulerProvider);
    }

    /**
     * Calls get() on each provider anew for every fragment instance, so each field gets whatever
     * scope its binding gives; the order is view models, logger, main scheduler, io scheduler.
     */
    @Override
    public void injectMembers(OpenWithChooserBaseFragment instance) {
        injectOpenWithChooserViewModelsProvider(instance, openWithChooserViewModelsProvider.get());
        injectEventsLogger(instance, eventsLoggerProvider.get());
        injectMainScheduler(instance, mainSchedulerProvider.get());
        injectIoScheduler(instance, ioSchedulerProvider.get());
    }

    public static void injectOpenWithChooserViewModelsProvider(
            OpenWithChooserBaseFragment instance, OpenWithChooserViewModelProvider openWithChooserViewModelsProvider
    ) {
        // Writes the field directly, which needs the fragment's field to be reachable from this
        // package rather than private.
        instance.openWithChooserViewModelsProvider = openWithChooserViewModelsProvider;
    }

    public static void injectEventsLogger(
            OpenWithChooserBaseFragment instance, LegacyEventsLogger eventsLogger
    ) {
        instance.eventsLogger = eventsLogger;
    }

    public static void injectMainScheduler(OpenWithChooserBaseFragment instance, Scheduler mainScheduler) {
        instance.mainScheduler = mainScheduler;
    }

    public static void injectIoScheduler(OpenWithChooserBaseFragment instance, Scheduler ioScheduler) {
        instance.ioScheduler = ioScheduler;
    }
}
