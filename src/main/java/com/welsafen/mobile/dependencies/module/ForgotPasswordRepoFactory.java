/*
 * Produces a ReminderEmailRepository through AuthModule.forgotPasswordRepo from three inputs: a
 * PasswordResetServiceProvider, an ErrorFactory and a NetworkStatusChecker. The constructor and
 * create() only store the module and the three providers, so nothing is resolved until get().
 * get() resolves each provider and hands the values to the static forgotPasswordRepo, which calls
 * the module and throws a NullPointerException on a null result. No result is kept, so each get()
 * returns whatever the module builds on that call.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.api.retrofit.PasswordResetServiceProvider;
import com.welsafen.mobile.api.services.ErrorFactory;
import com.welsafen.mobile.common.NetworkStatusChecker;
import com.welsafen.mobile.login.repo.ReminderEmailRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class ForgotPasswordRepoFactory implements Factory<ReminderEmailRepository> {
  private final AuthModule module;

  private final Provider<PasswordResetServiceProvider> forgotPasswordServiceFactoryProvider;

  private final Provider<ErrorFactory> errorsFactoryProvider;

  private final Provider<NetworkStatusChecker> networkStatusProvider;

  public ForgotPasswordRepoFactory(AuthModule module,
      Provider<PasswordResetServiceProvider> forgotPasswordServiceFactoryProvider,
      Provider<ErrorFactory> errorsFactoryProvider,
      Provider<NetworkStatusChecker> networkStatusProvider) {
    this.module = module;
    this.forgotPasswordServiceFactoryProvider = forgotPasswordServiceFactoryProvider;
    this.errorsFactoryProvider = errorsFactoryProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public ReminderEmailRepository get() {
    // Arguments are evaluated left to right: the service provider first, then the error factory,
    // then the network status checker. If any one fails, the rest and the module call are skipped.
    return forgotPasswordRepo(module, forgotPasswordServiceFactoryProvider.get(), errorsFactoryProvider.get(), networkStatusProvider.get());
  }

  public static ForgotPasswordRepoFactory create(AuthModule module,
      Provider<PasswordResetServiceProvider> forgotPasswordServiceFactoryProvider,
      Provider<ErrorFactory> errorsFactoryProvider,
      Provider<NetworkStatusChecker> networkStatusProvider) {
    return new ForgotPasswordRepoFactory(module, forgotPasswordServiceFactoryProvider, errorsFactoryProvider, networkStatusProvider);
  }

  public static ReminderEmailRepository forgotPasswordRepo(AuthModule instance,
      PasswordResetServiceProvider forgotPasswordServiceFactory, ErrorFactory errorsFactory,
      NetworkStatusChecker networkStatus) {
    return Preconditions.checkNotNullFromProvides(instance.forgotPasswordRepo(forgotPasswordServiceFactory, errorsFactory, networkStatus));
  }
}
