/*
 * Dagger members injector for ForgotPasswordProcessViewModel. It holds providers for the reminder
 * repository and the error-scheduling transformer. On injectMembers it takes one instance from
 * each and writes it into the matching package-private field. uiDiscovery is not set here;
 * LoginInjectors assigns it right after this injection.
 */
package com.welsafen.mobile.login.viewmodel;

import com.welsafen.mobile.login.repo.ReminderEmailRepository;

@dagger.internal.DaggerGenerated
public final class ForgotPasswordProcessViewModelFactory implements dagger.MembersInjector<ForgotPasswordProcessViewModel> {
  private final javax.inject.Provider<ReminderEmailRepository> repoProvider;

  private final javax.inject.Provider<ErrorSchedulingTransformer> composerProvider;

  public ForgotPasswordProcessViewModelFactory(javax.inject.Provider<ReminderEmailRepository> repoProvider,
      javax.inject.Provider<ErrorSchedulingTransformer> composerProvider) {
    this.repoProvider = repoProvider;
    this.composerProvider = composerProvider;
  }

  public static dagger.MembersInjector<ForgotPasswordProcessViewModel> create(
      javax.inject.Provider<ReminderEmailRepository> repoProvider,
      javax.inject.Provider<ErrorSchedulingTransformer> composerProvider) {
    return new ForgotPasswordProcessViewModelFactory(repoProvider, composerProvider);
  }

  /**
   * Asks both providers again on every call, so whether instances are shared is up to how the
   * component scopes them.
   */
  @Override
  public void injectMembers(ForgotPasswordProcessViewModel instance) {
    injectRepo(instance, repoProvider.get());
    injectComposer(instance, composerProvider.get());
  }

  public static void injectRepo(ForgotPasswordProcessViewModel instance,
      ReminderEmailRepository repo) {
    instance.repo = repo;
  }

  public static void injectComposer(ForgotPasswordProcessViewModel instance,
      ErrorSchedulingTransformer composer) {
    instance.composer = composer;
  }
}
