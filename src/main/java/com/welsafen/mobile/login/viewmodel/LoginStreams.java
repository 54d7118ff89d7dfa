/*
 * Builds the Rx pipelines that turn credentials into a LoggedEvent. Password and auth-code logins
 * get an AuthResult from the repository; token logins wrap the given token directly. All three
 * then run the same mapping: a remote-wipe check on errors, a workgroup-info fetch paired with the
 * AuthResult, and a sync step. The sync step stores the event through the session saver before
 * passing it on.
 */
package com.welsafen.mobile.login.viewmodel;

import com.welsafen.mobile.api.model.AccessToken;
import com.welsafen.mobile.api.model.WorkgroupInfo;
import com.welsafen.mobile.api.model.AuthCode;
import com.welsafen.mobile.api.services.RemoteWipeService;
import com.welsafen.mobile.login.repo.LoginRepository;
import com.welsafen.mobile.login.repo.WorkgroupService;
import com.welsafen.mobile.login.repo.WorkgroupSessionSaver;

import java.net.URL;

import auth.RemoteWipeException;
import loginresult.AuthResult;
import loginresult.LoggedEvent;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public final class LoginStreams {
  LoginRepository authenticationRepository;
  WorkgroupService workgroupRepository;
  WorkgroupSessionSaver localEnv;
  RemoteWipeService deviceTrackingService;

  /**
   * Kind 0 of LoginStreamsCallback syncs each LoggedEvent and returns it unchanged, so subscribers
   * see an event only after it has been saved.
   */
  private final Func1<LoggedEvent, LoggedEvent> sync = new LoginStreamsCallback(this, 0);

  /**
   * Creates a new kind-1 callback per call, mapping an AuthResult to the workgroup request.
   */
  private Func1<AuthResult, Observable<LoggedEvent>> fetchWorkgroup() {
    return new LoginStreamsCallback(this, 1);
  }

  public Observable<LoggedEvent> login(URL baseUrl, String username, String password) {
    return authenticationRepository.login(baseUrl, username, password)
        .compose(loginMapping(baseUrl))
        .map(sync);
  }

  public Observable<LoggedEvent> login(URL baseUrl, AuthCode authCode) {
    return authenticationRepository.login(baseUrl, authCode)
        .compose(loginMapping(baseUrl))
        .map(sync);
  }

  /**
   * No credential request here: the existing token is wrapped as an AuthResult, so only the
   * workgroup fetch and the sync run.
   */
  public Observable<LoggedEvent> login(URL baseUrl, AccessToken accessToken) {
    return Observable.just(new AuthResult(baseUrl, accessToken))
        .compose(loginMapping(baseUrl))
        .map(sync);
  }

  // A login failure that demands a remote wipe makes the device process its pending actions;
  // the error itself still propagates to the subscriber.
  private void handleRemoteWipe(URL baseUrl, Throwable throwable) {
    if (!(throwable instanceof RemoteWipeException)) {
      return;
    }
    RemoteWipeException remoteWipeException = (RemoteWipeException) throwable;
    if (remoteWipeException.shouldRemoteWipe()) {
      deviceTrackingService.getAndProcessPendingActions(baseUrl.toString());
    }
  }

  /**
   * Static entry points that forward to the matching private instance methods.
   */
  public static void remoteWipeCallback(LoginStreams loginStreams, URL baseUrl, Throwable throwable) {
    loginStreams.handleRemoteWipe(baseUrl, throwable);
  }

  public static LoggedEvent syncCallback(LoginStreams loginStreams, LoggedEvent loggedEvent) {
    return loginStreams.syncLoggedEvent(loggedEvent);
  }

  /**
   * Returns the same instance so sync can sit in a map step without changing the stream.
   */
  private LoggedEvent syncLoggedEvent(LoggedEvent loggedEvent) {
    localEnv.sync(loggedEvent);

    return loggedEvent;
  }

  /**
   * The base URL is captured so a remote-wipe error triggers pending actions on the server that
   * the login targeted.
   */
  private Observable.Transformer<AuthResult, LoggedEvent> loginMapping(final URL baseUrl) {
    return net -> applyLoginMapping(baseUrl, net);
  }

  private Action1<Throwable> remoteWipeHandling(final URL baseUrl) {
    return throwable -> handleRemoteWipe(baseUrl, throwable);
  }

  /**
   * doOnError sits before the flatMaps, so it sees failures from the auth source but not from the
   * workgroup fetch. The last flatMap re-emits each event unchanged.
   */
  private Observable applyLoginMapping(URL baseUrl, Observable net) {
    return net.doOnError(remoteWipeHandling(baseUrl))
              .flatMap(fetchWorkgroup())
              .flatMap(loggedEvent -> Observable.just(loggedEvent)); // the lambda behind FuncDispatcher(13) is not in the sources
  }

  public static Observable loginMappingCallback(LoginStreams loginStreams, URL baseUrl, Observable net) {
    return loginStreams.applyLoginMapping(baseUrl, net);
  }

  /**
   * The access token from the login authorizes the workgroup request against the same base URL.
   * The workgroup info is then paired with the original AuthResult.
   */
  private Observable fetchWorkgroupInfo(final AuthResult loginInput) {
    return workgroupRepository.getWorkgroupInfo(loginInput.baseURL, loginInput.accessToken).map(workgroupInfo -> newWorkgroupResult(loginInput, workgroupInfo));
  }

  public static Observable fetchWorkgroupCallback(LoginStreams loginStreams, AuthResult it) {
    return loginStreams.fetchWorkgroupInfo(it);
  }

  private static LoggedEvent newWorkgroupResult(AuthResult loginInput, WorkgroupInfo workgroupInfo) {
    return new LoggedEvent(loginInput, workgroupInfo);
  }

  /**
   * Public alias of newWorkgroupResult.
   */
  public static LoggedEvent toWorkgroupResult(AuthResult loginInput, WorkgroupInfo workgroupInfo) {
    return newWorkgroupResult(loginInput, workgroupInfo);
  }
}
