/*
 * Dagger members injector for TFAStarterFragment: injectMembers obtains a LoginProcessViewModel
 * from the provider given at construction and stores it in the fragment's loginProcessViewModel
 * field through the static setter.
 */
package com.welsafen.mobile.login.ui.fragment;

import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;

@dagger.internal.DaggerGenerated
public final class TFAStarterFragment_MembersInjector implements dagger.MembersInjector<TFAStarterFragment> {
  private final javax.inject.Provider<LoginProcessViewModel> loginProcessViewModelProvider;

  public TFAStarterFragment_MembersInjector(
      javax.inject.Provider<LoginProcessViewModel> loginProcessViewModelProvider) {
    this.loginProcessViewModelProvider = loginProcessViewModelProvider;
  }

  public static dagger.MembersInjector<TFAStarterFragment> create(
      javax.inject.Provider<LoginProcessViewModel> loginProcessViewModelProvider) {
    return new TFAStarterFragment_MembersInjector(loginProcessViewModelProvider);
  }

  @Override
  public void injectMembers(TFAStarterFragment instance) {
    // The provider is queried when injectMembers runs, not when the injector is built, so the
    // fragment receives whatever instance the provider yields at that moment.
    injectLoginProcessViewModel(instance, loginProcessViewModelProvider.get());
  }

  public static void injectLoginProcessViewModel(TFAStarterFragment instance,
      LoginProcessViewModel loginProcessViewModel) {
    instance.loginProcessViewModel = loginProcessViewModel;
  }
}
