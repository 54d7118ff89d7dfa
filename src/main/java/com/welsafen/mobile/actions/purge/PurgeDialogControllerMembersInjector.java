/*
 * Dagger members injector that fills the package-level fields of an already created
 * PurgeDialogController. injectMembers pulls one value from each of the six providers and hands it
 * to the matching static setter. The same static setters are called directly by
 * PurgeDialogControllerFactory.get, so both injection paths assign the fields the same way. The
 * setters can write the fields only because the injector shares the controller's package and the
 * fields have default access.
 */
package com.welsafen.mobile.actions.purge;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.offline.OfflineListingViewModel;

@dagger.internal.DaggerGenerated
public final class PurgeDialogControllerMembersInjector implements dagger.MembersInjector<PurgeDialogController> {
  /**
   * Providers are stored here and read only when injectMembers runs, so each injection gets
   * whatever value the provider returns at that moment.
   */
  private final javax.inject.Provider<LegacyEventsLogger> eventsLoggerProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<OfflineListingViewModel> offlineListingViewModelProvider;

  private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;

  private final javax.inject.Provider<OfflineActionsStarter> offlineActionsStarterProvider;

  public PurgeDialogControllerMembersInjector(javax.inject.Provider<LegacyEventsLogger> eventsLoggerProvider,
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
   * Returns the new injector typed as the MembersInjector interface rather than the concrete
   * class.
   */
  public static dagger.MembersInjector<PurgeDialogController> create(
      javax.inject.Provider<LegacyEventsLogger> eventsLoggerProvider, javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OfflineListingViewModel> offlineListingViewModelProvider,
      javax.inject.Provider<FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<OfflineActionsStarter> offlineActionsStarterProvider) {
    return new PurgeDialogControllerMembersInjector(eventsLoggerProvider, resourcesProvider, contextProvider, offlineListingViewModelProvider, fragmentManagerProvider, offlineActionsStarterProvider);
  }

  /**
   * Fields are set one by one in declaration order; if a provider throws midway, the fields set
   * before it stay assigned and the rest keep their old values.
   */
  @Override
  public void injectMembers(PurgeDialogController instance) {
    injectEventsLogger(instance, eventsLoggerProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectContext(instance, contextProvider.get());
    injectOfflineListingViewModel(instance, offlineListingViewModelProvider.get());
    injectFragmentManager(instance, fragmentManagerProvider.get());
    injectOfflineActionsStarter(instance, offlineActionsStarterProvider.get());
  }

  /**
   * Each static setter is a plain assignment that overwrites any earlier value with no null check,
   * so a null argument leaves the field null.
   */
  public static void injectEventsLogger(PurgeDialogController instance,
      LegacyEventsLogger eventsLogger) {
    instance.eventsLogger = eventsLogger;
  }

  public static void injectResources(PurgeDialogController instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectContext(PurgeDialogController instance, Context context) {
    instance.context = context;
  }

  public static void injectOfflineListingViewModel(PurgeDialogController instance,
      OfflineListingViewModel offlineListingViewModel) {
    instance.offlineListingViewModel = offlineListingViewModel;
  }

  public static void injectFragmentManager(PurgeDialogController instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  /**
   * In injectMembers this setter runs last, and once it has run every field the controller's
   * dialog methods read has been assigned.
   */
  public static void injectOfflineActionsStarter(PurgeDialogController instance,
      OfflineActionsStarter offlineActionsStarter) {
    instance.offlineActionsStarter = offlineActionsStarter;
  }
}
