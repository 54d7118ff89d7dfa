/*
 * Wires the login screen's objects together with Dagger. A Builder collects the two required
 * modules. LoginComponentImpl turns them into a graph of Provider fields in one initialize pass,
 * and the inject and accessor methods then read from that graph. Providers wrapped in DoubleCheck
 * hand back one shared instance for the life of a component, while unwrapped ones go back to their
 * factory on every get. Injection methods set the members of an already built object, one by one,
 * from these providers or from small helper methods that build fresh objects.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.dependencies.module.AccessTokenProviderFactory;
import com.welsafen.mobile.dependencies.module.ContextFactory2;
import com.welsafen.mobile.dependencies.module.CoreModule;
import com.welsafen.mobile.dependencies.module.DialogForgotPasswordDiscoveryFactory;
import com.welsafen.mobile.dependencies.module.EventBusFactory;
import com.welsafen.mobile.dependencies.module.ForgotPasswordProcessViewModelFactory;
import com.welsafen.mobile.dependencies.module.FragmentManagerFactory;
import com.welsafen.mobile.dependencies.module.InformativeDialogFactoryFactory;
import com.welsafen.mobile.dependencies.module.LoginActivityFactory;
import com.welsafen.mobile.dependencies.module.LoginProcessCoordinatorFactory;
import com.welsafen.mobile.dependencies.module.LoginUiModule;
import com.welsafen.mobile.dependencies.module.ResourcesFactory;
import com.welsafen.mobile.dependencies.module.RestrictionsProviderFactory;
import com.welsafen.mobile.dependencies.module.SsoRedirectHelperFactory;
import com.welsafen.mobile.dependencies.module.SsoStarterFactory;
import com.welsafen.mobile.dependencies.module.TfaStarterFactory;
import com.welsafen.mobile.dependencies.module.UserInfoFactory2;
import com.welsafen.mobile.dependencies.module.UserInfoFactory3;
import com.welsafen.mobile.dependencies.module.ViewPagerFactory;
import com.welsafen.mobile.helpers.EntitlementRestrictions;
import com.welsafen.mobile.login.ui.DeepLinkResolver;
import com.welsafen.mobile.login.ui.DeeplinkController;
import com.welsafen.mobile.login.ui.DeeplinkControllerFactory;
import com.welsafen.mobile.login.ui.DeeplinkProviderFactory;
import com.welsafen.mobile.login.ui.DomainResolver;
import com.welsafen.mobile.login.ui.DomainResolverFactory;
import com.welsafen.mobile.login.ui.LoginFlowFinder;
import com.welsafen.mobile.login.ui.LoginFlowFinderFactory;
import com.welsafen.mobile.login.ui.LoginFlowFinderMembersInjector;
import com.welsafen.mobile.login.ui.LoginFragmentFactory;
import com.welsafen.mobile.login.ui.LoginFragmentFactory_Factory;
import com.welsafen.mobile.login.ui.LoginNavigator;
import com.welsafen.mobile.login.ui.LoginNavigator_Factory;
import com.welsafen.mobile.login.ui.LoginPresenterImpl;
import com.welsafen.mobile.login.ui.LoginPresenterImpl_Factory;
import com.welsafen.mobile.login.ui.LoginPresenterImpl_MembersInjector;
import com.welsafen.mobile.login.ui.LoginPresetResolver;
import com.welsafen.mobile.login.ui.LoginResultHandler;
import com.welsafen.mobile.login.ui.LoginResultHandlerFactory;
import com.welsafen.mobile.login.ui.LoginView;
import com.welsafen.mobile.login.ui.LoginViewFactory;
import com.welsafen.mobile.login.ui.LoginViewModelFactory;
import com.welsafen.mobile.login.ui.OAuthResultParser;
import com.welsafen.mobile.login.ui.OAuthResultParserFactory;
import com.welsafen.mobile.login.ui.SsoRedirectStore;
import com.welsafen.mobile.login.ui.UniversalPreviewIntentParser;
import com.welsafen.mobile.login.ui.UniversalPreviewIntentParserFactory;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.login.ui.activity.LoginActivity_MembersInjector;
import com.welsafen.mobile.login.ui.fragment.DialogForgotPassword;
import com.welsafen.mobile.login.ui.fragment.DialogForgotPasswordMembersInjector;
import com.welsafen.mobile.login.ui.fragment.LoginContainerFragment;
import com.welsafen.mobile.login.ui.fragment.LoginContainerFragmentMembersInjector;
import com.welsafen.mobile.login.ui.fragment.LoginFlowComponentFragment;
import com.welsafen.mobile.login.ui.fragment.LoginFlowComponentFragment_MembersInjector;
import com.welsafen.mobile.login.ui.fragment.LoginListDialog;
import com.welsafen.mobile.login.ui.fragment.LoginListDialog_MembersInjector;
import com.welsafen.mobile.login.ui.fragment.SSOStarterFragment;
import com.welsafen.mobile.login.ui.fragment.TFAStarterFragment;
import com.welsafen.mobile.login.ui.fragment.TFAStarterFragment_MembersInjector;
import com.welsafen.mobile.login.ui.fragment.WelcomeFragment;
import com.welsafen.mobile.login.ui.fragment.WelcomeFragment_MembersInjector;
import com.welsafen.mobile.login.ui.view.BaseLoginViews;
import com.welsafen.mobile.login.ui.view.BaseLoginViewsMembersInjector;
import com.welsafen.mobile.login.viewmodel.ForgotPasswordProcessViewModel;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;

import app.errors3.DialogFactory;
import app.terms.model.UserPrefsFacade;
import app.tokens.SessionTokenProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import login.errors.LoginErrorHandlers;
import login.errors.LoginErrorHandlersFactory;
import javax.inject.Provider;

/**
 * Holds no state and cannot be instantiated. Its only entry point is builder(), and each builder
 * leads to a new, independent component.
 */
