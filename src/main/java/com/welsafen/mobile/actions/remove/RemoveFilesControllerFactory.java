package com.welsafen.mobile.actions.remove;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;

import dagger.internal.Factory;
import app.terms.model.UserPrefsFacade;

/**
 * Builds a RemoveFilesController and assigns its five package-private fields through
 * RemoveFilesControllerMembersInjector.
 */
@dagger.internal.b_2
public final class RemoveFilesControllerFactory implements Factory<RemoveFilesController> {
  private final rq.a_2<UserPrefsFacade> userInfoProvider;

  private final rq.a_2<Resources> resourcesProvider;

  private final rq.a_2<FragmentManager> fragmentManagerProvider;

  private final rq.a_2<Context> contextProvider;

  private final rq.a_2<OfflineActionsStarter> offlineActionsStarterProvider;

  public RemoveFilesControllerFactory(rq.a_2<UserPrefsFacade> userInfoProvider,
      rq.a_2<Resources> resourcesProvider, rq.a_2<FragmentManager> fragmentManagerProvider,
      rq.a_2<Context> contextProvider,
      rq.a_2<OfflineActionsStarter> offlineActionsStarterProvider) {
    this.userInfoProvider = userInfoProvider;
    this.resourcesProvider = resourcesProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.contextProvider = contextProvider;
    this.offlineActionsStarterProvider = offlineActionsStarterProvider;
  }

  @Override
  public RemoveFilesController get() {
    RemoveFilesController instance = newInstance();
    RemoveFilesControllerMembersInjector.injectUserInfo(instance, userInfoProvider.get());
    RemoveFilesControllerMembersInjector.injectResources(instance, resourcesProvider.get());
    RemoveFilesControllerMembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
    RemoveFilesControllerMembersInjector.injectContext(instance, contextProvider.get());
    RemoveFilesControllerMembersInjector.injectOfflineActionsStarter(instance, offlineActionsStarterProvider.get());
    return instance;
  }

  /**
   * Only stores the sources; nothing is obtained until get().
   */
  public static RemoveFilesControllerFactory create(rq.a_2<UserPrefsFacade> userInfoProvider,
      rq.a_2<Resources> resourcesProvider, rq.a_2<FragmentManager> fragmentManagerProvider,
      rq.a_2<Context> contextProvider,
      rq.a_2<OfflineActionsStarter> offlineActionsStarterProvider) {
    return new RemoveFilesControllerFactory(userInfoProvider, resourcesProvider, fragmentManagerProvider, contextProvider, offlineActionsStarterProvider);
  }

  /**
   * Every field is null here. Calling onDeleteSelected on this bare instance can throw once
   * userInfo is read.
   */
  public static RemoveFilesController newInstance() {
    return new RemoveFilesController();
  }
}
