/*
 * Provides LoginRepository through AuthModule.authenticationRepository. The factory holds one
 * provider for each of the four arguments. get() pulls a fresh value from every provider, in the
 * order context, resources, OAuth provider and error parser. It then hands them, with the module,
 * to the static authenticationRepository method, which rejects a null result with a
 * NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;
import android.content.res.Resources;

import com.welsafen.mobile.api.retrofit.OAuthServiceProvider;
import com.welsafen.mobile.login.repo.EmailVerificationChecker;
import com.welsafen.mobile.login.repo.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class AuthenticationRepositoryFactory implements Factory<LoginRepository> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<OAuthServiceProvider> authenticationServiceFactoryProvider;

  /**
   * Named for the unauthorizedErrorParser binding; its value is the EmailVerificationChecker
   * passed to LoginRepository as errorParser.
   */
  private final Provider<EmailVerificationChecker> unauthorizedErrorParserProvider;

  public AuthenticationRepositoryFactory(
      AuthModule module,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<OAuthServiceProvider> authenticationServiceFactoryProvider,
      Provider<EmailVerificationChecker> unauthorizedErrorParserProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.authenticationServiceFactoryProvider = authenticationServiceFactoryProvider;
    this.unauthorizedErrorParserProvider = unauthorizedErrorParserProvider;
  }

  @Override
  public LoginRepository get() {
    return authenticationRepository(module, contextProvider.get(), resourcesProvider.get(), authenticationServiceFactoryProvider.get(), unauthorizedErrorParserProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and is the static entry point for building the
   * factory.
   */
  public static AuthenticationRepositoryFactory create(
      AuthModule module,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<OAuthServiceProvider> authenticationServiceFactoryProvider,
      Provider<EmailVerificationChecker> unauthorizedErrorParserProvider) {
    return new AuthenticationRepositoryFactory(module, contextProvider, resourcesProvider, authenticationServiceFactoryProvider, unauthorizedErrorParserProvider);
  }

  /**
   * The static form lets a caller that already holds the four values build the repository without
   * provider objects; no scoping or caching happens here.
   */
  public static LoginRepository authenticationRepository(AuthModule module, Context context,
      Resources resources, OAuthServiceProvider serviceFactory, EmailVerificationChecker errorParser) {
    return Preconditions.checkNotNullFromProvides(module.authenticationRepository(context, resources, serviceFactory, errorParser));
  }
}
