/*
 * Dagger factory for UploadsPausedDialogHelper. get() delegates to the static method, which asks
 * the module for a helper and throws if the result is null.
 */
package app.autoupload.di2;

import com.welsafen.autoupload.widget.UploadsPausedDialogHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UploadsPausedDialogHelperFactory implements Factory<UploadsPausedDialogHelper> {
    private final AutouploadModule module;

    public UploadsPausedDialogHelperFactory(AutouploadModule module) {
        this.module = module;
    }

    @Override
    public UploadsPausedDialogHelper get() {
        return uploadsPausedDialogHelper(this.module);
    }

    public static UploadsPausedDialogHelperFactory create(AutouploadModule module) {
        return new UploadsPausedDialogHelperFactory(module);
    }

    /**
     * The module's method takes no inputs and creates a new helper each time, so each get()
     * returns a distinct object.
     */
    public static UploadsPausedDialogHelper uploadsPausedDialogHelper(AutouploadModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.uploadsPausedDialogHelper());
    }
}
