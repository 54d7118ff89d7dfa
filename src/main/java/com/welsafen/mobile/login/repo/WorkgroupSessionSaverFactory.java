/*
 * Dagger factory: get() builds a WorkgroupSessionSaver with its no-argument constructor and then
 * sets its context through WorkgroupSessionSaverMembersInjector.injectContext, calling the
 * provider once per instance.
 */
package com.welsafen.mobile.login.repo;

import android.content.Context;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class WorkgroupSessionSaverFactory implements Factory<WorkgroupSessionSaver> {
  private final javax.inject.Provider<Context> contextProvider;

  public WorkgroupSessionSaverFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkgroupSessionSaver get() {
    WorkgroupSessionSaver instance = newInstance();
    WorkgroupSessionSaverMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static WorkgroupSessionSaverFactory create(javax.inject.Provider<Context> contextProvider) {
    return new WorkgroupSessionSaverFactory(contextProvider);
  }

  /**
   * Returns an instance whose context is still null; it must be injected before sync is called.
   */
  public static WorkgroupSessionSaver newInstance() {
    return new WorkgroupSessionSaver();
  }
}
