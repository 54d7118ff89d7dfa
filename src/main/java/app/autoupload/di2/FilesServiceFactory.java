/*
 * Dagger factory for FileService. get() obtains a service from the module and throws if the result
 * is null.
 */
package app.autoupload.di2;

import com.welsafen.mobile.api.services.FileService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class FilesServiceFactory implements Factory<FileService> {
    private final AutouploadModule module;

    public FilesServiceFactory(AutouploadModule module) {
        this.module = module;
    }

    @Override
    public FileService get() {
        return filesService(this.module);
    }

    public static FilesServiceFactory create(AutouploadModule module) {
        return new FilesServiceFactory(module);
    }

    /**
     * The module creates a new FileService around its context on each call, so instances are not
     * shared between get() calls.
     */
    public static FileService filesService(AutouploadModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.filesService());
    }
}
