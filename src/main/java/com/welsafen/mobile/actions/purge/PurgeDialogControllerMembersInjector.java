package com.welsafen.mobile.actions.purge;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.offline.OfflineListingViewModel;

/**
 * Assigns the six package-private fields of PurgeDialogController directly, so it must stay in the
 * same package.
 */
@dagger.internal.b_2
public final class PurgeDialogControllerMembersInjector implements po.b_2<PurgeDialogController> {
  private final rq.a_2<LegacyEventsLogger> eventsLoggerProvider;

  private final rq.a_2<Resources> resourcesProvider;

  private final rq.a_2<Context> contextProvider;

  private final rq.a_2<OfflineListingViewModel> offlineListingViewModelProvider;

  private final rq.a_2<FragmentManager> fragmentManagerProvider;

  private final rq.a_2<OfflineActionsStarter> offlineActionsStarterProvider;

  public PurgeDialogControllerMembersInjector(rq.a_2<LegacyEventsLogger> eventsLoggerProvider,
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

  /**
   * Only captures the sources; get() on them runs in injectMembers.
   */
  public static po.b_2<PurgeDialogController> create(
      rq.a_2<LegacyEventsLogger> eventsLoggerProvider, rq.a_2<Resources> resourcesProvider,
      rq.a_2<Context> contextProvider,
      rq.a_2<OfflineListingViewModel> offlineListingViewModelProvider,
      rq.a_2<FragmentManager> fragmentManagerProvider,
      rq.a_2<OfflineActionsStarter> offlineActionsStarterProvider) {
    return new PurgeDialogControllerMembersInjector(eventsLoggerProvider, resourcesProvider, contextProvider, offlineListingViewModelProvider, fragmentManagerProvider, offlineActionsStarterProvider);
  }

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
   * Each static setter is a single assignment with no null check, so a null argument leaves the
   * field null.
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

  public static void injectOfflineActionsStarter(PurgeDialogController instance,
      OfflineActionsStarter offlineActionsStarter) {
    instance.offlineActionsStarter = offlineActionsStarter;
  }
}