@DaggerGenerated
public final class DaggerLoginComponent {
  private DaggerLoginComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so two components built this way share no scoped
   * instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both modules are required. Calling a setter again simply replaces the earlier module before
   * build.
   */
  public static final class Builder {
    private LoginUiModule loginActivityModule;

    private CoreModule contextModule;

    private Builder() {
    }

    public Builder loginActivityModule(LoginUiModule loginActivityModule) {
      // checkNotNull throws a NullPointerException right here for a null module, so the failure
      // points at the setter call rather than at build().
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    /**
     * Same null rejection as the other setter. The module passed here is the one the helper
     * methods at the end of the component keep calling.
     */
    public Builder contextModule(CoreModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException for a module that was never set. For
     * example, calling build() after only loginActivityModule(...) fails before any provider
     * exists.
     */
    public LoginComponent2 build() {
      Preconditions.checkBuilderRequirement(loginActivityModule, LoginUiModule.class);
      Preconditions.checkBuilderRequirement(contextModule, CoreModule.class);
      // Each build call creates a new LoginComponentImpl, so scoped objects such as the presenter
      // and navigator are never shared between two builds.
      return new LoginComponentImpl(loginActivityModule, contextModule);
    }
  }

  /**
   * Only contextModule is kept as a field, because the helper methods near the end call its module
   * methods directly. The login UI module is used only during initialize, where it is handed to
   * the factories.
   */
  public static final class LoginComponentImpl implements LoginComponent2 {
    private final CoreModule contextModule;

    private final LoginComponentImpl loginActivityComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck, so nothing here caches what get returns. The same holds for the
     * resources, restrictions, both user info, access token, current login component and login
     * error handler providers.
     */
    private Provider<Context> contextProvider;

    private Provider<Resources> resourcesProvider;

    /**
     * Wrapped in DoubleCheck below, so the first get creates the Activity and later calls return
     * that same object for this component.
     */
    private Provider<Activity> activityProvider;

    private Provider<DialogFactory> informativeDialogFactoryProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<TFAStarterFragment> tfaStarterProvider;

    private Provider<DeepLinkResolver> deeplinkProvider;

    private Provider<DeeplinkController> deeplinkControllerProvider;

    private Provider<EntitlementRestrictions> restrictionsProvider;

    private Provider<LegacyUserProvider> userInfoFactoryProvider;

    private Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider;

    private Provider<DomainResolver> linkedDomainProvider;

    private Provider<LoginPresetResolver> loginPresetInputProvider;

    private Provider<UserPrefsFacade> userInfoProvider;

    private Provider<SessionTokenProvider> accessTokenProvider;

    private Provider<OAuthResultParser> sSOResultParserProvider;

    private Provider<SsoRedirectStore> ssoRedirectHelperProvider;

    private Provider<LoginNavigator> loginNavigatorProvider;

    private Provider<LoginErrorHandlers> loginErrorHandlerProvider;

    private Provider<LoginProcessViewModel> loginProcessCoordinatorProvider;

    private Provider<SSOStarterFragment> ssoStarterProvider;

    /**
     * This unscoped provider is passed into other factories. The private method of the same name
     * builds separate LoginFlowFinder instances for direct member injection.
     */
    private Provider<LoginFlowFinder> currentLoginComponentProvider;

    /**
     * Holds the scoped LoginPresenterImpl. loginFlowDelegate and the container, flow, list dialog
     * and welcome fragment injections all read it, so they share one presenter per component.
     */
    private Provider<LoginPresenterImpl> loginFragmentsCoordinatorProvider;

    private Provider<LoginResultHandler> sSOResultHandlerProvider;

    private Provider<ForgotPasswordProcessViewModel> forgotPasswordProcessViewModelProvider;

    private Provider<ViewPager> viewPagerProvider;

    private Provider<DialogForgotPassword.DialogForgotPasswordFinder> dialogForgotPasswordDiscoveryProvider;

    /**
     * Every provider field is assigned inside initialize. No inject or accessor call is valid
     * before this constructor returns, and build() is its only caller.
     */
    private LoginComponentImpl(LoginUiModule loginActivityModule, CoreModule contextModule) {
      this.contextModule = contextModule;

      initialize(loginActivityModule, contextModule);

    }

    /**
     * Each create call reads the provider fields as they are at that moment, so a provider must be
     * assigned before any line that passes it on. For example, fragmentManagerProvider is set
     * before informativeDialogFactoryProvider and currentLoginComponentProvider use it. Reordering
     * these lines could hand a null field to a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginUiModule loginActivityModule, final CoreModule contextModule) {
      this.contextProvider = ContextFactory2.create(contextModule);
      this.resourcesProvider = ResourcesFactory.create(contextModule, contextProvider);
      this.activityProvider = DoubleCheck.provider(LoginActivityFactory.create(loginActivityModule));
      this.fragmentManagerProvider = DoubleCheck.provider(FragmentManagerFactory.create(loginActivityModule));
      this.informativeDialogFactoryProvider = DoubleCheck.provider(InformativeDialogFactoryFactory.create(loginActivityModule, fragmentManagerProvider));
      this.tfaStarterProvider = DoubleCheck.provider(TfaStarterFactory.create(loginActivityModule));
      this.currentLoginComponentProvider = LoginFlowFinderFactory.create(fragmentManagerProvider);
      this.deeplinkProvider = DoubleCheck.provider(DeeplinkProviderFactory.create(activityProvider));
      // Takes nine inputs, all assigned on the lines above, plus a LoginFragmentFactory_Factory
      // created inline rather than kept in a field.
      this.loginErrorHandlerProvider = LoginErrorHandlersFactory.create(contextProvider, fragmentManagerProvider, resourcesProvider, informativeDialogFactoryProvider, tfaStarterProvider, currentLoginComponentProvider, deeplinkProvider, LoginFragmentFactory_Factory.create(), activityProvider);
      this.loginProcessCoordinatorProvider = DoubleCheck.provider(LoginProcessCoordinatorFactory.create(loginActivityModule));
      this.ssoStarterProvider = DoubleCheck.provider(SsoStarterFactory.create(loginActivityModule));
      this.restrictionsProvider = RestrictionsProviderFactory.create(contextModule, contextProvider);
      this.userInfoFactoryProvider = UserInfoFactory3.create(contextModule, contextProvider);
      this.universalPreviewIntentParserProvider = DoubleCheck.provider(UniversalPreviewIntentParserFactory.create(activityProvider));
      // Depends on both the deep link and the preview intent parser providers, so those two are
      // assigned first.
      this.linkedDomainProvider = DoubleCheck.provider(DomainResolverFactory.create(deeplinkProvider, universalPreviewIntentParserProvider));
      // Combines restrictions, the legacy user provider and the domain resolver, all of which are
      // assigned above. The result is scoped even though its first two inputs are not.
      this.loginPresetInputProvider = DoubleCheck.provider(LoginViewModelFactory.create(restrictionsProvider, userInfoFactoryProvider, linkedDomainProvider));
      this.userInfoProvider = UserInfoFactory2.create(contextModule, contextProvider);
      // The token provider is built from userInfoProvider, which therefore has to be assigned on
      // the line before.
      this.accessTokenProvider = AccessTokenProviderFactory.create(contextModule, contextProvider, userInfoProvider);
      this.sSOResultParserProvider = DoubleCheck.provider(OAuthResultParserFactory.create(activityProvider, resourcesProvider));
      this.ssoRedirectHelperProvider = DoubleCheck.provider(SsoRedirectHelperFactory.create(loginActivityModule, activityProvider));
      // The navigator takes nine providers, including the error handler and the SSO parser and
      // redirect pieces, so each of them is assigned above this line.
      this.loginNavigatorProvider = DoubleCheck.provider(LoginNavigator_Factory.create(userInfoProvider, deeplinkProvider, accessTokenProvider, activityProvider, fragmentManagerProvider, sSOResultParserProvider, loginErrorHandlerProvider, universalPreviewIntentParserProvider, ssoRedirectHelperProvider));
      // The presenter receives the navigator provider, so the navigator must be wired first. It is
      // scoped, so it is created once on its first get.
      this.loginFragmentsCoordinatorProvider = DoubleCheck.provider(LoginPresenterImpl_Factory.create(contextProvider, resourcesProvider, activityProvider, fragmentManagerProvider, loginErrorHandlerProvider, loginProcessCoordinatorProvider, currentLoginComponentProvider, ssoStarterProvider, loginPresetInputProvider, linkedDomainProvider, loginNavigatorProvider, LoginFragmentFactory_Factory.create(), ssoRedirectHelperProvider));
      this.deeplinkControllerProvider = DoubleCheck.provider(DeeplinkControllerFactory.create(activityProvider));
      // The raw Provider cast drops the generic type when passing the presenter provider, and it
      // is the reason initialize suppresses unchecked warnings. The presenter provider must
      // already exist at this point.
      this.sSOResultHandlerProvider = DoubleCheck.provider(LoginResultHandlerFactory.create(resourcesProvider, loginErrorHandlerProvider, ((Provider) loginFragmentsCoordinatorProvider), deeplinkControllerProvider));
      this.forgotPasswordProcessViewModelProvider = DoubleCheck.provider(ForgotPasswordProcessViewModelFactory.create(loginActivityModule));
      this.viewPagerProvider = DoubleCheck.provider(ViewPagerFactory.create(loginActivityModule));
      // Built from the module and the shared fragment manager. forgotPasswordDialogDiscovery
      // returns this one scoped instance.
      this.dialogForgotPasswordDiscoveryProvider = DoubleCheck.provider(DialogForgotPasswordDiscoveryFactory.create(loginActivityModule, fragmentManagerProvider));
    }

    /**
     * Each inject override delegates to a private helper that sets the members and returns the
     * instance. The returned value is dropped here.
     */
    @Override
    public void inject(LoginContainerFragment fragment) {
      injectLoginContainerFragment(fragment);
    }

    @Override
    public void inject(LoginFlowComponentFragment fragment) {
      injectLoginFlowComponentFragment(fragment);
    }

    @Override
    public void inject(LoginListDialog dialog) {
      injectLoginListDialog(dialog);
    }

    @Override
    public void inject(TFAStarterFragment fragment) {
      injectTFAStarterFragment(fragment);
    }

    /**
     * Fills in fields on a presenter the caller already has. That object stays separate from the
     * scoped one loginFlowDelegate returns unless the caller passes that same instance.
     */
    @Override
    public void inject(LoginPresenterImpl coordinator) {
      injectLoginFragmentsCoordinator(coordinator);
    }

    @Override
    public void inject(DialogForgotPassword fragment) {
      injectDialogForgotPassword(fragment);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(WelcomeFragment fragment) {
      injectWelcomeFragment(fragment);
    }

    @Override
    public void inject(BaseLoginViews views) {
      injectLoginView(views);
    }

    /**
     * Builds a new LoginFlowFinder on every call and sets its fragment manager. The activity,
     * presenter and error handler each get their own finder, but all share the scoped
     * FragmentManager.
     */
    private LoginFlowFinder currentLoginComponentProvider() {
      return injectCurrentLoginComponentProvider(LoginFlowFinderFactory.newInstance());
    }

    /**
     * Returns the same finder on every call for this component, because its provider is scoped.
     */
    @Override
    public DialogForgotPassword.DialogForgotPasswordFinder forgotPasswordDialogDiscovery() {
      return dialogForgotPasswordDiscoveryProvider.get();
    }

    /**
     * Returns the scoped presenter typed as LoginView, so callers and injected fragments work with
     * one object.
     */
    @Override
    public LoginView loginFlowDelegate() {
      return loginFragmentsCoordinatorProvider.get();
    }

    private LoginFlowFinder injectCurrentLoginComponentProvider(LoginFlowFinder instance) {
      LoginFlowFinderMembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
      return instance;
    }

    /**
     * The view model comes from a scoped provider and is shared. The error handler, however, is
     * built fresh by loginErrorHandler() for each injected dialog.
     */
    private DialogForgotPassword injectDialogForgotPassword(DialogForgotPassword instance) {
      DialogForgotPasswordMembersInjector.injectViewModel(instance, forgotPasswordProcessViewModelProvider.get());
      DialogForgotPasswordMembersInjector.injectLoginErrorHandler(instance, loginErrorHandler());
      return instance;
    }

    /**
     * The finder is a fresh one from currentLoginComponentProvider(). The pager, navigator,
     * process view model and deep link controller are the scoped, shared instances.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMainPager(instance, viewPagerProvider.get());
      LoginActivity_MembersInjector.injectLoginNavigator(instance, loginNavigatorProvider.get());
      LoginActivity_MembersInjector.injectLoginProcessViewModel(instance, loginProcessCoordinatorProvider.get());
      LoginActivity_MembersInjector.injectCurrentLoginComponentProvider(instance, currentLoginComponentProvider());
      LoginActivity_MembersInjector.injectDeeplinkController(instance, deeplinkControllerProvider.get());
      return instance;
    }

    /**
     * The event bus comes from calling the module method directly on each injection, not through a
     * provider field.
     */
    private LoginContainerFragment injectLoginContainerFragment(LoginContainerFragment instance) {
      LoginContainerFragmentMembersInjector.injectLoginFlowDelegate(instance, loginFragmentsCoordinatorProvider.get());
      LoginContainerFragmentMembersInjector.injectSsoResultHandler(instance, sSOResultHandlerProvider.get());
      LoginContainerFragmentMembersInjector.injectSsoResultParser(instance, sSOResultParserProvider.get());
      LoginContainerFragmentMembersInjector.injectEventBus(instance, EventBusFactory.eventBus(contextModule));
      return instance;
    }

    private LoginFlowComponentFragment injectLoginFlowComponentFragment(
        LoginFlowComponentFragment instance) {
      LoginFlowComponentFragment_MembersInjector.injectLoginFlowDelegate(instance, loginFragmentsCoordinatorProvider.get());
      // Creates a new LoginViewFactory for each injected fragment. No other part of the component
      // holds it.
      LoginFlowComponentFragment_MembersInjector.injectLoginViewsFactory(instance, new LoginViewFactory());
      return instance;
    }

    /**
     * Context and Resources come from direct module calls rather than through contextProvider. The
     * error handler and finder are new objects for this injection, and the remaining members are
     * scoped instances shared with the activity and fragments.
     */
    private LoginPresenterImpl injectLoginFragmentsCoordinator(LoginPresenterImpl instance) {
      LoginPresenterImpl_MembersInjector.injectContext(instance, ContextFactory2.context(contextModule));
      LoginPresenterImpl_MembersInjector.injectResources(instance, resources());
      LoginPresenterImpl_MembersInjector.injectActivity(instance, activityProvider.get());
      LoginPresenterImpl_MembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
      LoginPresenterImpl_MembersInjector.injectLoginErrorHandler(instance, loginErrorHandler());
      LoginPresenterImpl_MembersInjector.injectLoginProcessCoordinator(instance, loginProcessCoordinatorProvider.get());
      LoginPresenterImpl_MembersInjector.injectCurrentLoginComponentProvider(instance, currentLoginComponentProvider());
      LoginPresenterImpl_MembersInjector.injectSsoStarter(instance, ssoStarterProvider.get());
      LoginPresenterImpl_MembersInjector.injectPresetInputProvider(instance, loginPresetInputProvider.get());
      LoginPresenterImpl_MembersInjector.injectLinkedDomainProvider(instance, linkedDomainProvider.get());
      LoginPresenterImpl_MembersInjector.injectLoginNavigator(instance, loginNavigatorProvider.get());
      // Creates a fresh fragment factory for each injection, separate from the one the scoped
      // presenter's factory received through LoginFragmentFactory_Factory.
      LoginPresenterImpl_MembersInjector.injectLoginFragmentsFactory(instance, new LoginFragmentFactory());
      LoginPresenterImpl_MembersInjector.injectSsoRedirectHelper(instance, ssoRedirectHelperProvider.get());
      return instance;
    }

    private LoginListDialog injectLoginListDialog(LoginListDialog instance) {
      LoginListDialog_MembersInjector.injectLoginFlowDelegate(instance, loginFragmentsCoordinatorProvider.get());
      return instance;
    }

    /**
     * The views share the pager and the process view model with the activity and fragments.
     * Resources and the legacy user provider come from direct module calls on each injection.
     */
    private BaseLoginViews injectLoginView(BaseLoginViews instance) {
      BaseLoginViewsMembersInjector.injectResources(instance, resources());
      BaseLoginViewsMembersInjector.injectContext(instance, ContextFactory2.context(contextModule));
      BaseLoginViewsMembersInjector.injectViewPager(instance, viewPagerProvider.get());
      BaseLoginViewsMembersInjector.injectLoginProcessViewModel(instance, loginProcessCoordinatorProvider.get());
      BaseLoginViewsMembersInjector.injectUserInfoFactory(instance, userInfoFactory());
      return instance;
    }

    /**
     * Receives the same scoped process view model as the activity, the presenter and the views.
     */
    private TFAStarterFragment injectTFAStarterFragment(TFAStarterFragment instance) {
      TFAStarterFragment_MembersInjector.injectLoginProcessViewModel(instance, loginProcessCoordinatorProvider.get());
      return instance;
    }

    /**
     * The welcome fragment gets the same scoped pager as LoginActivity, so both act on one
     * ViewPager.
     */
    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      WelcomeFragment_MembersInjector.injectMasterPager(instance, viewPagerProvider.get());
      WelcomeFragment_MembersInjector.injectLoginFlowDelegate(instance, loginFragmentsCoordinatorProvider.get());
      return instance;
    }

    /**
     * Builds a new handler on each call. The fragment manager, dialog factory, TFA starter, deep
     * link resolver and activity are scoped instances. The context, resources, finder and fragment
     * factory are fetched or created anew. Both the forgot password dialog and presenter
     * injections use it.
     */
    private LoginErrorHandlers loginErrorHandler() {
      return new LoginErrorHandlers(ContextFactory2.context(contextModule), fragmentManagerProvider.get(), resources(), informativeDialogFactoryProvider.get(), tfaStarterProvider.get(), currentLoginComponentProvider(), deeplinkProvider.get(), new LoginFragmentFactory(), activityProvider.get());
    }

    /**
     * Asks the module for a context and then for Resources on every use, bypassing contextProvider
     * and resourcesProvider.
     */
    private Resources resources() {
      return ResourcesFactory.resources(contextModule, ContextFactory2.context(contextModule));
    }

    /**
     * Like resources(), this goes to the module twice per call instead of reading
     * userInfoFactoryProvider.
     */
    private LegacyUserProvider userInfoFactory() {
      return UserInfoFactory3.userInfoFactory(contextModule, ContextFactory2.context(contextModule));
    }
  }
}
