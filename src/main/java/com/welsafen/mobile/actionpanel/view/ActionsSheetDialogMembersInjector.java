/*
 * Dagger members injector for ActionsSheetDialog. It writes the view-model provider and the
 * selection manager straight into the dialog's package-visible fields, calling get() on each
 * Provider once per injectMembers call. The static inject methods let each field be set on its
 * own.
 */
package com.welsafen.mobile.actionpanel.view;

import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;
import javax.inject.Provider;
import app.logging.SelectionManager;

@DaggerGenerated
public final class ActionsSheetDialogMembersInjector implements MembersInjector<ActionsSheetDialog> {
  private final Provider<ActionsViewModelProvider> actionsViewModelProvider;

  private final Provider<SelectionManager> selectionCoordinatorProvider;

  public ActionsSheetDialogMembersInjector(Provider<ActionsViewModelProvider> actionsViewModelProvider,
      Provider<SelectionManager> selectionCoordinatorProvider) {
    this.actionsViewModelProvider = actionsViewModelProvider;
    this.selectionCoordinatorProvider = selectionCoordinatorProvider;
  }

  public static MembersInjector<ActionsSheetDialog> create(
      Provider<ActionsViewModelProvider> actionsViewModelProvider,
      Provider<SelectionManager> selectionCoordinatorProvider) {
    return new ActionsSheetDialogMembersInjector(actionsViewModelProvider, selectionCoordinatorProvider);
  }

  /**
   * The view-model provider is written before the selection manager, each from its own Provider.
   */
  @Override
  public void injectMembers(ActionsSheetDialog instance) {
    injectActionsViewModelProvider(instance, actionsViewModelProvider.get());
    injectSelectionCoordinator(instance, selectionCoordinatorProvider.get());
  }

  public static void injectActionsViewModelProvider(ActionsSheetDialog instance,
      ActionsViewModelProvider actionsViewModelProvider) {
    instance.actionsViewModelProvider = actionsViewModelProvider;
  }

  public static void injectSelectionCoordinator(ActionsSheetDialog instance,
      SelectionManager selectionCoordinator) {
    instance.selectionCoordinator = selectionCoordinator;
  }
}
