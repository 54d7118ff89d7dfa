/*
 * Fills the four injected fields of PreviewLinkLoader from Dagger providers. PreviewLinkLoader's
 * constructor reaches this through component.inject. injectMembers calls get() on each provider
 * and assigns the results through static methods that write the package-visible fields directly.
 * Until this has run, the loader's service, token provider, scheduling and folder mapper are all
 * null.
 */
package com.welsafen.mobile.universalpreview.fetching;

import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.api.services.LinkService;

import com.welsafen.mobile.documentscanner.list.SchedulingTransformer;

import app.model.FileRowTransformer;
import app.tokens.SessionTokenProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A Dagger MembersInjector rather than an object factory: it fills an existing loader instead of
 * creating one.
 */
@dagger.internal.DaggerGenerated
public final class PreviewLinkLoaderFactory implements MembersInjector<PreviewLinkLoader> {
    private final Provider<LinkService> universalPreviewServiceProvider;

    private final Provider<SessionTokenProvider> accessTokenProvider;

    private final Provider<SchedulingTransformer<LinkInfo>> schedulingProvider;

    private final Provider<FileRowTransformer> upFolderMapperProvider;

    public PreviewLinkLoaderFactory(Provider<LinkService> universalPreviewServiceProvider,
            Provider<SessionTokenProvider> accessTokenProvider,
            Provider<SchedulingTransformer<LinkInfo>> schedulingProvider,
            Provider<FileRowTransformer> upFolderMapperProvider) {
        this.universalPreviewServiceProvider = universalPreviewServiceProvider;
        this.accessTokenProvider = accessTokenProvider;
        this.schedulingProvider = schedulingProvider;
        this.upFolderMapperProvider = upFolderMapperProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the same four providers in the same
     * order.
     */
    public static MembersInjector<PreviewLinkLoader> create(
            Provider<LinkService> universalPreviewServiceProvider,
            Provider<SessionTokenProvider> accessTokenProvider,
            Provider<SchedulingTransformer<LinkInfo>> schedulingProvider,
            Provider<FileRowTransformer> upFolderMapperProvider) {
        return new PreviewLinkLoaderFactory(universalPreviewServiceProvider, accessTokenProvider, schedulingProvider, upFolderMapperProvider);
    }

    /**
     * Injects the service, token provider, scheduling transformer and folder mapper in that order.
     * Each value is fetched from its provider when this method runs.
     */
    @Override
    public void injectMembers(PreviewLinkLoader instance) {
        injectUniversalPreviewService(instance, universalPreviewServiceProvider.get());
        injectAccessTokenProvider(instance, accessTokenProvider.get());
        injectScheduling(instance, schedulingProvider.get());
        injectUpFolderMapper(instance, upFolderMapperProvider.get());
    }

    public static void injectUniversalPreviewService(PreviewLinkLoader instance,
            LinkService universalPreviewService) {
        instance.universalPreviewService = universalPreviewService;
    }

    public static void injectAccessTokenProvider(PreviewLinkLoader instance,
            SessionTokenProvider accessTokenProvider) {
        instance.accessTokenProvider = accessTokenProvider;
    }

    /**
     * The scheduling transformer is used only for link-info loads; folder requests build their own
     * transformer.
     */
    public static void injectScheduling(PreviewLinkLoader instance,
            SchedulingTransformer<LinkInfo> scheduling) {
        instance.scheduling = scheduling;
    }

    public static void injectUpFolderMapper(PreviewLinkLoader instance,
            FileRowTransformer upFolderMapper) {
        instance.upFolderMapper = upFolderMapper;
    }
}
