/*
 * Dagger-generated factory for RenameDialogController. get() builds the controller with its
 * no-argument constructor, then sets its three fields through the static methods of
 * RenameDialogControllerMembersInjector. It takes a fresh value from each provider on every call.
 */
package com.welsafen.mobile.actions.rename;

import android.content.res.Resources;

import com.welsafen.mobile.common.utils.NetworkValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenameDialogControllerFactory implements Factory<RenameDialogController> {
  // Consulted on each get(), so what is shared between instances depends on how each provider is
  // bound.
  private final Provider<Resources> resourcesProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  private final Provider<RenameValidator> renameValidatorProvider;

  public RenameDialogControllerFactory(Provider<Resources> resourcesProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<RenameValidator> renameValidatorProvider) {
    this.resourcesProvider = resourcesProvider;
    this.networkValidatorProvider = networkValidatorProvider;
    this.renameValidatorProvider = renameValidatorProvider;
  }

  @Override
  public RenameDialogController get() {
    // The instance exists before its fields are set; nothing may use it until the three injections
    // below have run.
    RenameDialogController instance = newInstance();
    RenameDialogControllerMembersInjector.injectResources(instance, resourcesProvider.get());
    RenameDialogControllerMembersInjector.injectNetworkValidator(instance, networkValidatorProvider.get());
    RenameDialogControllerMembersInjector.injectRenameValidator(instance, renameValidatorProvider.get());
    return instance;
  }

  public static RenameDialogControllerFactory create(Provider<Resources> resourcesProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<RenameValidator> renameValidatorProvider) {
    return new RenameDialogControllerFactory(resourcesProvider, networkValidatorProvider, renameValidatorProvider);
  }

  // Returns a controller whose fields are all still null.
  public static RenameDialogController newInstance() {
    return new RenameDialogController();
  }
}
