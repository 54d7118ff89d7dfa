/*
 * Callbacks for the login flow screen. They cover entering a username and domain, receiving and
 * choosing a DomainInfo, entering a password, opening the forgot-password and privacy-policy
 * screens, and showing errors. They also report a completed login through a LoggedEvent or an SSO
 * result, and switching to a different account. isAddNewAccFlow is the only method that returns a
 * value.
 */
package com.welsafen.mobile.login.ui;

import com.welsafen.mobile.api.model.DomainInfo;

import loginresult.LoggedEvent;

import auth2.LoginResult;

import java.util.ArrayList;

public interface LoginView {
  void closeLoginClicked();

  void didSetUsernameAndDomain(String username, String domain);

  void showInitialComponent(boolean animate);

  void showPrivacyPolicy();

  void setupUsernameDomain(String username, String domain);

  void didReceiveDomainInfos(ArrayList<DomainInfo> infos, String username);

  void didSetDomainInfo(DomainInfo domainInfo, String username);

  void didEnterPassword(DomainInfo domainInfo, String username, String password);

  void showError(Throwable error);

  void didSetUsername(String username, String domain, boolean shouldAnimate);

  void showForgotPassword(String domain, String username);

  void onLogged(LoggedEvent user);

  void clearLoginViewEventReceived();

  void loginWithSSOResult(LoginResult.AuthSuccess result);

  void logWithDifferentAccount();

  boolean isAddNewAccFlow();
}
