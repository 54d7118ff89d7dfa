/*
 * Dagger factory for AutouploadInfoScreenHelper that combines the module with two providers. get()
 * resolves a FileService and an AutoUploadRepository, then hands both to the module's
 * autouploadInfoScreenHelper method. A null result is rejected by checkNotNullFromProvides.
 */
package app.autoupload.di2;

import app.autoupload.AutoUploadRepository;
import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;
import com.welsafen.mobile.api.services.FileService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class AutouploadInfoScreenHelperFactory implements Factory<AutouploadInfoScreenHelper> {
    private final Provider<AutoUploadRepository> dataProvider;
    private final Provider<FileService> filesServiceProvider;
    private final AutouploadModule module;

    /**
     * The argument order is module, files-service provider, repository provider, which differs
     * from the field order; create() passes arguments in the same order.
     */
    public AutouploadInfoScreenHelperFactory(AutouploadModule module, Provider<FileService> filesServiceProvider, Provider<AutoUploadRepository> dataProvider) {
        this.module = module;
        this.filesServiceProvider = filesServiceProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public AutouploadInfoScreenHelper get() {
        // Both providers are queried on every get(), so whether the helper sees a shared or a
        // fresh FileService and repository depends on how those providers are bound.
        return autouploadInfoScreenHelper(this.module, this.filesServiceProvider.get(), this.dataProvider.get());
    }

    public static AutouploadInfoScreenHelperFactory create(AutouploadModule module, Provider<FileService> filesServiceProvider, Provider<AutoUploadRepository> dataProvider) {
        return new AutouploadInfoScreenHelperFactory(module, filesServiceProvider, dataProvider);
    }

    /**
     * The module builds a new helper on every call, so two get() calls never return the same
     * helper.
     */
    public static AutouploadInfoScreenHelper autouploadInfoScreenHelper(AutouploadModule instance, FileService filesService, AutoUploadRepository dataProvider) {
        return Preconditions.checkNotNullFromProvides(instance.autouploadInfoScreenHelper(filesService, dataProvider));
    }
}
