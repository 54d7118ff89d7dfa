/*
 * Supplies the RetrofitServiceHolder from AuthModule.logoutServiceFactory with no inputs; this is
 * the type LogoutServiceFactory takes as its second dependency. Each get() calls the module again,
 * and a null return raises a NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.api.retrofit.RetrofitServiceHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LogoutServiceFactoryFactory implements Factory<RetrofitServiceHolder> {
  private final AuthModule module;

  public LogoutServiceFactoryFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public RetrofitServiceHolder get() {
    return logoutServiceFactory(module);
  }

  public static LogoutServiceFactoryFactory create(AuthModule module) {
    return new LogoutServiceFactoryFactory(module);
  }

  public static RetrofitServiceHolder logoutServiceFactory(AuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.logoutServiceFactory());
  }
}
