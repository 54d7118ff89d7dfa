/*
 * Fills three injected fields of a FragmentDirectory: the deep link resolver, the deep link
 * controller and the Picasso image loader. Dagger builds it through create with one provider per
 * field. injectMembers asks each provider for a value on every call, in resolver, controller,
 * Picasso order, so whether instances are shared is up to the providers. The static inject methods
 * assign one field directly, which needs those fields to be visible from this package.
 */
package com.welsafen.mobile.directory;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import com.welsafen.mobile.login.ui.DeepLinkResolver;
import com.welsafen.mobile.login.ui.DeeplinkController;

@dagger.internal.DaggerGenerated
public final class FragmentDirectoryMembersInjector implements MembersInjector<FragmentDirectory> {

    private final javax.inject.Provider<DeepLinkResolver> deeplinkProvider;
    private final javax.inject.Provider<DeeplinkController> deeplinkControllerProvider;
    private final javax.inject.Provider<Picasso> picassoProvider;

    public FragmentDirectoryMembersInjector(javax.inject.Provider<DeepLinkResolver> deeplinkProvider, javax.inject.Provider<DeeplinkController> deeplinkControllerProvider, javax.inject.Provider<Picasso> picassoProvider) {
        this.deeplinkProvider = deeplinkProvider;
        this.deeplinkControllerProvider = deeplinkControllerProvider;
        this.picassoProvider = picassoProvider;
    }

    public static MembersInjector<FragmentDirectory> create(javax.inject.Provider<DeepLinkResolver> deeplinkProvider, javax.inject.Provider<DeeplinkController> deeplinkControllerProvider, javax.inject.Provider<Picasso> picassoProvider) {
        return new FragmentDirectoryMembersInjector(deeplinkProvider, deeplinkControllerProvider, picassoProvider);
    }

    /**
     * Each static setter can be called without an injector instance and overwrites whatever the
     * field already holds.
     */
    public static void injectDeeplinkController(FragmentDirectory instance, DeeplinkController deeplinkController) {
        instance.deeplinkController = deeplinkController;
    }

    public static void injectDeeplinkProvider(FragmentDirectory instance, DeepLinkResolver deeplinkProvider) {
        instance.deeplinkProvider = deeplinkProvider;
    }

    public static void injectPicasso(FragmentDirectory instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    /**
     * Calling this again on the same fragment replaces all three fields with fresh provider
     * results.
     */
    @Override
    public void injectMembers(FragmentDirectory instance) {
        injectDeeplinkProvider(instance, deeplinkProvider.get());
        injectDeeplinkController(instance, deeplinkControllerProvider.get());
        injectPicasso(instance, picassoProvider.get());
    }
}
