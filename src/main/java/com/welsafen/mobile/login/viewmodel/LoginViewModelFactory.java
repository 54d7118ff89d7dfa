/*
 * Dagger factory that produces LoginStreams objects. get creates the object with its no-argument
 * constructor and then sets four fields, the login repository, workgroup service, remote wipe
 * service and workgroup session saver, by calling the static setters of
 * LoginViewModelMembersInjector. The four providers are held for the factory's lifetime and each
 * get asks every one of them for a value.
 */
package com.welsafen.mobile.login.viewmodel;

import com.welsafen.mobile.api.services.RemoteWipeService;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class LoginViewModelFactory implements Factory<LoginStreams> {
  private final javax.inject.Provider<com.welsafen.mobile.login.repo.LoginRepository> authenticationRepositoryProvider;

  private final javax.inject.Provider<com.welsafen.mobile.login.repo.WorkgroupService> workgroupRepositoryProvider;

  private final javax.inject.Provider<RemoteWipeService> deviceTrackingServiceProvider;

  private final javax.inject.Provider<com.welsafen.mobile.login.repo.WorkgroupSessionSaver> localEnvProvider;

  public LoginViewModelFactory(javax.inject.Provider<com.welsafen.mobile.login.repo.LoginRepository> authenticationRepositoryProvider,
      javax.inject.Provider<com.welsafen.mobile.login.repo.WorkgroupService> workgroupRepositoryProvider,
      javax.inject.Provider<RemoteWipeService> deviceTrackingServiceProvider,
      javax.inject.Provider<com.welsafen.mobile.login.repo.WorkgroupSessionSaver> localEnvProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.workgroupRepositoryProvider = workgroupRepositoryProvider;
    this.deviceTrackingServiceProvider = deviceTrackingServiceProvider;
    this.localEnvProvider = localEnvProvider;
  }

  @Override
  public LoginStreams get() {
    // Between construction and the last setter the LoginStreams has null fields; nothing else sees
    // it until get returns.
    LoginStreams instance = newInstance();
    LoginViewModelMembersInjector.injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    LoginViewModelMembersInjector.injectWorkgroupRepository(instance, workgroupRepositoryProvider.get());
    LoginViewModelMembersInjector.injectDeviceTrackingService(instance, deviceTrackingServiceProvider.get());
    LoginViewModelMembersInjector.injectLocalEnv(instance, localEnvProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; no provider is called until get.
   */
  public static LoginViewModelFactory create(
      javax.inject.Provider<com.welsafen.mobile.login.repo.LoginRepository> authenticationRepositoryProvider,
      javax.inject.Provider<com.welsafen.mobile.login.repo.WorkgroupService> workgroupRepositoryProvider,
      javax.inject.Provider<RemoteWipeService> deviceTrackingServiceProvider,
      javax.inject.Provider<com.welsafen.mobile.login.repo.WorkgroupSessionSaver> localEnvProvider) {
    return new LoginViewModelFactory(authenticationRepositoryProvider, workgroupRepositoryProvider, deviceTrackingServiceProvider, localEnvProvider);
  }

  /**
   * Returns an object with none of the four fields set, for callers that inject it themselves.
   */
  public static LoginStreams newInstance() {
    return new LoginStreams();
  }
}
