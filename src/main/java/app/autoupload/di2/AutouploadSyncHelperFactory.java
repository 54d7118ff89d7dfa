/*
 * Dagger factory for the module's AutoUploadSyncHelper. get() delegates to the static method,
 * which reads the helper from the module and throws if it is null.
 */
package app.autoupload.di2;

import com.welsafen.scheduler.autoupload.AutoUploadSyncHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AutouploadSyncHelperFactory implements Factory<AutoUploadSyncHelper> {
    private final AutouploadModule module;

    public AutouploadSyncHelperFactory(AutouploadModule module) {
        this.module = module;
    }

    @Override
    public AutoUploadSyncHelper get() {
        return autouploadSyncHelper(this.module);
    }

    public static AutouploadSyncHelperFactory create(AutouploadModule module) {
        return new AutouploadSyncHelperFactory(module);
    }

    /**
     * The module creates the sync helper once, so repeated calls with one module return the same
     * instance.
     */
    public static AutoUploadSyncHelper autouploadSyncHelper(AutouploadModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.autouploadSyncHelper());
    }
}
