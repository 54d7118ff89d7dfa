/*
 * Binds the login and account objects for Dagger: repositories for login, domain lookup, password
 * reset and workgroups, plus the logout and remote-wipe services. The Retrofit-based service
 * providers come from their getInstance() accessors. The repositories and checkers are constructed
 * new on each call and receive those providers and a NetworkStatusChecker as arguments, so the
 * graph resolves the providers first.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;
import android.content.res.Resources;

import com.welsafen.mobile.api.retrofit.DomainInfoServiceProvider;
import com.welsafen.mobile.api.retrofit.OAuthServiceProvider;
import com.welsafen.mobile.api.retrofit.PasswordResetServiceProvider;
import com.welsafen.mobile.api.retrofit.RetrofitServiceHolder;
import com.welsafen.mobile.api.retrofit.TokenServiceProvider;
import com.welsafen.mobile.api.services.ErrorFactory;
import com.welsafen.mobile.api.services.RemoteWipeService;
import com.welsafen.mobile.common.NetworkStatusChecker;
import com.welsafen.mobile.common.repo.DefaultSchedulerProvider;
import com.welsafen.mobile.common.repo.SchedulerProvider;
import com.welsafen.mobile.login.repo.DomainRepository;
import com.welsafen.mobile.login.repo.EmailVerificationChecker;
import com.welsafen.mobile.login.repo.LoginPrefsStore;
import com.welsafen.mobile.login.repo.LoginRepository;
import com.welsafen.mobile.login.repo.ReminderEmailRepository;
import com.welsafen.mobile.login.repo.WorkgroupService;

import app.logout.LogoutRequester;
import app.tokens.SessionTokenProvider;
import com.welsafen.user.User2;
import dagger.Module;

@Module
public final class AuthModule {

    /**
     * The EmailVerificationChecker passed as errorParser is the one the graph builds through
     * unauthorizedErrorParser().
     */
    public LoginRepository authenticationRepository(Context context, Resources resources,
            OAuthServiceProvider serviceFactory, EmailVerificationChecker errorParser) {
        return new LoginRepository(context, resources, serviceFactory, errorParser);
    }

    /**
     * Domain lookups combine the DomainInfoServiceProvider instance with the NetworkStatusChecker
     * built by networkStatusProvider.
     */
    public DomainRepository domainInfoRepository(Context context, Resources resources,
            DomainInfoServiceProvider serviceFactory, NetworkStatusChecker networkChecker) {
        return new DomainRepository(context, resources, serviceFactory, networkChecker);
    }

    /**
     * LoginPrefsStore is bound to whichever User2 the graph supplies; CoreModule.user derives one
     * from UserPrefsFacade.
     */
    public LoginPrefsStore loginInputSynchronizer(User2 user) {
        return new LoginPrefsStore(user);
    }

    public OAuthServiceProvider authenticationServiceFactory() {
        return OAuthServiceProvider.getInstance();
    }

    public DomainInfoServiceProvider domainInfoSerivceFactory() {
        return DomainInfoServiceProvider.getInstance();
    }

    /**
     * Whatever getInstance() returns is what logoutService receives as logoutServiceFactory.
     */
    public RetrofitServiceHolder logoutServiceFactory() {
        return RetrofitServiceHolder.getInstance();
    }

    public NetworkStatusChecker networkStatusProvider(Context context) {
        return new NetworkStatusChecker(context);
    }

    public SchedulerProvider schedulingFactory() {
        return new DefaultSchedulerProvider();
    }

    public EmailVerificationChecker unauthorizedErrorParser() {
        return new EmailVerificationChecker();
    }

    /**
     * Takes an ErrorFactory that this module does not provide, so it must be bound elsewhere in
     * the graph.
     */
    public ReminderEmailRepository forgotPasswordRepo(PasswordResetServiceProvider serviceFactory, ErrorFactory errorFactory, NetworkStatusChecker statusChecker) {
        return new ReminderEmailRepository(serviceFactory, errorFactory, statusChecker);
    }

    public PasswordResetServiceProvider forgotPasswordServiceFactory() {
        return PasswordResetServiceProvider.getInstance();
    }

    /**
     * Combines the shared RetrofitServiceHolder with the current User2 and the session token
     * provider. All four values are fixed when the requester is built.
     */
    public LogoutRequester logoutService(SchedulerProvider schedulerProvider,
            RetrofitServiceHolder logoutServiceFactory, User2 user, SessionTokenProvider sessionTokenProvider) {
        return new LogoutRequester(schedulerProvider, logoutServiceFactory, user, sessionTokenProvider);
    }

    public TokenServiceProvider workgroupServiceFactory() {
        return TokenServiceProvider.getInstance();
    }

    /**
     * The workgroup service receives the TokenServiceProvider that workgroupServiceFactory()
     * supplies.
     */
    public WorkgroupService prettyWorkgroupRepository(Context context, TokenServiceProvider workgroupServiceFactory) {
        return new WorkgroupService(context, workgroupServiceFactory);
    }

    /**
     * RemoteWipeService needs only the Context and is created new on each call.
     */
    public RemoteWipeService deviceTrackingService(Context context) {
        return new RemoteWipeService(context);
    }
}
