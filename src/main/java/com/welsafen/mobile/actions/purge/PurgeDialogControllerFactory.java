package com.welsafen.mobile.actions.purge;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.offline.OfflineListingViewModel;

import dagger.internal.Factory;

/**
 * Creates a PurgeDialogController and fills its package-private fields one by one, in the same
 * order as PurgeDialogControllerMembersInjector.injectMembers.
 */
@dagger.internal.b_2
public final class PurgeDialogControllerFactory implements Factory<PurgeDialogController> {
  private final rq.a_2<LegacyEventsLogger> eventsLoggerProvider;

  private final rq.a_2<Resources> resourcesProvider;

  private final rq.a_2<Context> contextProvider;

  private final rq.a_2<OfflineListingViewModel> offlineListingViewModelProvider;

  private final rq.a_2<FragmentManager> fragmentManagerProvider;

  private final rq.a_2<OfflineActionsStarter> offlineActionsStarterProvider;

  public PurgeDialogControllerFactory(rq.a_2<LegacyEventsLogger> eventsLoggerProvider,
      rq.a_2<Resources> resourcesProvider, rq.a_2<Context> contextProvider,
      rq.a_2<OfflineListingViewModel> offlineListingViewModelProvider,
      rq.a_2<FragmentManager> fragmentManagerProvider,
      rq.a_2<OfflineActionsStarter> offlineActionsStarterProvider) {
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.offlineListingViewModelProvider = offlineListingViewModelProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.offlineActionsStarterProvider = offlineActionsStarterProvider;
  }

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
   * Only stores the sources; nothing is obtained until get().
   */
  public static PurgeDialogControllerFactory create(
      rq.a_2<LegacyEventsLogger> eventsLoggerProvider, rq.a_2<Resources> resourcesProvider,
      rq.a_2<Context> contextProvider,
      rq.a_2<OfflineListingViewModel> offlineListingViewModelProvider,
      rq.a_2<FragmentManager> fragmentManagerProvider,
      rq.a_2<OfflineActionsStarter> offlineActionsStarterProvider) {
    return new PurgeDialogControllerFactory(eventsLoggerProvider, resourcesProvider, contextProvider, offlineListingViewModelProvider, fragmentManagerProvider, offlineActionsStarterProvider);
  }

  /**
   * Returns a controller with every field null. It is usable only after the six inject calls.
   */
  public static PurgeDialogController newInstance() {
    return new PurgeDialogController();
  }
}
