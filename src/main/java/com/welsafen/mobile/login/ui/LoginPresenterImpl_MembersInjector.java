/*
 * Fills the injected fields of an already constructed LoginPresenterImpl. An injector keeps one
 * provider per presenter field. injectMembers pulls a value from each provider and passes it to
 * the matching static setter, and LoginPresenterImpl_Factory calls those same setters directly
 * right after it constructs a presenter. Each setter writes a package-private presenter field,
 * which Java allows only because this class sits in the same package as the presenter.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.login.ui.fragment.SSOStarterFragment;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import login.errors.LoginErrorHandlers;

import javax.inject.Provider;

/**
 * Holds nothing but its providers, so one injector can populate any number of presenters.
 */
@DaggerGenerated
public final class LoginPresenterImpl_MembersInjector implements MembersInjector<LoginPresenterImpl> {
    /**
     * These providers feed only injectMembers; the static setters below take their values as
     * arguments and never read them.
     */
    private final Provider<Context> contextProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<FragmentManager> fragmentManagerProvider;

    private final Provider<LoginErrorHandlers> loginErrorHandlerProvider;

    private final Provider<LoginProcessViewModel> loginProcessCoordinatorProvider;

    private final Provider<LoginFlowFinder> currentLoginComponentProvider;

    private final Provider<SSOStarterFragment> ssoStarterProvider;

    private final Provider<LoginPresetResolver> presetInputProvider;

    private final Provider<DomainResolver> linkedDomainProvider;

    private final Provider<LoginNavigator> loginNavigatorProvider;

    private final Provider<LoginFragmentFactory> loginFragmentsFactoryProvider;

    private final Provider<SsoRedirectStore> ssoRedirectHelperProvider;

    /**
     * Stores the providers without invoking them; values are fetched only when injectMembers runs.
     */
    public LoginPresenterImpl_MembersInjector(Provider<Context> contextProvider,
            Provider<Resources> resourcesProvider, Provider<Activity> activityProvider,
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<LoginErrorHandlers> loginErrorHandlerProvider,
            Provider<LoginProcessViewModel> loginProcessCoordinatorProvider,
            Provider<LoginFlowFinder> currentLoginComponentProvider,
            Provider<SSOStarterFragment> ssoStarterProvider,
            Provider<LoginPresetResolver> presetInputProvider,
            Provider<DomainResolver> linkedDomainProvider,
            Provider<LoginNavigator> loginNavigatorProvider,
            Provider<LoginFragmentFactory> loginFragmentsFactoryProvider,
            Provider<SsoRedirectStore> ssoRedirectHelperProvider) {
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
        this.activityProvider = activityProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.loginErrorHandlerProvider = loginErrorHandlerProvider;
        this.loginProcessCoordinatorProvider = loginProcessCoordinatorProvider;
        this.currentLoginComponentProvider = currentLoginComponentProvider;
        this.ssoStarterProvider = ssoStarterProvider;
        this.presetInputProvider = presetInputProvider;
        this.linkedDomainProvider = linkedDomainProvider;
        this.loginNavigatorProvider = loginNavigatorProvider;
        this.loginFragmentsFactoryProvider = loginFragmentsFactoryProvider;
        this.ssoRedirectHelperProvider = ssoRedirectHelperProvider;
    }

    /**
     * Returns the injector through the MembersInjector interface; its argument order matches the
     * constructor's.
     */
    public static MembersInjector<LoginPresenterImpl> create(
            Provider<Context> contextProvider, Provider<Resources> resourcesProvider,
            Provider<Activity> activityProvider, Provider<FragmentManager> fragmentManagerProvider,
            Provider<LoginErrorHandlers> loginErrorHandlerProvider,
            Provider<LoginProcessViewModel> loginProcessCoordinatorProvider,
            Provider<LoginFlowFinder> currentLoginComponentProvider,
            Provider<SSOStarterFragment> ssoStarterProvider,
            Provider<LoginPresetResolver> presetInputProvider,
            Provider<DomainResolver> linkedDomainProvider,
            Provider<LoginNavigator> loginNavigatorProvider,
            Provider<LoginFragmentFactory> loginFragmentsFactoryProvider,
            Provider<SsoRedirectStore> ssoRedirectHelperProvider) {
        return new LoginPresenterImpl_MembersInjector(contextProvider, resourcesProvider, activityProvider, fragmentManagerProvider, loginErrorHandlerProvider, loginProcessCoordinatorProvider, currentLoginComponentProvider, ssoStarterProvider, presetInputProvider, linkedDomainProvider, loginNavigatorProvider, loginFragmentsFactoryProvider, ssoRedirectHelperProvider);
    }

