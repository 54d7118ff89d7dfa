/*
 * Retained headless fragment that runs the login network work. That covers domain lookups by
 * username and subdomain or by email, and logins by password, auth code or access token. Results
 * reach the UI delegate only while the fragment is resumed. While it is paused, the latest error,
 * login result or domain list is cached and replayed in onResume. Domain lookups are observed here
 * directly. Login streams feed the shared LoginViewModel, whose error and success values are
 * observed back into the same pause-aware handlers. Each new request first cancels the previous
 * one, so at most one runs at a time.
 */
package com.welsafen.mobile.login.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.welsafen.mobile.api.model.AccessToken;
import com.welsafen.mobile.api.model.DomainInfo;
import com.welsafen.mobile.api.model.AuthCode;
import com.welsafen.mobile.login.repo.DomainRepository;
import com.welsafen.mobile.login.repo.LoginPrefsStore;
import com.welsafen.mobile.login.ui.LoginView;
import com.welsafen.user.User2;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;
import loginresult.LoggedEvent;
import observers.LinkInfoObserver;
import rx.Observer;

public class LoginProcessViewModel extends OngoingProcessOwner {
  DomainRepository domainInfoRepository;
  LoginStreams loginStreams;
  ErrorSchedulingTransformer composer;
  private LoginViewModel viewModel;
  private LoginPrefsStore loginInputSynchronizer;
  /**
   * Set by injectUi on each activity attach and cleared in onDetach; the handlers expect it to be
   * non-null whenever the fragment is not paused.
   */
  LoginView ui;
  private boolean isPaused;
  /**
   * Each cache holds only the latest value, so a second result of the same kind while paused
   * overwrites the first.
   */
  private Throwable cachedError;
  private LoggedEvent cachedResult;
  private ArrayList<DomainInfo> cachedDomainInfos;
  private String cachedLoginInput;

  /**
   * loginInput is captured so a cached list can be replayed later with the input that produced it.
   */
  private Observer<ArrayList<DomainInfo>> domainInfosObserver(final String loginInput) {
    return new LinkInfoObserver<ArrayList<DomainInfo>>() {
      @Override
      public void onError(Throwable e) {
        sub = null;
        handleErrorOrCache(e);
      }

      @Override
      public void onNext(ArrayList<DomainInfo> domainInfos) {
        sub = null;
        if (isPaused) {
          cachedDomainInfos = domainInfos;
          cachedLoginInput = loginInput;
        } else {
          handleDomainInfos(domainInfos, loginInput);
        }
      }
    };
  }

  /**
   * One result selects that domain directly. Zero or several results go to didReceiveDomainInfos
   * as a list, so an empty list is handled there too.
   */
  private void handleDomainInfos(ArrayList<DomainInfo> domainInfos, String loginInput) {
    if (domainInfos.size() == 1) {
      ui.didSetDomainInfo(domainInfos.get(0), loginInput);
    } else {
      ui.didReceiveDomainInfos(domainInfos, loginInput);
    }
  }

  private void handleErrorOrCache(Throwable e) {
    if (isPaused) {
      cachedError = e;
    } else {
      ui.showError(e);
    }
  }

  private void handleSuccess(LoggedEvent loggedEvent) {
    if (isPaused) {
      cachedResult = loggedEvent;
    } else {
      ui.onLogged(loggedEvent);
    }
  }

  /**
   * Called from doOnNext, upstream of the composed scheduling and before the observer. Preferences
   * are therefore written whether or not the fragment is paused.
   */
  public static void fetchDomainsSuccessCallback(LoginProcessViewModel loginProcessViewModel, String login, String subdomain, ArrayList<DomainInfo> domainInfoList) {
    loginProcessViewModel.persistFetchedDomains(login, subdomain, domainInfoList);
  }

  /**
   * Saves the avatar, the branding and the username-to-subdomain pairing in the preference store
   * created for User2.temp().
   */
  private void persistFetchedDomains(String login, String subdomain, ArrayList<DomainInfo> domainInfoList) {
    loginInputSynchronizer.persistAvatar(login, subdomain);
    loginInputSynchronizer.persistBranding(login, subdomain);
    loginInputSynchronizer.persistUsernameDomain(login, subdomain);
  }

  public static void fetchDomainsForEmailSuccessCallback(LoginProcessViewModel loginProcessViewModel, ArrayList<DomainInfo> domainInfoList, String login) {
    loginProcessViewModel.persistFetchedDomainsForEmail(login, domainInfoList);
  }

