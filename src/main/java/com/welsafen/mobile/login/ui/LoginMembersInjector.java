/*
 * Injects the four fields of LoginResultHandler: Resources, LoginErrorHandlers, LoginView and
 * DeeplinkController. The constructor and create store one provider per field. injectMembers draws
 * a value from each provider and hands it to the matching static setter, and that setter can also
 * be called on its own to set a single field. The setters write the handler's fields directly, so
 * those fields must stay reachable from this package.
 */
package com.welsafen.mobile.login.ui;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;

import login.errors.LoginErrorHandlers;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginMembersInjector implements MembersInjector<LoginResultHandler> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<LoginErrorHandlers> loginErrorHandlerProvider;

  private final Provider<LoginView> uiProvider;

  private final Provider<DeeplinkController> deeplinkControllerProvider;

  public LoginMembersInjector(Provider<Resources> resourcesProvider,
      Provider<LoginErrorHandlers> loginErrorHandlerProvider, Provider<LoginView> uiProvider,
      Provider<DeeplinkController> deeplinkControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.loginErrorHandlerProvider = loginErrorHandlerProvider;
    this.uiProvider = uiProvider;
    this.deeplinkControllerProvider = deeplinkControllerProvider;
  }

  public static MembersInjector<LoginResultHandler> create(
      Provider<Resources> resourcesProvider,
      Provider<LoginErrorHandlers> loginErrorHandlerProvider, Provider<LoginView> uiProvider,
      Provider<DeeplinkController> deeplinkControllerProvider) {
    return new LoginMembersInjector(resourcesProvider, loginErrorHandlerProvider, uiProvider,
        deeplinkControllerProvider);
  }

  public static void injectDeeplinkController(LoginResultHandler instance,
      DeeplinkController deeplinkController) {
    instance.deeplinkController = deeplinkController;
  }

  public static void injectLoginErrorHandler(LoginResultHandler instance,
      LoginErrorHandlers loginErrorHandler) {
    instance.loginErrorHandler = loginErrorHandler;
  }

  public static void injectResources(LoginResultHandler instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectUi(LoginResultHandler instance, LoginView ui) {
    instance.ui = ui;
  }

  /**
   * Fields are set in this order: resources, error handlers, view, then deeplink controller. Each
   * provider is asked again on every call, so injecting twice replaces all four fields with
   * whatever the providers return at that time.
   */
  @Override
  public void injectMembers(LoginResultHandler instance) {
    injectResources(instance, resourcesProvider.get());
    injectLoginErrorHandler(instance, loginErrorHandlerProvider.get());
    injectUi(instance, uiProvider.get());
    injectDeeplinkController(instance, deeplinkControllerProvider.get());
  }
}
