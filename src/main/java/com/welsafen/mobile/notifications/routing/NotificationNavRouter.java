/*
 * Performs in-app navigation requested by an intent on the main pager screen. It can open the
 * notifications tab when the action starts with the handler's NAV_TO_NOTIFICATIONS_TAB prefix. It
 * can also load a folder, by group id or by path extra, through a cancellable progress wrapper and
 * show it in the Files tab. hasCommand checks the same conditions, so callers can test before
 * calling handle. filesService is set by field injection and must be present before a folder extra
 * is handled.
 */
package com.welsafen.mobile.notifications.routing;

import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.ui.ProgressWrapper;
import com.welsafen.mobile.homepage.FilesFragment;
import com.welsafen.mobile.main.MasterTabType;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.main.MasterViewPagerAdapter;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.routing.NavToFolder;
import com.welsafen.mobile.routing.NavToFolderByPath;

import kotlin.Unit;

import org.parceler.Parcels;

import rx.Observable;

public final class NotificationNavRouter {
  /**
   * Package-private so the generated members injector can assign it; null until injected.
   */
  FileService filesService;

  /**
   * The adapter argument is unused; Unit is returned to satisfy the Kotlin callback type.
   */
  private static Unit openNotificationsTab(MasterViewPager pager, MasterViewPagerAdapter adapter) {
    if (pager != null) {
      pager.onNotificationsClicked();
    }

    return Unit.INSTANCE;
  }

  private void handleNavToNotifications(MasterViewPager pager) {
    pager.getAdapterOnPost(adapter -> openNotificationsTab(pager, adapter));
  }

  private boolean isNavToFolderAction(Intent intent) {
    return intent.hasExtra("NavigateToSharedActivityStream");
  }

  private boolean isNavToFolderByPathAction(Intent intent) {
    return intent.hasExtra("NavigateToFolderByPath");
  }

  private boolean isNavToNotificationsTabAction(Intent intent) {
    return intent.getAction() != null
        && intent.getAction()
        .startsWith(NotificationActionHandler.NAV_TO_NOTIFICATIONS_TAB);
  }

  private void startCancellableProgressWrapper(MasterViewPager pager, Observable<FileRow> fileSource) {
    startProgressWrapper(pager).subscribe(fileSource, true);
  }

  /**
   * Cancellation and errors are ignored; only a successful load acts.
   */
  private ProgressWrapper<FileRow> startProgressWrapper(MasterViewPager pager) {
    return new ProgressWrapper<FileRow>(pager, new ProgressWrapper.ProgressCallback<FileRow>() {
      public void onCancelledByUser() {
      }

      public void onError(Throwable e) {
      }

      public void onSuccess(FileRow row) {
        // Skips the update if the screen is already finishing when the file row arrives.
        if (pager.isFinishing()) {
          return;
        }

        pager.getAdapter(adapter -> {
          Fragment fragment = adapter.getFragment(MasterTabType.FILES);
          // If the Files tab fragment is not a FilesFragment, the loaded row is dropped without
          // effect.
          if (fragment instanceof FilesFragment) {
            ((FilesFragment) fragment).toDeeplinkedFolderLoadContentFromDb(row.getPath());
          }

          return Unit.INSTANCE;
        });
      }
    });
  }

  /**
   * The notifications-tab check is independent of the folder checks, so one intent can trigger
   * both. The group-id extra wins over the path extra when both are present.
   */
  public void handle(Intent intent, MasterViewPager pager) {
    if (isNavToNotificationsTabAction(intent)) {
      this.handleNavToNotifications(pager);
    }

    Parcelable parcelable;
    if (this.isNavToFolderAction(intent)) {
      parcelable = intent.getParcelableExtra("NavigateToSharedActivityStream");
      NavToFolder navToFolder = (NavToFolder) Parcels.unwrap(parcelable);
      String groupId = navToFolder.getGroupId();
      startCancellableProgressWrapper(pager, filesService.getFileById(groupId));
    } else if (this.isNavToFolderByPathAction(intent)) {
      parcelable = intent.getParcelableExtra("NavigateToFolderByPath");
      NavToFolderByPath navToFolderByPath = (NavToFolderByPath) Parcels.unwrap(parcelable);
      String folderPath = navToFolderByPath.getFolderPath();
      startCancellableProgressWrapper(pager, filesService.getFileByPath(folderPath));
      // Only the by-path branch switches to the Files tab right away; the by-id branch relies on
      // the success callback alone.
      pager.switchFragment(MasterTabType.FILES);
    }
  }

  public boolean hasCommand(Intent intent) {
    return this.isNavToNotificationsTabAction(intent) || this.isNavToFolderAction(intent)
        || this.isNavToFolderByPathAction(intent);
  }
}
