/*
 * Dagger factory for the OneSignalConfigurator built by AppModule.provideOneSignalConfigurator
 * from four inputs: a Context, a PushSettingsService, a ConfigPushSettingsRequest and a
 * UserPrefsFacade. get() resolves all four from their providers on every call, in that order, and
 * passes them to the module. The static method serves callers that already hold the values. A null
 * from the module becomes an exception through checkNotNullFromProvides.
 */
package com.welsafen.mobile.dependencies.module;

import android.content.Context;

import app.terms.model.UserPrefsFacade;
import com.welsafen.mobile.api.services.PushSettingsService;
import com.welsafen.mobile.integration.onesignal.OneSignalConfigurator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import push.ConfigPushSettingsRequest;

@DaggerGenerated
public final class OneSignalConfiguratorFactory implements Factory<OneSignalConfigurator> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PushSettingsService> pushSettingsServiceProvider;

    private final Provider<ConfigPushSettingsRequest> configPushSettingsRequestProvider;

    /**
     * Despite its name, this provider supplies the UserPrefsFacade, which the module method
     * receives as userInfo.
     */
    private final Provider<UserPrefsFacade> userInfoProvider;

    public OneSignalConfiguratorFactory(
        AppModule module,
       Provider<Context> contextProvider,
       Provider<PushSettingsService> pushSettingsServiceProvider,
       Provider<ConfigPushSettingsRequest> configPushSettingsRequestProvider,
       Provider<UserPrefsFacade> userInfoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.pushSettingsServiceProvider = pushSettingsServiceProvider;
        this.configPushSettingsRequestProvider = configPushSettingsRequestProvider;
        this.userInfoProvider = userInfoProvider;
    }

    public static OneSignalConfiguratorFactory create(
        AppModule module,
       Provider<Context> contextProvider,
       Provider<PushSettingsService> pushSettingsServiceProvider,
       Provider<ConfigPushSettingsRequest> configPushSettingsRequestProvider,
       Provider<UserPrefsFacade> userInfoProvider) {
        return new OneSignalConfiguratorFactory(module, contextProvider, pushSettingsServiceProvider, configPushSettingsRequestProvider, userInfoProvider);
    }

    public static OneSignalConfigurator provideOneSignalConfigurator(
        AppModule instance,
        Context context,
        PushSettingsService pushSettingsService,
        ConfigPushSettingsRequest pushSettingsRequest,
        UserPrefsFacade userInfo) {
        // Arguments go to the module in the same order as its parameters: context, push service,
        // request, user preferences.
        return Preconditions.checkNotNullFromProvides(instance.provideOneSignalConfigurator(context, pushSettingsService, pushSettingsRequest, userInfo));
    }

    @Override
    public OneSignalConfigurator get() {
        // Providers are queried left to right on each call, so any work a provider does to resolve
        // its value happens in this order, once per get().
        return provideOneSignalConfigurator(module, contextProvider.get(), pushSettingsServiceProvider.get(), configPushSettingsRequestProvider.get(), userInfoProvider.get());
    }
}
