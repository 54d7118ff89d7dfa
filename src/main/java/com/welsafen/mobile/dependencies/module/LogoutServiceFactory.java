/*
 * Builds a LogoutRequester through AuthModule.logoutService from a SchedulerProvider, a
 * RetrofitServiceHolder, a User2 and a SessionTokenProvider, each held as a Provider. Construction
 * only stores those providers. get() resolves all four and passes them, with the module, to the
 * static logoutService, which throws a NullPointerException if the module returns null. Each get()
 * builds afresh, so the User2 and token provider passed to the module are whatever the providers
 * return at that moment.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.api.retrofit.RetrofitServiceHolder;
import com.welsafen.mobile.common.repo.SchedulerProvider;
import com.welsafen.user.User2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.logout.LogoutRequester;
import app.tokens.SessionTokenProvider;

@DaggerGenerated
public final class LogoutServiceFactory implements Factory<LogoutRequester> {
  private final AuthModule module;

  private final Provider<SchedulerProvider> schedulingFactoryProvider;

  private final Provider<RetrofitServiceHolder> logoutServiceFactoryProvider;

  private final Provider<User2> userProvider;

  /**
   * Supplies the SessionTokenProvider that reaches the module as its accessToken argument.
   */
  private final Provider<SessionTokenProvider> accessTokenProvider;

  public LogoutServiceFactory(AuthModule module,
      Provider<SchedulerProvider> schedulingFactoryProvider,
      Provider<RetrofitServiceHolder> logoutServiceFactoryProvider, Provider<User2> userProvider,
      Provider<SessionTokenProvider> accessTokenProvider) {
    this.module = module;
    this.schedulingFactoryProvider = schedulingFactoryProvider;
    this.logoutServiceFactoryProvider = logoutServiceFactoryProvider;
    this.userProvider = userProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public LogoutRequester get() {
    // Providers resolve in argument order, scheduler first and access token last. If resolving the
    // User2 throws, the token provider is never asked.
    return logoutService(module, schedulingFactoryProvider.get(), logoutServiceFactoryProvider.get(), userProvider.get(), accessTokenProvider.get());
  }

  public static LogoutServiceFactory create(AuthModule module,
      Provider<SchedulerProvider> schedulingFactoryProvider,
      Provider<RetrofitServiceHolder> logoutServiceFactoryProvider, Provider<User2> userProvider,
      Provider<SessionTokenProvider> accessTokenProvider) {
    return new LogoutServiceFactory(module, schedulingFactoryProvider, logoutServiceFactoryProvider, userProvider, accessTokenProvider);
  }

  public static LogoutRequester logoutService(AuthModule instance,
      SchedulerProvider schedulingFactory, RetrofitServiceHolder logoutServiceFactory, User2 user,
      SessionTokenProvider accessToken) {
    return Preconditions.checkNotNullFromProvides(instance.logoutService(schedulingFactory, logoutServiceFactory, user, accessToken));
  }
}
