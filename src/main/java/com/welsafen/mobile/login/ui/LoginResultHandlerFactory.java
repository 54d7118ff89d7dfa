/*
 * Dagger factory: get() builds a LoginResultHandler with its no-argument constructor and then
 * fills its four package-private fields through the static methods of LoginMembersInjector, in the
 * order resources, error handlers, view, deeplink controller. Each provider's get() is called once
 * per created instance, so the binding behind each provider decides whether instances are shared.
 */
package com.welsafen.mobile.login.ui;

import android.content.res.Resources;

import dagger.internal.Factory;

import login.errors.LoginErrorHandlers;

@dagger.internal.DaggerGenerated
public final class LoginResultHandlerFactory implements Factory<LoginResultHandler> {
  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<LoginErrorHandlers> loginErrorHandlerProvider;

  private final javax.inject.Provider<LoginView> uiProvider;

  private final javax.inject.Provider<DeeplinkController> deeplinkControllerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public LoginResultHandlerFactory(javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<LoginErrorHandlers> loginErrorHandlerProvider, javax.inject.Provider<LoginView> uiProvider,
      javax.inject.Provider<DeeplinkController> deeplinkControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.loginErrorHandlerProvider = loginErrorHandlerProvider;
    this.uiProvider = uiProvider;
    this.deeplinkControllerProvider = deeplinkControllerProvider;
  }

  @Override
  public LoginResultHandler get() {
    LoginResultHandler instance = newInstance();
    LoginMembersInjector.injectResources(instance, resourcesProvider.get());
    LoginMembersInjector.injectLoginErrorHandler(instance, loginErrorHandlerProvider.get());
    LoginMembersInjector.injectUi(instance, uiProvider.get());
    // The deeplink controller is injected last; handle calls its reset after both success and
    // failure.
    LoginMembersInjector.injectDeeplinkController(instance, deeplinkControllerProvider.get());
    return instance;
  }

  public static LoginResultHandlerFactory create(javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<LoginErrorHandlers> loginErrorHandlerProvider, javax.inject.Provider<LoginView> uiProvider,
      javax.inject.Provider<DeeplinkController> deeplinkControllerProvider) {
    return new LoginResultHandlerFactory(resourcesProvider, loginErrorHandlerProvider, uiProvider, deeplinkControllerProvider);
  }

  /**
   * Returns a handler with all four fields null, so handle throws on any success or failure result
   * until they are injected.
   */
  public static LoginResultHandler newInstance() {
    return new LoginResultHandler();
  }
}
