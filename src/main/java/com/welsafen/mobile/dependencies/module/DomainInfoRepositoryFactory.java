/*
 * Produces a DomainRepository through AuthModule.domainInfoRepository from four inputs: a Context,
 * Resources, a DomainInfoServiceProvider and a NetworkStatusChecker, each drawn from its own
 * Provider. The constructor and create() only store the module and the four providers. get()
 * resolves them and passes the values to the static domainInfoRepository, which calls the module
 * and rejects a null result. No repository is cached, so every get() asks the module for a new
 * one.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;
import android.content.res.Resources;
import com.welsafen.mobile.api.retrofit.DomainInfoServiceProvider;
import com.welsafen.mobile.common.NetworkStatusChecker;
import com.welsafen.mobile.login.repo.DomainRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DomainInfoRepositoryFactory implements Factory<DomainRepository> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DomainInfoServiceProvider> domainInfoSerivceFactoryProvider;

  private final Provider<NetworkStatusChecker> networkStatusProvider;

  public DomainInfoRepositoryFactory(AuthModule module, Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<DomainInfoServiceProvider> domainInfoSerivceFactoryProvider,
      Provider<NetworkStatusChecker> networkStatusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.domainInfoSerivceFactoryProvider = domainInfoSerivceFactoryProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public DomainRepository get() {
    // Java evaluates these arguments left to right: context, resources, service provider, then
    // network status. An exception from any of them stops the call before the module runs.
    return domainInfoRepository(module, contextProvider.get(), resourcesProvider.get(), domainInfoSerivceFactoryProvider.get(), networkStatusProvider.get());
  }

  public static DomainInfoRepositoryFactory create(AuthModule module,
      Provider<Context> contextProvider, Provider<Resources> resourcesProvider,
      Provider<DomainInfoServiceProvider> domainInfoSerivceFactoryProvider,
      Provider<NetworkStatusChecker> networkStatusProvider) {
    return new DomainInfoRepositoryFactory(module, contextProvider, resourcesProvider, domainInfoSerivceFactoryProvider, networkStatusProvider);
  }

  public static DomainRepository domainInfoRepository(AuthModule instance, Context context,
      Resources resources, DomainInfoServiceProvider domainInfoSerivceFactory,
      NetworkStatusChecker networkStatus) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.domainInfoRepository(context, resources, domainInfoSerivceFactory, networkStatus));
  }
}
