/*
 * Supplies the DialogFactory bound to LoginUiModule's informativeDialogFactory method, which needs
 * a FragmentManager. get() pulls the FragmentManager from its provider at call time and passes it,
 * with the module, to the static helper. A null result from the module raises
 * NullPointerException.
 */
package com.welsafen.mobile.dependencies.module;

import androidx.fragment.app.FragmentManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.errors3.DialogFactory;
import javax.inject.Provider;

@DaggerGenerated
public final class InformativeDialogFactoryFactory implements Factory<DialogFactory> {
  private final LoginUiModule module;

  /**
   * Held as a provider, so the FragmentManager is looked up on each get() call rather than
   * captured when the factory is built.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  public InformativeDialogFactoryFactory(LoginUiModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static InformativeDialogFactoryFactory create(LoginUiModule module,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new InformativeDialogFactoryFactory(module, fragmentManagerProvider);
  }

  public static DialogFactory informativeDialogFactory(LoginUiModule instance,
      FragmentManager fragmentManager) {
    return Preconditions.checkNotNullFromProvides(instance.informativeDialogFactory(fragmentManager));
  }

  @Override
  public DialogFactory get() {
    return informativeDialogFactory(module, fragmentManagerProvider.get());
  }
}