    @Override
    public void injectMembers(LoginPresenterImpl instance) {
        injectContext(instance, contextProvider.get());
        injectResources(instance, resourcesProvider.get());
        injectActivity(instance, activityProvider.get());
        injectFragmentManager(instance, fragmentManagerProvider.get());
        injectLoginErrorHandler(instance, loginErrorHandlerProvider.get());
        injectLoginProcessCoordinator(instance, loginProcessCoordinatorProvider.get());
        injectCurrentLoginComponentProvider(instance, currentLoginComponentProvider.get());
        injectSsoStarter(instance, ssoStarterProvider.get());
        injectPresetInputProvider(instance, presetInputProvider.get());
        injectLinkedDomainProvider(instance, linkedDomainProvider.get());
        injectLoginNavigator(instance, loginNavigatorProvider.get());
        injectLoginFragmentsFactory(instance, loginFragmentsFactoryProvider.get());
        injectSsoRedirectHelper(instance, ssoRedirectHelperProvider.get());
    }

    /**
     * Plain assignments with no checks, used both here and by the factory right after
     * construction.
     */
    public static void injectContext(LoginPresenterImpl instance, Context context) {
        instance.context = context;
    }

    public static void injectResources(LoginPresenterImpl instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectActivity(LoginPresenterImpl instance, Activity activity) {
        // The presenter uses this activity to finish on close and to read the launch intent's
        // action and deep-link extra for SSO.
        instance.activity = activity;
    }

    public static void injectFragmentManager(LoginPresenterImpl instance,
            FragmentManager fragmentManager) {
        // The presenter replaces and pops login fragments in R.id.login_coordinator_container
        // through this manager and shows dialogs with it.
        instance.fragmentManager = fragmentManager;
    }

    public static void injectLoginErrorHandler(LoginPresenterImpl instance,
            LoginErrorHandlers loginErrorHandler) {
        instance.loginErrorHandler = loginErrorHandler;
    }

    public static void injectLoginProcessCoordinator(LoginPresenterImpl instance,
            LoginProcessViewModel loginProcessCoordinator) {
        // The view model that runs domain lookups and logins and whose subscription the presenter
        // resets.
        instance.loginProcessCoordinator = loginProcessCoordinator;
    }

    public static void injectCurrentLoginComponentProvider(LoginPresenterImpl instance,
            LoginFlowFinder currentLoginComponentProvider) {
        // Lets the presenter locate the currently shown login fragment for progress, errors and
        // the chosen domain.
        instance.currentLoginComponentProvider = currentLoginComponentProvider;
    }

    public static void injectSsoStarter(LoginPresenterImpl instance, SSOStarterFragment ssoStarter) {
        instance.ssoStarter = ssoStarter;
    }

    public static void injectPresetInputProvider(LoginPresenterImpl instance,
            LoginPresetResolver presetInputProvider) {
        instance.presetInputProvider = presetInputProvider;
    }

    public static void injectLinkedDomainProvider(LoginPresenterImpl instance,
            DomainResolver linkedDomainProvider) {
        // Supplies the linked domain that overrides presets and prefills new-account forms.
        instance.linkedDomainProvider = linkedDomainProvider;
    }

    public static void injectLoginNavigator(LoginPresenterImpl instance,
            LoginNavigator loginNavigator) {
        instance.loginNavigator = loginNavigator;
    }

    public static void injectLoginFragmentsFactory(LoginPresenterImpl instance,
            LoginFragmentFactory loginFragmentsFactory) {
        instance.loginFragmentsFactory = loginFragmentsFactory;
    }

    public static void injectSsoRedirectHelper(LoginPresenterImpl instance,
            SsoRedirectStore ssoRedirectHelper) {
        // Receives SSO starter data, or nulls for non-SSO domains, each time the presenter handles
        // domain info.
        instance.ssoRedirectHelper = ssoRedirectHelper;
    }
}
