package com.welsafen.mobile.login.repo;

import android.content.Context;

/**
 * Sets context on an existing saver, reading the provider again on each injectMembers call.
 */
@dagger.internal.b_2
public final class WorkgroupSessionSaverMembersInjector implements po.b_2<WorkgroupSessionSaver> {
  private final javax.inject.Provider<Context> contextProvider;

  public WorkgroupSessionSaverMembersInjector(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static po.b_2<WorkgroupSessionSaver> create(javax.inject.Provider<Context> contextProvider) {
    return new WorkgroupSessionSaverMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(WorkgroupSessionSaver instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Writes the field directly, so WorkgroupSessionSaver.context must stay non-private.
   */
  public static void injectContext(WorkgroupSessionSaver instance, Context context) {
    instance.context = context;
  }
}
