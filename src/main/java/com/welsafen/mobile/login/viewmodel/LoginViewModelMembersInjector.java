/*
 * Dagger members injector for LoginStreams that fills four fields from four providers.
 * injectMembers asks each provider for a value and passes it to a static setter in the fixed order
 * login repository, workgroup service, remote wipe service, session saver; LoginViewModelFactory
 * calls the same setters right after constructing a LoginStreams.
 */
package com.welsafen.mobile.login.viewmodel;

import com.welsafen.mobile.api.services.RemoteWipeService;

@dagger.internal.DaggerGenerated
public final class LoginViewModelMembersInjector implements dagger.MembersInjector<LoginStreams> {
  private final javax.inject.Provider<com.welsafen.mobile.login.repo.LoginRepository> authenticationRepositoryProvider;

  private final javax.inject.Provider<com.welsafen.mobile.login.repo.WorkgroupService> workgroupRepositoryProvider;

  private final javax.inject.Provider<RemoteWipeService> deviceTrackingServiceProvider;

  private final javax.inject.Provider<com.welsafen.mobile.login.repo.WorkgroupSessionSaver> localEnvProvider;

  public LoginViewModelMembersInjector(
      javax.inject.Provider<com.welsafen.mobile.login.repo.LoginRepository> authenticationRepositoryProvider,
      javax.inject.Provider<com.welsafen.mobile.login.repo.WorkgroupService> workgroupRepositoryProvider,
      javax.inject.Provider<RemoteWipeService> deviceTrackingServiceProvider,
      javax.inject.Provider<com.welsafen.mobile.login.repo.WorkgroupSessionSaver> localEnvProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.workgroupRepositoryProvider = workgroupRepositoryProvider;
    this.deviceTrackingServiceProvider = deviceTrackingServiceProvider;
    this.localEnvProvider = localEnvProvider;
  }

  public static dagger.MembersInjector<LoginStreams> create(
      javax.inject.Provider<com.welsafen.mobile.login.repo.LoginRepository> authenticationRepositoryProvider,
      javax.inject.Provider<com.welsafen.mobile.login.repo.WorkgroupService> workgroupRepositoryProvider,
      javax.inject.Provider<RemoteWipeService> deviceTrackingServiceProvider,
      javax.inject.Provider<com.welsafen.mobile.login.repo.WorkgroupSessionSaver> localEnvProvider) {
    return new LoginViewModelMembersInjector(authenticationRepositoryProvider, workgroupRepositoryProvider, deviceTrackingServiceProvider, localEnvProvider);
  }

  @Override
  public void injectMembers(LoginStreams instance) {
    // Each call to injectMembers takes values from the providers again and overwrites whatever the
    // fields held, so calling it twice replaces the earlier dependencies.
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectWorkgroupRepository(instance, workgroupRepositoryProvider.get());
    injectDeviceTrackingService(instance, deviceTrackingServiceProvider.get());
    injectLocalEnv(instance, localEnvProvider.get());
  }

  /**
   * The setters accept Object and cast to LoginStreams, so passing any other type compiles but
   * throws ClassCastException at run time, and a null instance throws NullPointerException on the
   * field write.
   */
  public static void injectAuthenticationRepository(Object instance,
      com.welsafen.mobile.login.repo.LoginRepository authenticationRepository) {
    ((LoginStreams) instance).authenticationRepository = authenticationRepository;
  }

  /**
   * Sets the workgroupRepository field to the WorkgroupService; a null value is stored as is.
   */
  public static void injectWorkgroupRepository(Object instance,
      com.welsafen.mobile.login.repo.WorkgroupService workgroupRepository) {
    ((LoginStreams) instance).workgroupRepository = workgroupRepository;
  }

  /**
   * The RemoteWipeService goes into the field named deviceTrackingService.
   */
  public static void injectDeviceTrackingService(Object instance,
      RemoteWipeService deviceTrackingService) {
    ((LoginStreams) instance).deviceTrackingService = deviceTrackingService;
  }

  /**
   * The WorkgroupSessionSaver goes into localEnv; this is the last setter injectMembers calls.
   */
  public static void injectLocalEnv(Object instance,
      com.welsafen.mobile.login.repo.WorkgroupSessionSaver localEnv) {
    ((LoginStreams) instance).localEnv = localEnv;
  }
}
