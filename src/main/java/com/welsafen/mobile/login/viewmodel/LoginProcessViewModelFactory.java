package com.welsafen.mobile.login.viewmodel;

import com.welsafen.mobile.login.repo.DomainRepository;

/**
 * Member injector for LoginProcessViewModel. It sets only the repository, streams and composer.
 * The fragment sets viewModel and loginInputSynchronizer itself, and LoginInjectors sets ui.
 */
@dagger.internal.b_2
public final class LoginProcessViewModelFactory implements po.b_2<LoginProcessViewModel> {
  private final rq.a_2<DomainRepository> domainInfoRepositoryProvider;

  private final rq.a_2<LoginStreams> loginStreamsProvider;

  private final rq.a_2<ErrorSchedulingTransformer> composerProvider;

  public LoginProcessViewModelFactory(
      rq.a_2<DomainRepository> domainInfoRepositoryProvider,
      rq.a_2<LoginStreams> loginStreamsProvider,
      rq.a_2<ErrorSchedulingTransformer> composerProvider) {
    this.domainInfoRepositoryProvider = domainInfoRepositoryProvider;
    this.loginStreamsProvider = loginStreamsProvider;
    this.composerProvider = composerProvider;
  }

  public static po.b_2<LoginProcessViewModel> create(
      rq.a_2<DomainRepository> domainInfoRepositoryProvider,
      rq.a_2<LoginStreams> loginStreamsProvider,
      rq.a_2<ErrorSchedulingTransformer> composerProvider) {
    return new LoginProcessViewModelFactory(domainInfoRepositoryProvider, loginStreamsProvider, composerProvider);
  }

  @Override
  public void injectMembers(LoginProcessViewModel instance) {
    // Each provider is queried on every injection.
    injectDomainInfoRepository(instance, domainInfoRepositoryProvider.get());
    injectLoginStreams(instance, loginStreamsProvider.get());
    injectComposer(instance, composerProvider.get());
  }

  public static void injectDomainInfoRepository(LoginProcessViewModel instance,
      DomainRepository domainInfoRepository) {
    instance.domainInfoRepository = domainInfoRepository;
  }

  /**
   * Takes Object and casts it, so passing anything other than a LoginStreams fails here with a
   * ClassCastException rather than at compile time.
   */
  public static void injectLoginStreams(LoginProcessViewModel instance, Object loginStreams) {
    instance.loginStreams = (LoginStreams) loginStreams;
  }

  public static void injectComposer(LoginProcessViewModel instance,
      ErrorSchedulingTransformer composer) {
    instance.composer = composer;
  }
}
