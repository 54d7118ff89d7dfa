/*
 * Supplies LoginPresenterImpl objects to Dagger through its Factory interface. It holds one
 * Provider for each of the presenter's thirteen injected fields. Every get() builds a new
 * presenter with the no-argument constructor and then assigns all thirteen fields through the
 * static setters of LoginPresenterImpl_MembersInjector, so a presenter returned here is fully
 * wired. Construction and field assignment are separate steps because the presenter's constructor
 * takes no arguments.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.login.ui.fragment.SSOStarterFragment;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import login.errors.LoginErrorHandlers;

import javax.inject.Provider;

/**
 * Holds nothing but its providers, so one factory can serve any number of get() calls.
 */
@DaggerGenerated
public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
    /**
     * The provider fields mirror the presenter's fields in name and order, and each is read only
     * inside get().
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
     * Stores the providers as given without calling them, so no dependency is obtained until get()
     * runs.
     */
    public LoginPresenterImpl_Factory(Provider<Context> contextProvider,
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
     * Each call asks every provider again, so whether two presenters share a dependency depends on
     * how that provider is bound, not on this factory.
     */
    @Override
    public LoginPresenterImpl get() {
        // The instance has all fields null until the setters below run, and none of its methods
        // may be called in between.
        LoginPresenterImpl instance = newInstance();
        LoginPresenterImpl_MembersInjector.injectContext(instance, contextProvider.get());
        LoginPresenterImpl_MembersInjector.injectResources(instance, resourcesProvider.get());
        LoginPresenterImpl_MembersInjector.injectActivity(instance, activityProvider.get());
        LoginPresenterImpl_MembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
        LoginPresenterImpl_MembersInjector.injectLoginErrorHandler(instance, loginErrorHandlerProvider.get());
        LoginPresenterImpl_MembersInjector.injectLoginProcessCoordinator(instance, loginProcessCoordinatorProvider.get());
        LoginPresenterImpl_MembersInjector.injectCurrentLoginComponentProvider(instance, currentLoginComponentProvider.get());
        LoginPresenterImpl_MembersInjector.injectSsoStarter(instance, ssoStarterProvider.get());
        LoginPresenterImpl_MembersInjector.injectPresetInputProvider(instance, presetInputProvider.get());
        LoginPresenterImpl_MembersInjector.injectLinkedDomainProvider(instance, linkedDomainProvider.get());
        LoginPresenterImpl_MembersInjector.injectLoginNavigator(instance, loginNavigatorProvider.get());
        LoginPresenterImpl_MembersInjector.injectLoginFragmentsFactory(instance, loginFragmentsFactoryProvider.get());
        LoginPresenterImpl_MembersInjector.injectSsoRedirectHelper(instance, ssoRedirectHelperProvider.get());
        // At this point all thirteen fields hold whatever their providers returned, including null
        // if a provider gave null.
        return instance;
    }

    /**
     * Static entry point equivalent to the constructor; its argument order must match the
     * constructor's.
     */
    public static LoginPresenterImpl_Factory create(Provider<Context> contextProvider,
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
        return new LoginPresenterImpl_Factory(contextProvider, resourcesProvider, activityProvider, fragmentManagerProvider, loginErrorHandlerProvider, loginProcessCoordinatorProvider, currentLoginComponentProvider, ssoStarterProvider, presetInputProvider, linkedDomainProvider, loginNavigatorProvider, loginFragmentsFactoryProvider, ssoRedirectHelperProvider);
    }

    /**
     * Creates a bare presenter with no fields set, so a caller using this directly must inject it
     * before calling any of its methods.
     */
    public static LoginPresenterImpl newInstance() {
        return new LoginPresenterImpl();
    }
}
