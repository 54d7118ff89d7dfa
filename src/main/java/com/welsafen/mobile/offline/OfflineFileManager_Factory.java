/*
 * Builds OfflineFileManager objects for Dagger: get makes a new instance on every call and sets
 * its context from the provider before returning it.
 */
package com.welsafen.mobile.offline;

import android.content.Context;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class OfflineFileManager_Factory implements Factory<OfflineFileManager> {
  private final javax.inject.Provider<Context> contextProvider;

  public OfflineFileManager_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static OfflineFileManager_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new OfflineFileManager_Factory(contextProvider);
  }

  @Override
  public OfflineFileManager get() {
    OfflineFileManager instance = newInstance();
    // The no-argument constructor leaves context null, so this step must run before the manager is
    // used; it reuses the members injector's static setter.
    OfflineFileManager_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Proxies {@link OfflineFileManager#OfflineFileManager()}.
   */
  public static OfflineFileManager newInstance() {
    return new OfflineFileManager();
  }
}
