/*
 * Fills the three dependency fields of OfflineActionsStarter's nested OfflineUi type. As with the
 * other injectors in this package, the providers are stored at construction and queried only in
 * injectMembers. Each value goes through a public static setter that writes one field.
 */
package com.welsafen.mobile.actionpanel.fileactions;

import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter.OfflineUi;
import com.welsafen.mobile.actions.remove.RemoveFilesController;
import com.welsafen.mobile.offline.OfflineView;

import talreno.FileUpdateSizeWarning;
import dagger.MembersInjector;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class OfflineActionsStarterPresenterMembersInjector implements MembersInjector<OfflineUi> {
  private final Provider<OfflineView> offlinePresenterProvider;

  private final Provider<RemoveFilesController> removeOfflineFilesPresenterProvider;

  /**
   * The FileUpdateSizeWarning provider feeds the field named updatePresenter. The provider and
   * field names differ from the type name, so match them by setter rather than by type.
   */
  private final Provider<FileUpdateSizeWarning> updatePresenterProvider;

  public OfflineActionsStarterPresenterMembersInjector(
      Provider<OfflineView> offlinePresenterProvider,
      Provider<RemoveFilesController> removeOfflineFilesPresenterProvider,
      Provider<FileUpdateSizeWarning> updatePresenterProvider) {
    this.offlinePresenterProvider = offlinePresenterProvider;
    this.removeOfflineFilesPresenterProvider = removeOfflineFilesPresenterProvider;
    this.updatePresenterProvider = updatePresenterProvider;
  }

  public static MembersInjector<OfflineUi> create(
      Provider<OfflineView> offlinePresenterProvider,
      Provider<RemoveFilesController> removeOfflineFilesPresenterProvider,
      Provider<FileUpdateSizeWarning> updatePresenterProvider) {
    return new OfflineActionsStarterPresenterMembersInjector(offlinePresenterProvider, removeOfflineFilesPresenterProvider, updatePresenterProvider);
  }

  @Override
  public void injectMembers(OfflineUi instance) {
    injectOfflinePresenter(instance, offlinePresenterProvider.get());
    injectRemoveOfflineFilesPresenter(instance, removeOfflineFilesPresenterProvider.get());
    injectUpdatePresenter(instance, updatePresenterProvider.get());
  }

  /**
   * Each setter is a single direct field write with no null check.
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