  /**
   * Email variant: saves the avatar, the branding and the email itself, keyed only by the login
   * input.
   */
  private void persistFetchedDomainsForEmail(String login, ArrayList<DomainInfo> domainInfoList) {
    loginInputSynchronizer.persistAvatar(login);
    loginInputSynchronizer.persistBranding(login);
    loginInputSynchronizer.persistEmail(login);
  }

  /**
   * Static bridges called by LoginUiCallback. The create handlers clear sub so isOngoing reports
   * no request, then deliver or cache the outcome.
   */
  public static Unit onCreateSuccessCallback(LoginProcessViewModel loginProcessViewModel, LoggedEvent it) {
    return loginProcessViewModel.handleCreateSuccess(it);
  }

  private Unit handleCreateSuccess(LoggedEvent it) {
    sub = null;
    handleSuccess(it);

    return Unit.INSTANCE;
  }

  public static Unit onCreateErrorCallback(LoginProcessViewModel loginProcessViewModel, Throwable error) {
    return loginProcessViewModel.handleCreateError(error);
  }

  /**
   * Starts with an empty arguments bundle, so getArguments is non-null from the beginning.
   */
  public static LoginProcessViewModel newInstance() {
    LoginProcessViewModel loginProcessViewModel = new LoginProcessViewModel();

    Bundle bundle = new Bundle();
    loginProcessViewModel.setArguments(bundle);

    return loginProcessViewModel;
  }

  private Unit handleCreateError(Throwable error) {
    sub = null;
    handleErrorOrCache(error);
    return Unit.INSTANCE;
  }

  /**
   * The single DomainInfo is wrapped in a one-item list, so both lookups share one observer and
   * one dispatch path.
   */
  public void fetchDomains(String login, String subdomain) {
    resetSubscription();
    sub = domainInfoRepository.fetchDomain(login, subdomain)
        .map(domainInfo -> new ArrayList<DomainInfo>(Collections.singletonList(domainInfo)))
        .doOnNext(domainInfoList -> fetchDomainsSuccessCallback(this, login, subdomain, domainInfoList))
        .compose(composer.errorParsingAndScheduling())
        .subscribe(domainInfosObserver(login));
  }

  public void fetchDomainsForEmail(String email) {
    resetSubscription();
    sub = domainInfoRepository.fetchDomainsForEmail(email)
        .doOnNext(domainInfoList -> fetchDomainsForEmailSuccessCallback(this, domainInfoList, email))
        .compose(composer.errorParsingAndScheduling())
        .subscribe(domainInfosObserver(email));
  }

  /**
   * The result goes to LoginViewModel's observer, not to ui. It comes back through the
   * LoginUiCallback observers registered in onCreate.
   */
  public void login(URL baseUrl, String login, String password) {
    resetSubscription();
    sub = loginStreams.login(baseUrl, login, password)
        .compose(composer.errorParsingAndScheduling())
        .subscribe(viewModel.getLoginResultObserver());
  }

  public void login(URL baseUrl, AuthCode authCode) {
    resetSubscription();
    sub = loginStreams.login(baseUrl, authCode)
        .compose(composer.errorParsingAndScheduling())
        .subscribe(viewModel.getLoginResultObserver());
  }

  public void login(URL baseUrl, AccessToken accessToken) {
    resetSubscription();
    sub = loginStreams.login(baseUrl, accessToken)
        .compose(composer.errorParsingAndScheduling())
        .subscribe(viewModel.getLoginResultObserver());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setRetainInstance(true);
    LoginInjectors.injectUi(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Obtained from the activity's ViewModelProvider, so this LoginViewModel is shared with other
    // fragments of the same activity.
    viewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
    LoginInjectors.inject(this);

    loginInputSynchronizer = new LoginPrefsStore(User2.temp());

    // Kind 0 routes errors and kind 1 routes successes into the pause-aware handlers.
    viewModel.getError().observe(this, new LoginUiCallback(this, 0));
    viewModel.getSuccess().observe(this, new LoginUiCallback(this, 1));
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Drops the old activity's delegate; injectUi installs a fresh one when the retained fragment
    // reattaches.
    ui = null;
  }

  @Override
  public void onPause() {
    super.onPause();
    // From here until onResume, every result is cached instead of delivered.
    isPaused = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    isPaused = false;
    if (cachedError != null) {
      ui.showError(cachedError);
      cachedError = null;
    }
    if (cachedResult != null) {
      ui.onLogged(cachedResult);
      cachedResult = null;
    }
    // The list and its input are always set together in the observer, and both are needed to
    // replay the list.
    if (cachedDomainInfos != null && cachedLoginInput != null) {
      handleDomainInfos(cachedDomainInfos, cachedLoginInput);
      cachedDomainInfos = null;
      cachedLoginInput = null;
    }
  }
}
