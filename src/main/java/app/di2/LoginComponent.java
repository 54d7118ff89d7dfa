/*
 * Builds the object graph for the login and forgot-password view models with Dagger, and exposes
 * the logout requester. The builder takes a required CoreModule and an optional AuthModule, then
 * hands both to LoginComponentImpl, which wires every provider once in initialize. Providers
 * wrapped in DoubleCheck are shared for the life of one component, while context, resources, error
 * factory, user info, user and access token providers build a new value on each get. The
 * error-parsing repository, composer, login streams and session saver are built anew for each
 * injection and take the shared singletons as their parts.
 */
package app.di2;

import android.content.Context;
import android.content.res.Resources;

import app.logout.LogoutRequester;
import app.terms.model.UserPrefsFacade;
import app.tokens.SessionTokenProvider;
import com.welsafen.mobile.api.retrofit.OAuthServiceProvider;
import com.welsafen.mobile.api.retrofit.DomainInfoServiceProvider;
import com.welsafen.mobile.api.retrofit.PasswordResetServiceProvider;
import com.welsafen.mobile.api.retrofit.RetrofitServiceHolder;
import com.welsafen.mobile.api.retrofit.TokenServiceProvider;
import com.welsafen.mobile.api.services.ErrorFactory;
import com.welsafen.mobile.api.services.ErrorFactoryFactory;
import com.welsafen.mobile.api.services.RemoteWipeService;
import com.welsafen.mobile.common.NetworkStatusChecker;
import com.welsafen.mobile.common.repo.SchedulerProvider;
import com.welsafen.mobile.dependencies.module.AccessTokenProviderFactory;
import com.welsafen.mobile.dependencies.module.AuthModule;
import com.welsafen.mobile.dependencies.module.AuthenticationRepositoryFactory;
import com.welsafen.mobile.dependencies.module.AuthenticationServiceFactoryFactory;
import com.welsafen.mobile.dependencies.module.ContextFactory2;
import com.welsafen.mobile.dependencies.module.CoreModule;
import com.welsafen.mobile.dependencies.module.DeviceTrackingServiceFactory;
import com.welsafen.mobile.dependencies.module.DomainInfoRepositoryFactory;
import com.welsafen.mobile.dependencies.module.DomainInfoServiceFactoryFactory;
import com.welsafen.mobile.dependencies.module.ForgotPasswordRepoFactory;
import com.welsafen.mobile.dependencies.module.ForgotPasswordServiceFactoryFactory;
import com.welsafen.mobile.dependencies.module.LoginUiModule;
import com.welsafen.mobile.dependencies.module.LogoutServiceFactory;
import com.welsafen.mobile.dependencies.module.LogoutServiceFactoryFactory;
import com.welsafen.mobile.dependencies.module.NetworkStatusProviderFactory;
import com.welsafen.mobile.dependencies.module.PrettyWorkgroupRepositoryFactory;
import com.welsafen.mobile.dependencies.module.ResourcesFactory;
import com.welsafen.mobile.dependencies.module.SchedulingFactoryProvider;
import com.welsafen.mobile.dependencies.module.UnauthorizedErrorParserProvider;
import com.welsafen.mobile.dependencies.module.UserFactory;
import com.welsafen.mobile.dependencies.module.UserInfoFactory2;
import com.welsafen.mobile.dependencies.module.WorkgroupServiceFactoryProvider;
import com.welsafen.mobile.login.repo.DomainRepository;
import com.welsafen.mobile.login.repo.EmailVerificationChecker;
import com.welsafen.mobile.login.repo.ErrorParsingRepository;
import com.welsafen.mobile.login.repo.LoginRepository;
import com.welsafen.mobile.login.repo.ReminderEmailRepository;
import com.welsafen.mobile.login.repo.WorkgroupService;
import com.welsafen.mobile.login.repo.WorkgroupSessionSaver;
import com.welsafen.mobile.login.repo.WorkgroupSessionSaverFactory;
import com.welsafen.mobile.login.repo.WorkgroupSessionSaverMembersInjector;
import com.welsafen.mobile.login.viewmodel.ErrorSchedulingTransformer;
import com.welsafen.mobile.login.viewmodel.ErrorSchedulingTransformerFactory;
import com.welsafen.mobile.login.viewmodel.ErrorSchedulingTransformerMembersInjector;
import com.welsafen.mobile.login.viewmodel.ForgotPasswordProcessViewModel;
import com.welsafen.mobile.login.viewmodel.ForgotPasswordProcessViewModelFactory;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModelFactory;
import com.welsafen.mobile.login.viewmodel.LoginViewModelFactory;
import com.welsafen.mobile.login.viewmodel.LoginViewModelMembersInjector;
import com.welsafen.user.User2;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class LoginComponent {
  private LoginComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CoreModule contextModule;

    private AuthModule loginModule;

    private Builder() {
    }

    /**
     * Setters may be called in any order, since only build reads the fields; a missing loginModule
     * is replaced by a default AuthModule, but a missing contextModule makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public ViewModelComponent build() {
      if (loginModule == null) {
        this.loginModule = new AuthModule();
      }
      Preconditions.checkBuilderRequirement(contextModule, CoreModule.class);
      return new LoginComponentImpl(loginModule, contextModule);
    }

    public Builder contextModule(CoreModule contextModule) {
      // A null module is rejected here with a NullPointerException, so the failure surfaces at the
      // setter rather than later inside build.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    // The module is not used by any binding; it is only checked for null.
    @Deprecated
    public Builder loginActivityModule(LoginUiModule loginActivityModule) {
      Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    public Builder loginModule(AuthModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }
  }

  /**
   * Holds one provider per binding; the component's single-instance bindings live in these fields,
   * so two components built separately do not share them.
   */
  public static final class LoginComponentImpl implements ViewModelComponent {
    private Provider<SessionTokenProvider> accessTokenProvider;

    private Provider<LoginRepository> authenticationRepositoryProvider;

    private Provider<OAuthServiceProvider> authenticationServiceFactoryProvider;

    private Provider<Context> contextProvider;

    private Provider<RemoteWipeService> deviceTrackingServiceProvider;

    private Provider<DomainRepository> domainInfoRepositoryProvider;

    private Provider<DomainInfoServiceProvider> domainInfoSerivceFactoryProvider;

    private Provider<ErrorFactory> errorsFactoryProvider;

    private Provider<ReminderEmailRepository> forgotPasswordRepoProvider;

    private Provider<PasswordResetServiceProvider> forgotPasswordServiceFactoryProvider;

    private Provider<RetrofitServiceHolder> logoutServiceFactoryProvider;

    private Provider<LogoutRequester> logoutServiceProvider;

    private Provider<NetworkStatusChecker> networkStatusProvider;

    private Provider<WorkgroupService> prettyWorkgroupRepositoryProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<SchedulerProvider> schedulingFactoryProvider;

    private Provider<EmailVerificationChecker> unauthorizedErrorParserProvider;

    private Provider<UserPrefsFacade> userInfoProvider;

    private Provider<User2> userProvider;

    private Provider<TokenServiceProvider> workgroupServiceFactoryProvider;

    private final LoginComponentImpl loginComponentImpl = this;

    /**
     * Kept because several helpers call the static module methods directly with this module
     * instead of going through the provider fields.
     */
    private final CoreModule contextModule;

    private LoginComponentImpl(AuthModule loginModule, CoreModule contextModule) {
      this.contextModule = contextModule;
      // Must finish before inject or logoutService is called, since those read provider fields
      // that stay null until initialize assigns them.
      initialize(loginModule, contextModule);
    }

    /**
     * Not cached: each composer gets its own repository, built from a new ErrorFactory and the
     * component-wide network status checker.
     */
    private ErrorParsingRepository commonErrorParsingFactory() {
      return new ErrorParsingRepository(errorsFactory(),
          networkStatusProvider.get(),
          ContextFactory2.context(contextModule));
    }

    /**
     * Builds a new ErrorFactory on each call from Resources resolved again through the CoreModule.
     */
    private ErrorFactory errorsFactory() {
      return new ErrorFactory(resources());
    }

    /**
     * Each provider is assigned after every provider it takes, for example
     * domainInfoRepositoryProvider after context, resources, the domain info service factory and
     * network status; moving a line above its inputs would pass a null provider into the factory.
     */
    private void initialize(AuthModule loginModule, CoreModule contextModule) {
      this.contextProvider = ContextFactory2.create(contextModule);
      this.resourcesProvider = ResourcesFactory.create(contextModule, contextProvider);
      // DoubleCheck.provider memoizes with locking, so the first get builds the value and every
      // later get returns that same instance.
      this.domainInfoSerivceFactoryProvider =
          DoubleCheck.provider(DomainInfoServiceFactoryFactory.create(loginModule));
      this.networkStatusProvider =
          DoubleCheck.provider(NetworkStatusProviderFactory.create(loginModule, contextProvider));
      this.domainInfoRepositoryProvider =
          DoubleCheck.provider(
              DomainInfoRepositoryFactory.create(
                  loginModule,
                  contextProvider,
                  resourcesProvider,
                  domainInfoSerivceFactoryProvider,
                  networkStatusProvider));
      this.authenticationServiceFactoryProvider =
          DoubleCheck.provider(AuthenticationServiceFactoryFactory.create(loginModule));
      this.unauthorizedErrorParserProvider =
          DoubleCheck.provider(UnauthorizedErrorParserProvider.create(loginModule));
      this.authenticationRepositoryProvider =
          DoubleCheck.provider(
              AuthenticationRepositoryFactory.create(
                  loginModule,
                  contextProvider,
                  resourcesProvider,
                  authenticationServiceFactoryProvider,
                  unauthorizedErrorParserProvider));
      this.workgroupServiceFactoryProvider =
          DoubleCheck.provider(WorkgroupServiceFactoryProvider.create(loginModule));
      this.prettyWorkgroupRepositoryProvider =
          DoubleCheck.provider(
              PrettyWorkgroupRepositoryFactory.create(
                  loginModule, contextProvider, workgroupServiceFactoryProvider));
      this.deviceTrackingServiceProvider =
          DoubleCheck.provider(DeviceTrackingServiceFactory.create(loginModule, contextProvider));
      this.schedulingFactoryProvider =
          DoubleCheck.provider(SchedulingFactoryProvider.create(loginModule));
      this.forgotPasswordServiceFactoryProvider =
          DoubleCheck.provider(ForgotPasswordServiceFactoryFactory.create(loginModule));
      // Left unwrapped, so each get on this provider returns a new ErrorFactory; the
      // forgot-password repository is scoped and so pulls one only when first built.
      this.errorsFactoryProvider = ErrorFactoryFactory.create(resourcesProvider);
      this.forgotPasswordRepoProvider =
          DoubleCheck.provider(
              ForgotPasswordRepoFactory.create(
                  loginModule,
                  forgotPasswordServiceFactoryProvider,
                  (ErrorFactoryFactory) errorsFactoryProvider,
                  networkStatusProvider));
      this.logoutServiceFactoryProvider =
          DoubleCheck.provider(LogoutServiceFactoryFactory.create(loginModule));
      // User info, user and access token are unscoped, yet the scoped logout service below reads
      // them once when first built and keeps whatever it was given.
      this.userInfoProvider = UserInfoFactory2.create(contextModule, contextProvider);
      this.userProvider = UserFactory.create(contextModule, userInfoProvider);
      this.accessTokenProvider =
          AccessTokenProviderFactory.create(contextModule, contextProvider, userInfoProvider);
      // The logout requester is built lazily on the first logoutService call and then reused for
      // every later call on this component.
      this.logoutServiceProvider =
          DoubleCheck.provider(
              LogoutServiceFactory.create(
                  loginModule,
                  schedulingFactoryProvider,
                  logoutServiceFactoryProvider,
                  userProvider,
                  (AccessTokenProviderFactory) accessTokenProvider));
    }

    /**
     * The repository is the component-wide instance, while the composer is a new
     * ErrorSchedulingTransformer with its own error-parsing repository.
     */
    private ForgotPasswordProcessViewModel injectForgotPasswordProcessViewModel(
        ForgotPasswordProcessViewModel instance) {
      ForgotPasswordProcessViewModelFactory.injectRepo(instance, forgotPasswordRepoProvider.get());

      ForgotPasswordProcessViewModelFactory.injectComposer(instance, loginViewModelComposerFactory());

      return instance;
    }

    /**
     * Receives the shared domain repository plus a new login streams object and a new composer, so
     * two view models injected here share the repository but nothing built per injection.
     */
    private LoginProcessViewModel injectLoginProcessViewModel(LoginProcessViewModel instance) {
      LoginProcessViewModelFactory.injectDomainInfoRepository(instance, domainInfoRepositoryProvider.get());

      LoginProcessViewModelFactory.injectLoginStreams(instance, loginStreams());

      LoginProcessViewModelFactory.injectComposer(instance, loginViewModelComposerFactory());

      return instance;
    }

    private WorkgroupSessionSaver injectLoginResultLocalEnvSynchronizer(
        WorkgroupSessionSaver instance) {
      WorkgroupSessionSaverMembersInjector.injectContext(instance,
          ContextFactory2.context(contextModule));

      return instance;
    }

    /**
     * Fills the streams object with the shared authentication, workgroup and device tracking
     * instances and a freshly built session saver.
     */
    private Object injectLoginStreams(Object instance) {
      LoginViewModelMembersInjector.injectAuthenticationRepository(instance,
          authenticationRepositoryProvider.get());

      LoginViewModelMembersInjector.injectWorkgroupRepository(instance, prettyWorkgroupRepositoryProvider.get());

      LoginViewModelMembersInjector.injectDeviceTrackingService(instance, deviceTrackingServiceProvider.get());

      LoginViewModelMembersInjector.injectLocalEnv(instance, loginResultLocalEnvSynchronizer());

      return instance;
    }

    private ErrorSchedulingTransformer injectLoginViewModelComposerFactory(
        ErrorSchedulingTransformer instance) {
      ErrorSchedulingTransformerMembersInjector.injectCommonErrorParsingFactory(
          instance, commonErrorParsingFactory());

      ErrorSchedulingTransformerMembersInjector.injectSchedulingFactory(
          instance, schedulingFactoryProvider.get());

      return instance;
    }

    /**
     * A new session saver is created for each login streams object and only given the module's
     * context.
     */
    private WorkgroupSessionSaver loginResultLocalEnvSynchronizer() {
      return injectLoginResultLocalEnvSynchronizer(WorkgroupSessionSaverFactory.newInstance());
    }

    private Object loginStreams() {
      return injectLoginStreams(LoginViewModelFactory.newInstance());
    }

    /**
     * Each call yields a new transformer holding a new error-parsing repository and the shared
     * scheduler provider.
     */
    private ErrorSchedulingTransformer loginViewModelComposerFactory() {
      return injectLoginViewModelComposerFactory(ErrorSchedulingTransformerFactory.newInstance());
    }

    private Resources resources() {
      return ResourcesFactory.resources(contextModule, ContextFactory2.context(contextModule));
    }

    @Override
    public void inject(LoginProcessViewModel loginProcessViewModel) {
      injectLoginProcessViewModel(loginProcessViewModel);
    }

    /**
     * Returns the same instance on every call because the provider was wrapped in DoubleCheck.
     */
    @Override
    public LogoutRequester logoutService() {
      return logoutServiceProvider.get();
    }

    @Override
    public void inject(ForgotPasswordProcessViewModel forgotPasswordProcessViewModel) {
      injectForgotPasswordProcessViewModel(forgotPasswordProcessViewModel);
    }
  }
}
