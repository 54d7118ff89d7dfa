/*
 * Dagger members injector that fills the downloadManagerHelper field of
 * UniversalPreviewFoldersFragment from a provider. create wraps the provider in an injector.
 * injectMembers asks the provider for an instance and hands it to the static setter, which can
 * also be called directly. Because the field is assigned after construction, it stays unset until
 * injection runs.
 */
package com.welsafen.mobile.universalpreview.previewing;

import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;
import javax.inject.Provider;

@DaggerGenerated
public final class UniversalPreviewFoldersFragment_MembersInjector implements MembersInjector<UniversalPreviewFoldersFragment> {
    private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

    public UniversalPreviewFoldersFragment_MembersInjector(Provider<DownloadManagerHelper> provider) {
        this.downloadManagerHelperProvider = provider;
    }

    public static MembersInjector<UniversalPreviewFoldersFragment> create(Provider<DownloadManagerHelper> provider) {
        return new UniversalPreviewFoldersFragment_MembersInjector(provider);
    }

    public static void injectDownloadManagerHelper(UniversalPreviewFoldersFragment universalPreviewFoldersFragment, DownloadManagerHelper downloadManagerHelper) {
        universalPreviewFoldersFragment.downloadManagerHelper = downloadManagerHelper;
    }

    @Override
    public void injectMembers(UniversalPreviewFoldersFragment instance) {
        // get() is called on every injection, so whether fragments share one instance depends on
        // how the provider is scoped.
        injectDownloadManagerHelper(instance, this.downloadManagerHelperProvider.get());
    }
}
