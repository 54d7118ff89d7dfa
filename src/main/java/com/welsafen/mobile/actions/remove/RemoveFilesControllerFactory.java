/*
 * Dagger factory for RemoveFilesController, which is built with its no-argument constructor and
 * then filled by field injection. get creates a new controller on every call and sets its five
 * fields through the static setters of RemoveFilesControllerMembersInjector, taking a fresh value
 * from each provider. The constructor's parameter order differs from the order of the controller's
 * fields, so create and the constructor must be called with the userInfo provider first.
 */
package com.welsafen.mobile.actions.remove;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;

import dagger.internal.Factory;
import app.terms.model.UserPrefsFacade;

@dagger.internal.DaggerGenerated
public final class RemoveFilesControllerFactory implements Factory<RemoveFilesController> {
  /**
   * Providers are held unread until get runs, so building the factory creates no dependency.
   */
  private final javax.inject.Provider<UserPrefsFacade> userInfoProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<OfflineActionsStarter> offlineActionsStarterProvider;

  public RemoveFilesControllerFactory(javax.inject.Provider<UserPrefsFacade> userInfoProvider,
      javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OfflineActionsStarter> offlineActionsStarterProvider) {
    this.userInfoProvider = userInfoProvider;
    this.resourcesProvider = resourcesProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.contextProvider = contextProvider;
    this.offlineActionsStarterProvider = offlineActionsStarterProvider;
  }

  /**
   * Injection order here matches injectMembers in the injector; if a provider throws, the new
   * controller is never returned.
   */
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

  public static RemoveFilesControllerFactory create(javax.inject.Provider<UserPrefsFacade> userInfoProvider,
      javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OfflineActionsStarter> offlineActionsStarterProvider) {
    return new RemoveFilesControllerFactory(userInfoProvider, resourcesProvider, fragmentManagerProvider, contextProvider, offlineActionsStarterProvider);
  }

  /**
   * The returned controller has all five fields null and cannot show dialogs or remove files until
   * they are injected.
   */
  public static RemoveFilesController newInstance() {
    return new RemoveFilesController();
  }
}
