/*
 * Provides the system AlarmManager from AppModule, which looks it up with getSystemService on the
 * application object. get() delegates to the static alarmManager method, which turns a null lookup
 * into a NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import android.app.AlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class AlarmManagerFactory implements Factory<AlarmManager> {
  private final AppModule module;

  public AlarmManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AlarmManager get() {
    return alarmManager(module);
  }

  public static AlarmManagerFactory create(AppModule module) {
    return new AlarmManagerFactory(module);
  }

  public static AlarmManager alarmManager(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.alarmManager());
  }
}
