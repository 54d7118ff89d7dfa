/*
 * Hands out the DomainInfoServiceProvider that AuthModule.domainInfoSerivceFactory builds, with no
 * other inputs. get() goes through the static method, which throws a NullPointerException if the
 * module returns null. Nothing is cached, so each get() calls the module again.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.api.retrofit.DomainInfoServiceProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DomainInfoServiceFactoryFactory implements Factory<DomainInfoServiceProvider> {
  private final AuthModule module;

  public DomainInfoServiceFactoryFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public DomainInfoServiceProvider get() {
    return domainInfoSerivceFactory(module);
  }

  public static DomainInfoServiceFactoryFactory create(AuthModule module) {
    return new DomainInfoServiceFactoryFactory(module);
  }

  public static DomainInfoServiceProvider domainInfoSerivceFactory(AuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.domainInfoSerivceFactory());
  }
}
