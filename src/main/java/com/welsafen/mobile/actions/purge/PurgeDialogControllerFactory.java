/*
 * Dagger factory that builds PurgeDialogController by field injection, because the controller has
 * only a no-argument constructor. It holds one provider per dependency and, on each get call,
 * creates a fresh controller and fills its six fields through the static setters of
 * PurgeDialogControllerMembersInjector. Nothing is cached, so two get calls return two separate
 * controllers, each filled with values newly taken from the providers.
 */
package com.welsafen.mobile.actions.purge;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.offline.OfflineListingViewModel;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class PurgeDialogControllerFactory implements Factory<PurgeDialogController> {
  /**
   * One provider per injected field of the controller; each is read only inside get, never at
   * construction.
   */
  private final javax.inject.Provider<LegacyEventsLogger> eventsLoggerProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<OfflineListingViewModel> offlineListingViewModelProvider;

  private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;

  private final javax.inject.Provider<OfflineActionsStarter> offlineActionsStarterProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does not create any
   * dependency.
   */
  public PurgeDialogControllerFactory(javax.inject.Provider<LegacyEventsLogger> eventsLoggerProvider,
      javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OfflineListingViewModel> offlineListingViewModelProvider,
      javax.inject.Provider<FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<OfflineActionsStarter> offlineActionsStarterProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.offlineListingViewModelProvider = offlineListingViewModelProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.offlineActionsStarterProvider = offlineActionsStarterProvider;
  }

  /**
   * Each call makes a new controller and asks every provider for a value, in the same field order
   * the injector uses; if a provider throws, the partly filled controller is never returned and
   * the exception propagates.
   */
  @Override
  public PurgeDialogController get() {
    PurgeDialogController instance = newInstance();
    PurgeDialogControllerMembersInjector.injectEventsLogger(instance, eventsLoggerProvider.get());
    PurgeDialogControllerMembersInjector.injectResources(instance, resourcesProvider.get());
    PurgeDialogControllerMembersInjector.injectContext(instance, contextProvider.get());
    PurgeDialogControllerMembersInjector.injectOfflineListingViewModel(instance, offlineListingViewModelProvider.get());
    PurgeDialogControllerMembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
    PurgeDialogControllerMembersInjector.injectOfflineActionsStarter(instance, offlineActionsStarterProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to the constructor, taking the providers in the same order.
   */
  public static PurgeDialogControllerFactory create(
      javax.inject.Provider<LegacyEventsLogger> eventsLoggerProvider, javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OfflineListingViewModel> offlineListingViewModelProvider,
      javax.inject.Provider<FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<OfflineActionsStarter> offlineActionsStarterProvider) {
    return new PurgeDialogControllerFactory(eventsLoggerProvider, resourcesProvider, contextProvider, offlineListingViewModelProvider, fragmentManagerProvider, offlineActionsStarterProvider);
  }

  /**
   * Returns a controller whose fields are all still null; it must be injected before any dialog
   * method runs, as get does.
   */
  public static PurgeDialogController newInstance() {
    return new PurgeDialogController();
  }
}
