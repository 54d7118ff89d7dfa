package com.welsafen.mobile.actionpanel.fileactions;

import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter.OfflineUi;
import com.welsafen.mobile.actions.remove.RemoveFilesController;
import com.welsafen.mobile.offline.OfflineView;

import talreno.FileUpdateSizeWarning;
import po.b_2;
import rq.a_2;

/**
 * Fills the three fields of OfflineActionsStarter.OfflineUi; none of the ActionsUi fields are set
 * here.
 */
@dagger.internal.b_2
public final class OfflineActionsStarterPresenterMembersInjector implements b_2<OfflineUi> {
  private final a_2<OfflineView> offlinePresenterProvider;

  private final a_2<RemoveFilesController> removeOfflineFilesPresenterProvider;

  private final a_2<FileUpdateSizeWarning> updatePresenterProvider;

  public OfflineActionsStarterPresenterMembersInjector(
      a_2<OfflineView> offlinePresenterProvider,
      a_2<RemoveFilesController> removeOfflineFilesPresenterProvider,
      a_2<FileUpdateSizeWarning> updatePresenterProvider) {
    this.offlinePresenterProvider = offlinePresenterProvider;
    this.removeOfflineFilesPresenterProvider = removeOfflineFilesPresenterProvider;
    this.updatePresenterProvider = updatePresenterProvider;
  }

  public static b_2<OfflineUi> create(
      a_2<OfflineView> offlinePresenterProvider,
      a_2<RemoveFilesController> removeOfflineFilesPresenterProvider,
      a_2<FileUpdateSizeWarning> updatePresenterProvider) {
    return new OfflineActionsStarterPresenterMembersInjector(offlinePresenterProvider, removeOfflineFilesPresenterProvider, updatePresenterProvider);
  }

  /**
   * One get() per field on each call, in a fixed order; if one throws, the later fields stay
   * unchanged.
   */
  @Override
  public void injectMembers(OfflineUi instance) {
    injectOfflinePresenter(instance, offlinePresenterProvider.get());
    injectRemoveOfflineFilesPresenter(instance, removeOfflineFilesPresenterProvider.get());
    injectUpdatePresenter(instance, updatePresenterProvider.get());
  }

  /**
   * Direct assignment, so the OfflineUi field must be visible in this package; null is stored as
   * given.
   */
  public static void injectOfflinePresenter(OfflineUi instance, OfflineView offlinePresenter) {
    instance.offlinePresenter = offlinePresenter;
  }

  public static void injectRemoveOfflineFilesPresenter(OfflineUi instance,
      RemoveFilesController removeOfflineFilesPresenter) {
    instance.removeOfflineFilesPresenter = removeOfflineFilesPresenter;
  }

  public static void injectUpdatePresenter(OfflineUi instance, FileUpdateSizeWarning updatePresenter) {
    instance.updatePresenter = updatePresenter;
  }
}
