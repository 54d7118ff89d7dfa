/*
 * Fills the ten dependency fields of ActionsStarter's nested ActionsUi type from javax.inject
 * providers. Construction and the static create factory only store the providers. Later,
 * injectMembers calls get() on each provider and passes the value to a public static setter that
 * writes one field of the instance. This class does not decide which implementation of each
 * interface arrives, for example which FolderNavigator or ActivityResultHandler. Whoever builds
 * the providers decides that.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import app.logging.SelectionManager;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter.ActionsUi;
import com.welsafen.mobile.actions.rename.RenameDialogController;
import com.welsafen.mobile.common.utils.NetworkValidator;
import com.welsafen.mobile.helpers.MarkForOfflineInfoDialogHelper;
import com.welsafen.mobile.offline.MarkForOfflineHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class ActionsStarterSelectionMembersInjector implements MembersInjector<ActionsUi> {
  private final Provider<SelectionManager> selectionCoordinatorProvider;

  private final Provider<RenameDialogController> renameDialogPresenterProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  /**
   * This field holds a Provider of FileRowsProvider. Inside injectMembers, fileRowsProvider.get()
   * yields the FileRowsProvider itself, which is then stored in the instance's field of the same
   * name.
   */
  private final Provider<FileRowsProvider> fileRowsProvider;

  private final Provider<MarkForOfflineHelper> markForOfflineHelperProvider;

  private final Provider<MarkForOfflineInfoDialogHelper> markForOfflineInfoDialogHelperProvider;

  /**
   * Same pattern as fileRowsProvider: this Provider yields a SyncItemsProvider, and that value is
   * stored in the instance's field of the same name.
   */
  private final Provider<SyncItemsProvider> syncItemsProvider;

  /**
   * This package offers ActivityFolderNavigator, FragmentDirectoryFolderNavigator and
   * NoOpFolderNavigator as FolderNavigator implementations. This provider determines which one the
   * ActionsUi receives.
   */
  private final Provider<FolderNavigator> toFolderNavigatorProvider;

  /**
   * NoOpActivityResultHandler is this package's implementation that ignores every result. A
   * provider returning it makes the instance's onActivityResultHandler do nothing.
   */
  private final Provider<ActivityResultHandler> onActivityResultHandlerProvider;

  private final Provider<CommentsNavigator> toCommentsNavigatorProvider;

  /**
   * Only stores the ten providers. No get() happens until injectMembers, so creating the injector
   * resolves nothing.
   */
  public ActionsStarterSelectionMembersInjector(
      Provider<SelectionManager> selectionCoordinatorProvider,
      Provider<RenameDialogController> renameDialogPresenterProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<FileRowsProvider> fileRowsProvider,
      Provider<MarkForOfflineHelper> markForOfflineHelperProvider,
      Provider<MarkForOfflineInfoDialogHelper> markForOfflineInfoDialogHelperProvider,
      Provider<SyncItemsProvider> syncItemsProvider,
      Provider<FolderNavigator> toFolderNavigatorProvider,
      Provider<ActivityResultHandler> onActivityResultHandlerProvider,
      Provider<CommentsNavigator> toCommentsNavigatorProvider) {
    this.selectionCoordinatorProvider = selectionCoordinatorProvider;
    this.renameDialogPresenterProvider = renameDialogPresenterProvider;
    this.networkValidatorProvider = networkValidatorProvider;
    this.fileRowsProvider = fileRowsProvider;
    this.markForOfflineHelperProvider = markForOfflineHelperProvider;
    this.markForOfflineInfoDialogHelperProvider = markForOfflineInfoDialogHelperProvider;
    this.syncItemsProvider = syncItemsProvider;
    this.toFolderNavigatorProvider = toFolderNavigatorProvider;
    this.onActivityResultHandlerProvider = onActivityResultHandlerProvider;
    this.toCommentsNavigatorProvider = toCommentsNavigatorProvider;
  }

  /**
   * Static factory that returns the injector through the MembersInjector interface. It forwards
   * the providers by position, so the argument order must match the constructor's.
   */
  public static MembersInjector<ActionsUi> create(
      Provider<SelectionManager> selectionCoordinatorProvider,
      Provider<RenameDialogController> renameDialogPresenterProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<FileRowsProvider> fileRowsProvider,
      Provider<MarkForOfflineHelper> markForOfflineHelperProvider,
      Provider<MarkForOfflineInfoDialogHelper> markForOfflineInfoDialogHelperProvider,
      Provider<SyncItemsProvider> syncItemsProvider,
      Provider<FolderNavigator> toFolderNavigatorProvider,
      Provider<ActivityResultHandler> onActivityResultHandlerProvider,
      Provider<CommentsNavigator> toCommentsNavigatorProvider) {
    return new ActionsStarterSelectionMembersInjector(selectionCoordinatorProvider, renameDialogPresenterProvider, networkValidatorProvider, fileRowsProvider, markForOfflineHelperProvider, markForOfflineInfoDialogHelperProvider, syncItemsProvider, toFolderNavigatorProvider, onActivityResultHandlerProvider, toCommentsNavigatorProvider);
  }

  @Override
  public void injectMembers(ActionsUi instance) {
    injectSelectionCoordinator(instance, selectionCoordinatorProvider.get());
    injectRenameDialogPresenter(instance, renameDialogPresenterProvider.get());
    injectNetworkValidator(instance, networkValidatorProvider.get());
    injectFileRowsProvider(instance, fileRowsProvider.get());
    injectMarkForOfflineHelper(instance, markForOfflineHelperProvider.get());
    injectMarkForOfflineInfoDialogHelper(instance, markForOfflineInfoDialogHelperProvider.get());
    injectSyncItemsProvider(instance, syncItemsProvider.get());
    injectToFolderNavigator(instance, toFolderNavigatorProvider.get());
    injectOnActivityResultHandler(instance, onActivityResultHandlerProvider.get());
    injectToCommentsNavigator(instance, toCommentsNavigatorProvider.get());
  }

  /**
   * The setters are public and static, and each one does a single field write with no null check,
   * so a null argument clears the field.
   */
  public static void injectFileRowsProvider(ActionsUi instance, FileRowsProvider fileRowsProvider) {
    instance.fileRowsProvider = fileRowsProvider;
  }

  public static void injectMarkForOfflineHelper(ActionsUi instance,
      MarkForOfflineHelper markForOfflineHelper) {
    instance.markForOfflineHelper = markForOfflineHelper;
  }

  public static void injectMarkForOfflineInfoDialogHelper(ActionsUi instance,
      MarkForOfflineInfoDialogHelper markForOfflineInfoDialogHelper) {
    instance.markForOfflineInfoDialogHelper = markForOfflineInfoDialogHelper;
  }

  public static void injectNetworkValidator(ActionsUi instance,
      NetworkValidator networkValidator) {
    instance.networkValidator = networkValidator;
  }

  public static void injectOnActivityResultHandler(ActionsUi instance,
      ActivityResultHandler onActivityResultHandler) {
    instance.onActivityResultHandler = onActivityResultHandler;
  }

  public static void injectRenameDialogPresenter(ActionsUi instance,
      RenameDialogController renameDialogPresenter) {
    instance.renameDialogPresenter = renameDialogPresenter;
  }

  public static void injectSelectionCoordinator(ActionsUi instance,
      SelectionManager selectionCoordinator) {
    instance.selectionCoordinator = selectionCoordinator;
  }

  public static void injectSyncItemsProvider(ActionsUi instance,
      SyncItemsProvider syncItemsProvider) {
    instance.syncItemsProvider = syncItemsProvider;
  }

  public static void injectToCommentsNavigator(ActionsUi instance,
      CommentsNavigator toCommentsNavigator) {
    instance.toCommentsNavigator = toCommentsNavigator;
  }

  public static void injectToFolderNavigator(ActionsUi instance, FolderNavigator toFolderNavigator) {
    instance.toFolderNavigator = toFolderNavigator;
  }
}
