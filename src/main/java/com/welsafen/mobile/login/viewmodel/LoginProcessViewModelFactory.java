/*
 * Dagger members injector for LoginProcessViewModel. It takes one instance each of the domain
 * repository, the login streams and the error-scheduling transformer from their providers. It
 * stores them in the view model's package-private fields. The ui delegate, LoginViewModel and
 * preference store are not set here; the view model sets them itself or through
 * LoginInjectors.injectUi.
 */
package com.welsafen.mobile.login.viewmodel;

import com.welsafen.mobile.login.repo.DomainRepository;

@dagger.internal.DaggerGenerated
public final class LoginProcessViewModelFactory implements dagger.MembersInjector<LoginProcessViewModel> {
  private final javax.inject.Provider<DomainRepository> domainInfoRepositoryProvider;

  private final javax.inject.Provider<LoginStreams> loginStreamsProvider;

  private final javax.inject.Provider<ErrorSchedulingTransformer> composerProvider;

  public LoginProcessViewModelFactory(
      javax.inject.Provider<DomainRepository> domainInfoRepositoryProvider,
      javax.inject.Provider<LoginStreams> loginStreamsProvider,
      javax.inject.Provider<ErrorSchedulingTransformer> composerProvider) {
    this.domainInfoRepositoryProvider = domainInfoRepositoryProvider;
    this.loginStreamsProvider = loginStreamsProvider;
    this.composerProvider = composerProvider;
  }

  public static dagger.MembersInjector<LoginProcessViewModel> create(
      javax.inject.Provider<DomainRepository> domainInfoRepositoryProvider,
      javax.inject.Provider<LoginStreams> loginStreamsProvider,
      javax.inject.Provider<ErrorSchedulingTransformer> composerProvider) {
    return new LoginProcessViewModelFactory(domainInfoRepositoryProvider, loginStreamsProvider, composerProvider);
  }

  /**
   * Asks the providers on every call; each assignment writes a separate field, so their order has
   * no effect.
   */
  @Override
  public void injectMembers(LoginProcessViewModel instance) {
    injectDomainInfoRepository(instance, domainInfoRepositoryProvider.get());
    injectLoginStreams(instance, loginStreamsProvider.get());
    injectComposer(instance, composerProvider.get());
  }

  public static void injectDomainInfoRepository(LoginProcessViewModel instance,
      DomainRepository domainInfoRepository) {
    instance.domainInfoRepository = domainInfoRepository;
  }

  /**
   * The login streams arrive as Object and are cast, so a value of any other type fails with
   * ClassCastException at injection time.
   */
  public static void injectLoginStreams(LoginProcessViewModel instance, Object loginStreams) {
    instance.loginStreams = (LoginStreams) loginStreams;
  }

  public static void injectComposer(LoginProcessViewModel instance,
      ErrorSchedulingTransformer composer) {
    instance.composer = composer;
  }
}
