/*
 * Dagger factory for OpenWithChooserViewModelProvider. get() delegates to the static method, which
 * asks the module for a provider and throws if the result is null.
 */
package app.autoupload.di2;

import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModelProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OpenWithChooserViewModelsProviderFactory implements Factory<OpenWithChooserViewModelProvider> {
    private final AutouploadModule module;

    public OpenWithChooserViewModelsProviderFactory(AutouploadModule module) {
        this.module = module;
    }

    @Override
    public OpenWithChooserViewModelProvider get() {
        return openWithChooserViewModelsProvider(this.module);
    }

    public static OpenWithChooserViewModelsProviderFactory create(AutouploadModule module) {
        return new OpenWithChooserViewModelsProviderFactory(module);
    }

    /**
     * Each call yields a new provider, and each provider gets its own new OfficeFileTypeResolver
     * and FileIntentProvider, so no state is shared between results.
     */
    public static OpenWithChooserViewModelProvider openWithChooserViewModelsProvider(AutouploadModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.openWithChooserViewModelsProvider());
    }
}
