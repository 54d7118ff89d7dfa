/*
 * Dagger factory that hands out the AutoUploadRepository owned by an AutouploadModule. get()
 * delegates to the static autouploadDataProvider, which asks the module and throws if the module
 * returns null.
 */
package app.autoupload.di2;

import app.autoupload.AutoUploadRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AutouploadDataProviderFactory implements Factory<AutoUploadRepository> {
    private final AutouploadModule module;

    public AutouploadDataProviderFactory(AutouploadModule module) {
        this.module = module;
    }

    @Override
    public AutoUploadRepository get() {
        return autouploadDataProvider(this.module);
    }

    public static AutouploadDataProviderFactory create(AutouploadModule module) {
        return new AutouploadDataProviderFactory(module);
    }

    /**
     * The module builds its repository once, in its constructor, so every call against the same
     * module instance yields that one repository.
     */
    public static AutoUploadRepository autouploadDataProvider(AutouploadModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.autouploadDataProvider());
    }
}
