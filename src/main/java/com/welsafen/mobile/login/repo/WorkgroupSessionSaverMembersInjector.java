/*
 * Dagger members injector that assigns the package-private context field of WorkgroupSessionSaver,
 * drawing a value from the provider each time injectMembers runs.
 */
package com.welsafen.mobile.login.repo;

import android.content.Context;

@dagger.internal.DaggerGenerated
public final class WorkgroupSessionSaverMembersInjector implements dagger.MembersInjector<WorkgroupSessionSaver> {
  private final javax.inject.Provider<Context> contextProvider;

  public WorkgroupSessionSaverMembersInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector<WorkgroupSessionSaver> create(javax.inject.Provider<Context> contextProvider) {
    return new WorkgroupSessionSaverMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(WorkgroupSessionSaver instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static so the factory can reuse it without building an injector; assigning the package-private
   * field requires this class to stay in the same package.
   */
  public static void injectContext(WorkgroupSessionSaver instance, Context context) {
    instance.context = context;
  }
}
