/*
 * Static helpers that inject login fragments and view models from one of two Dagger graphs. Most
 * fragments use the LoginComponent2 from their hosting activity, which must implement
 * HasLoginComponent. The two process view models get their services from the application's login
 * component. They then take UI-facing objects, the dialog finder or the flow delegate, from the
 * activity component.
 */
package com.welsafen.mobile.login.viewmodel;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.login.ui.HasLoginComponent;
import com.welsafen.mobile.login.ui.fragment.DialogForgotPassword;
import com.welsafen.mobile.login.ui.fragment.LoginContainerFragment;
import com.welsafen.mobile.login.ui.fragment.LoginFlowComponentFragment;
import com.welsafen.mobile.login.ui.fragment.LoginListDialog;
import com.welsafen.mobile.login.ui.fragment.TFAStarterFragment;
import com.welsafen.mobile.login.ui.fragment.WelcomeFragment;
import com.welsafen.mobile.login.ui.view.BaseLoginViews;

import app.di2.LoginComponent2;

public final class LoginInjectors {

  public static void inject(TFAStarterFragment fragment) {
    LoginComponent2 component = loginActivityComponentFromFragment(fragment);
    component.inject(fragment);
  }

  public static void inject(LoginListDialog fragment) {
    LoginComponent2 component = loginActivityComponentFromFragment(fragment);
    component.inject(fragment);
  }

  public static void inject(LoginFlowComponentFragment fragment) {
    LoginComponent2 component = loginActivityComponentFromFragment(fragment);
    component.inject(fragment);
  }

  /**
   * Two stages: services come from the application graph, then the dialog finder comes from the
   * activity graph. This lets the retained view model reach whichever dialog instance currently
   * exists.
   */
  public static void inject(ForgotPasswordProcessViewModel forgotPasswordProcessViewModel) {
    WelsafenAppObj.get(forgotPasswordProcessViewModel.getActivity()).getLoginComponent().inject(forgotPasswordProcessViewModel);
    forgotPasswordProcessViewModel.uiDiscovery = loginActivityComponentFromFragment(forgotPasswordProcessViewModel).forgotPasswordDialogDiscovery();
  }

  public static void inject(LoginProcessViewModel viewModel) {
    WelsafenAppObj.get(viewModel.getActivity()).getLoginComponent().inject(viewModel);
  }

  public static void inject(WelcomeFragment fragment) {
    final LoginComponent2 component = loginActivityComponentFromFragment(fragment);
    component.inject(fragment);
  }

  public static void inject(LoginContainerFragment fragment) {
    final LoginComponent2 component = loginActivityComponentFromFragment(fragment);
    component.inject(fragment);
  }

  public static void inject(DialogForgotPassword fragment) {
    loginActivityComponentFromFragment(fragment).inject(fragment);
  }

  /**
   * The fragment is used only to reach the activity component; the views object is what actually
   * gets injected.
   */
  public static void inject(BaseLoginViews baseLoginViews, LoginFlowComponentFragment fragment) {
    final LoginComponent2 component = loginActivityComponentFromFragment(fragment);
    component.inject(baseLoginViews);
  }

  /**
   * Kept separate from inject so the UI delegate can be set again in onActivityCreated each time
   * the retained fragment reattaches to a new activity.
   */
  public static void injectUi(LoginProcessViewModel viewModel) {
    LoginComponent2 component = loginActivityComponentFromFragment(viewModel);
    viewModel.ui = component.loginFlowDelegate();
  }

  /**
   * Throws ClassCastException if the activity does not implement HasLoginComponent. It fails with
   * NullPointerException if the fragment is detached, because getActivity then returns null.
   */
  public static LoginComponent2 loginActivityComponentFromFragment(Fragment fragment) {
    return ((HasLoginComponent) fragment.getActivity()).getComponent();
  }
}
