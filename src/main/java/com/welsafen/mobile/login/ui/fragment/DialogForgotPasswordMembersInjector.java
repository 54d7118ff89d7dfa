/*
 * Fills the two injectable fields of a DialogForgotPassword, its view model and its login error
 * handlers, from providers given at construction. injectMembers asks each provider for one value
 * per call and assigns it through the matching static setter. The setters can also be called
 * directly to set one field without a provider.
 */
package com.welsafen.mobile.login.ui.fragment;

import com.welsafen.mobile.login.viewmodel.ForgotPasswordProcessViewModel;

import dagger.MembersInjector;

import login.errors.LoginErrorHandlers;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogForgotPasswordMembersInjector implements MembersInjector<DialogForgotPassword> {
  // Queried once per injectMembers call; whether get returns a new or a shared instance depends on
  // the provider's binding.
  private final javax.inject.Provider<ForgotPasswordProcessViewModel> viewModelProvider;

  private final javax.inject.Provider<LoginErrorHandlers> loginErrorHandlerProvider;

  public DialogForgotPasswordMembersInjector(
      javax.inject.Provider<ForgotPasswordProcessViewModel> viewModelProvider,
      javax.inject.Provider<LoginErrorHandlers> loginErrorHandlerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.loginErrorHandlerProvider = loginErrorHandlerProvider;
  }

  public static MembersInjector<DialogForgotPassword> create(
      javax.inject.Provider<ForgotPasswordProcessViewModel> viewModelProvider,
      javax.inject.Provider<LoginErrorHandlers> loginErrorHandlerProvider) {
    // Only stores the providers; no value is requested until injectMembers runs.
    return new DialogForgotPasswordMembersInjector(viewModelProvider, loginErrorHandlerProvider );
  }

  @Override
  public void injectMembers(DialogForgotPassword instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectLoginErrorHandler(instance, loginErrorHandlerProvider.get());
  }

  public static void injectViewModel(DialogForgotPassword instance,
      final ForgotPasswordProcessViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLoginErrorHandler(DialogForgotPassword instance,
      final LoginErrorHandlers loginErrorHandler) {
    instance.loginErrorHandler = loginErrorHandler;
  }
}
