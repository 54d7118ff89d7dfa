/*
 * Provides SessionTimeoutManager through AppModule.sessionAlarmManager. get() pulls an
 * AlarmManager and a Context from its two providers on every call. It hands them, with the module,
 * to the static sessionAlarmManager method, which builds a new SessionTimeoutManager and throws a
 * NullPointerException if the module returns null.
 */
package com.welsafen.mobile.dependencies.module;

import android.app.AlarmManager;
import android.content.Context;

import com.welsafen.mobile.view.SessionTimeoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class SessionAlarmManagerFactory implements Factory<SessionTimeoutManager> {
  private final AppModule module;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<Context> contextProvider;

  public SessionAlarmManagerFactory(
      AppModule module, Provider<AlarmManager> alarmManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.alarmManagerProvider = alarmManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionTimeoutManager get() {
    // The AlarmManager is resolved before the Context, matching the parameter order of the module
    // method.
    return sessionAlarmManager(module, alarmManagerProvider.get(), contextProvider.get());
  }

  public static SessionAlarmManagerFactory create(
      AppModule module, Provider<AlarmManager> alarmManagerProvider, Provider<Context> contextProvider) {
    return new SessionAlarmManagerFactory(module, alarmManagerProvider, contextProvider);
  }

  public static SessionTimeoutManager sessionAlarmManager(AppModule module, AlarmManager alarmManager,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(module.sessionAlarmManager(alarmManager, appContext));
  }
}
