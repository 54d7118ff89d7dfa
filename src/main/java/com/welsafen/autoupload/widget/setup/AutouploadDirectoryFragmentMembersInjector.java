/*
 * Sets the three dependencies of AutouploadDirectoryFragment from Dagger providers. injectMembers
 * asks each provider for an instance and hands it to a static setter that writes the matching
 * fragment field directly. The static setters can also be called on their own with ready
 * instances, and create is the factory to use instead of the constructor. Fields are written in a
 * fixed order (repository, info-screen helper, file service), so all three are set once
 * injectMembers returns.
 */
package com.welsafen.autoupload.widget.setup;

import app.autoupload.AutoUploadRepository;
import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;
import com.welsafen.mobile.api.services.FileService;

@dagger.internal.DaggerGenerated
public final class AutouploadDirectoryFragmentMembersInjector implements dagger.MembersInjector<AutouploadDirectoryFragment> {
    private final javax.inject.Provider<AutoUploadRepository> dataProvider;
    private final javax.inject.Provider<AutouploadInfoScreenHelper> infoScreenHelperProvider;
    private final javax.inject.Provider<FileService> filesServiceProvider;

    public AutouploadDirectoryFragmentMembersInjector(javax.inject.Provider<AutoUploadRepository> provider, javax.inject.Provider<AutouploadInfoScreenHelper> provider2, javax.inject.Provider<FileService> provider3) {
        this.dataProvider = provider;
        this.infoScreenHelperProvider = provider2;
        this.filesServiceProvider = provider3;
    }

    public static dagger.MembersInjector<AutouploadDirectoryFragment> create(javax.inject.Provider<AutoUploadRepository> provider, javax.inject.Provider<AutouploadInfoScreenHelper> provider2, javax.inject.Provider<FileService> provider3) {
        return new AutouploadDirectoryFragmentMembersInjector(provider, provider2, provider3);
    }

    /**
     * Calls get() on each provider for every injection, so whether fragments share instances
     * depends on each provider's scope, not on this class.
     */
    @Override
    public void injectMembers(AutouploadDirectoryFragment autouploadDirectoryFragment) {
        injectDataProvider(autouploadDirectoryFragment, this.dataProvider.get());
        injectInfoScreenHelper(autouploadDirectoryFragment, this.infoScreenHelperProvider.get());
        injectFilesService(autouploadDirectoryFragment, this.filesServiceProvider.get());
    }

    /**
     * Writes straight to the field, so the fragment's fields must stay visible from this package.
     */
    public static void injectDataProvider(AutouploadDirectoryFragment autouploadDirectoryFragment, AutoUploadRepository autoUploadRepository) {
        autouploadDirectoryFragment.dataProvider = autoUploadRepository;
    }

    public static void injectInfoScreenHelper(AutouploadDirectoryFragment autouploadDirectoryFragment, AutouploadInfoScreenHelper autouploadInfoScreenHelper) {
        autouploadDirectoryFragment.infoScreenHelper = autouploadInfoScreenHelper;
    }

    public static void injectFilesService(AutouploadDirectoryFragment autouploadDirectoryFragment, FileService fileService) {
        autouploadDirectoryFragment.filesService = fileService;
    }
}
