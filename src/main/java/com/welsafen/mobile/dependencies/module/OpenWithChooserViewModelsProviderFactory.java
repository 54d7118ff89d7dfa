/*
 * Supplies an OpenWithChooserViewModelProvider from AppModule.openWithChooserViewModelsProvider,
 * which takes no arguments. get() and the static openWithChooserViewModelsProvider share one path:
 * the static method calls the module and passes the result through Dagger's null check, so a null
 * result throws a NullPointerException. No instance is cached between calls.
 */
package com.welsafen.mobile.dependencies.module;

import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModelProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OpenWithChooserViewModelsProviderFactory implements Factory<OpenWithChooserViewModelProvider> {
  private final AppModule module;

  public OpenWithChooserViewModelsProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OpenWithChooserViewModelProvider get() {
    return openWithChooserViewModelsProvider(module);
  }

  public static OpenWithChooserViewModelsProviderFactory create(AppModule module) {
    return new OpenWithChooserViewModelsProviderFactory(module);
  }

  public static OpenWithChooserViewModelProvider openWithChooserViewModelsProvider(
      AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.openWithChooserViewModelsProvider());
  }
}
