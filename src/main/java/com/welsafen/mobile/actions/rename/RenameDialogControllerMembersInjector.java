/*
 * Dagger-generated field injector for RenameDialogController. injectMembers pulls one value from
 * each provider and assigns it through the static inject methods. The factory calls those same
 * static methods directly, so both paths set the package-private fields the same way.
 */
package com.welsafen.mobile.actions.rename;

import android.content.res.Resources;

import com.welsafen.mobile.common.utils.NetworkValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenameDialogControllerMembersInjector implements MembersInjector<RenameDialogController> {
  // Each provider is asked for a new value on every injectMembers call.
  private final Provider<Resources> resourcesProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  private final Provider<RenameValidator> renameValidatorProvider;

  public RenameDialogControllerMembersInjector(Provider<Resources> resourcesProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<RenameValidator> renameValidatorProvider) {
    this.resourcesProvider = resourcesProvider;
    this.networkValidatorProvider = networkValidatorProvider;
    this.renameValidatorProvider = renameValidatorProvider;
  }

  public static MembersInjector<RenameDialogController> create(
      Provider<Resources> resourcesProvider, Provider<NetworkValidator> networkValidatorProvider,
      Provider<RenameValidator> renameValidatorProvider) {
    return new RenameDialogControllerMembersInjector(resourcesProvider, networkValidatorProvider, renameValidatorProvider);
  }

  // Assigns resources, then the network validator, then the rename validator. Each assignment is
  // independent, so the order carries no dependency.
  @Override
  public void injectMembers(RenameDialogController instance) {
    injectResources(instance, resourcesProvider.get());
    injectNetworkValidator(instance, networkValidatorProvider.get());
    injectRenameValidator(instance, renameValidatorProvider.get());
  }

  // Writes the field directly, which is why the controller's fields are package-private rather
  // than private.
  public static void injectResources(RenameDialogController instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectNetworkValidator(RenameDialogController instance,
      NetworkValidator networkValidator) {
    instance.networkValidator = networkValidator;
  }

  public static void injectRenameValidator(RenameDialogController instance,
      RenameValidator renameValidator) {
    instance.renameValidator = renameValidator;
  }
}
