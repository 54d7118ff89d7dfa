/*
 * Dagger factory that supplies the TokenServiceProvider made by
 * AuthModule.workgroupServiceFactory(), reached through get() or the static helper. It needs no
 * inputs besides the module.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.api.retrofit.TokenServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkgroupServiceFactoryProvider implements Factory<TokenServiceProvider> {
  private final AuthModule module;

  public WorkgroupServiceFactoryProvider(AuthModule module) {
    this.module = module;
  }

  @Override
  public TokenServiceProvider get() {
    return workgroupServiceFactory(module);
  }

  public static WorkgroupServiceFactoryProvider create(AuthModule module) {
    return new WorkgroupServiceFactoryProvider(module);
  }

  public static TokenServiceProvider workgroupServiceFactory(AuthModule instance) {
    // Returns whatever the module builds on each call; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.workgroupServiceFactory());
  }
}
