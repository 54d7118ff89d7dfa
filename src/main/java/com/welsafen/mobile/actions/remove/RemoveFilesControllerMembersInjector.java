/*
 * Dagger members injector that sets the five default-access dependency fields of an existing
 * RemoveFilesController. injectMembers reads each provider once and passes the value to the
 * matching static setter, and RemoveFilesControllerFactory.get calls those same setters directly
 * after construction. The setters can reach the fields only because they share the controller's
 * package.
 */
package com.welsafen.mobile.actions.remove;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;

import app.terms.model.UserPrefsFacade;

@dagger.internal.DaggerGenerated
public final class RemoveFilesControllerMembersInjector implements dagger.MembersInjector<RemoveFilesController> {
  /**
   * Providers are read only inside injectMembers, so repeated injections ask each provider again
   * every time.
   */
  private final javax.inject.Provider<UserPrefsFacade> userInfoProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<OfflineActionsStarter> offlineActionsStarterProvider;

  public RemoveFilesControllerMembersInjector(javax.inject.Provider<UserPrefsFacade> userInfoProvider,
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
   * Returns the new injector typed as the MembersInjector interface.
   */
  public static dagger.MembersInjector<RemoveFilesController> create(
      javax.inject.Provider<UserPrefsFacade> userInfoProvider, javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<FragmentManager> fragmentManagerProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OfflineActionsStarter> offlineActionsStarterProvider) {
    return new RemoveFilesControllerMembersInjector(userInfoProvider, resourcesProvider, fragmentManagerProvider, contextProvider, offlineActionsStarterProvider);
  }

  /**
   * userInfo is set first and offlineActionsStarter last; fields set before a throwing provider
   * stay assigned.
   */
  @Override
  public void injectMembers(RemoveFilesController instance) {
    injectUserInfo(instance, userInfoProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectFragmentManager(instance, fragmentManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectOfflineActionsStarter(instance, offlineActionsStarterProvider.get());
  }

  /**
   * Each setter is a bare assignment that replaces any previous value; a null argument is stored
   * as it is.
   */
  public static void injectUserInfo(RemoveFilesController instance, UserPrefsFacade userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectResources(RemoveFilesController instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectFragmentManager(RemoveFilesController instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  public static void injectContext(RemoveFilesController instance, Context context) {
    instance.context = context;
  }

  /**
   * Sets the dependency that both removal methods, removeOfflineFilesFromDelete and
   * removeOfflineFilesFromRightBtn, call into.
   */
  public static void injectOfflineActionsStarter(RemoveFilesController instance,
      OfflineActionsStarter offlineActionsStarter) {
    instance.offlineActionsStarter = offlineActionsStarter;
  }
}
