/*
 * Reacts to each DeviceSettings update on the main screen by applying the server's flags to local
 * state and UI. safeOnNext works in a fixed order: device actions, offline tab refresh, passcode
 * prompt, filestore purges, private folder cleanup, directory root check, auto-update reset and
 * workgroup-disabled handling. Background purges report back on the main thread through
 * MasterViewPagerCallback, which calls onFilesSynced or notifyOfflineFilesRemoved.
 */
package com.welsafen.mobile.main;

import android.app.ProgressDialog;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.welsafen.legacy.CoroutinesLauncher;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FragmentOffline;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.DeviceSettings;
import com.welsafen.mobile.api.services.RemoteWipeService;
import com.welsafen.mobile.common.WorkgroupDisabledUtils;
import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.persistance.LocalStoragePurger;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.LocalRowDeleter;
import com.welsafen.prefs.UserPrefs;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.user.User2;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import events.FolderAutoUpdateEvent;

public final class MasterViewPagerSyncSubscriber extends subscribers.SafeSubscriber<DeviceSettings> {
  final User2 user;

  final MasterViewPager masterViewPager;

  public MasterViewPagerSyncSubscriber(MasterViewPager masterViewPager, User2 user) {
    this.masterViewPager = masterViewPager;
    this.user = user;
  }
  /**
   * Refreshes the empty view only when the offline tab's fragment exists and is a FragmentOffline;
   * otherwise it does nothing.
   */
  static Unit invalidateOfflineView(MasterViewPagerAdapter it) {
    Fragment offline = it.getFragment(MasterTabType.OFFLINE);
    if (offline instanceof FragmentOffline) {
      ((FragmentOffline) offline).invalidateEmptyView();
    }
    return Unit.INSTANCE;
  }

  /**
   * Static purge used for the encryption flag; it does the same work as clearAllFilestores without
   * needing an instance.
   */
  public static Unit clearFilestoresStatic() {
    com.welsafen.mobile.persistance.LocalStoragePurger.cleanupAllCurrentFilestores(false);
    return Unit.INSTANCE;
  }

  /**
   * This helper and the two below have the same body; each tolerates a null listener.
   */
  static Unit deleteOfflineFilesStatic(com.welsafen.mobile.main.MasterViewPagerListener viewPagerListener) {
    if (viewPagerListener != null) {
      viewPagerListener.onFilesDeleted();
    }
    return Unit.INSTANCE;
  }

  static Unit deleteOfflineFilesCleanup(com.welsafen.mobile.main.MasterViewPagerListener viewPagerListener) {
    if (viewPagerListener != null) {
      viewPagerListener.onFilesDeleted();
    }
    return Unit.INSTANCE;
  }

  static Unit deleteOfflineFilesHelper(com.welsafen.mobile.main.MasterViewPagerListener viewPagerListener) {
    if (viewPagerListener != null) {
      viewPagerListener.onFilesDeleted();
    }
    return Unit.INSTANCE;
  }

  /**
   * Follows the remove-all-local-files purge: shows its message, then tells the current fragment's
   * listener that files were deleted.
   */
  Unit onFilesSynced(Unit unit) {
    SnackbarUtils.showMessage(masterViewPager.snackbarContainer,
            R.string.local_storage_offline_files_removed);
    masterViewPager.getCurrentFragment(MasterViewPagerSyncSubscriber::deleteOfflineFilesHelper);
    return Unit.INSTANCE;
  }

  /**
   * Follows the encryption purge with the encryption message and the same fragment notification.
   */
  Unit notifyOfflineFilesRemoved(Unit unit) {
    SnackbarUtils.showMessage(masterViewPager.snackbarContainer,
            R.string.encryption_offline_files_removed);
    masterViewPager.getCurrentFragment(MasterViewPagerSyncSubscriber::deleteOfflineFilesStatic);
    return Unit.INSTANCE;
  }

  void showOfflineFilesRemoved() {
    SnackbarUtils.showMessage(masterViewPager.snackbarContainer,
            R.string.encryption_offline_files_removed);
  }

  /**
   * Called from CoroutinesLauncher.async, off the main thread. The message and the fragment's
   * notification follow on the main thread in onFilesSynced.
   */
  Unit clearAllFilestores() {
    LocalStoragePurger.cleanupAllCurrentFilestores(false);
    return Unit.INSTANCE;
  }

  /**
   * When all private access is degraded, deletes every child of /Private except the user's own
   * folder; when the user's own access is degraded, deletes that folder too. For user u1 with
   * children /Private/u1 and /Private/u2, all-degraded alone deletes only /Private/u2, and both
   * flags together delete both.
   */
  Unit cleanupPrivateFolders(com.welsafen.mobile.api.model.DeviceSettings settings, User2 user, android.app.ProgressDialog progressDialog) {
    try {
      // Any exception here or in the deletions is caught below, which skips the remaining
      // deletions.
      if (settings.isAllPrivateFolderAccessDegraded()) {
        FileRow privateRow =
                WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath("/Private");
        List<FileRow> rowFiles =
                WelsafenAppObj.getDirDbHelper().getRowsByPID(privateRow.getId());
        for (FileRow fileRow : rowFiles) {
          // Children are matched by full path, so only the exact /Private/<name> path survives.
          if (!fileRow.getPath().equals("/Private/" + user.getName())) {
            LocalRowDeleter.deleteRow(fileRow, WelsafenAppObj.getDirDbHelper(), masterViewPager);
          }
        }
      }
      if (settings.isMyPrivateFolderAccessDegraded()) {
        FileRow privateUserRow = WelsafenAppObj.getDirDbHelper()
                .getRowAtAbsolutePath("/Private/" + user.getName());
        LocalRowDeleter.deleteRow(privateUserRow, WelsafenAppObj.getDirDbHelper(), masterViewPager);
      }
    } catch (Exception e) {
      AppUtils.logException("MasterViewPager", "Exception", e, masterViewPager);
    }
    // Cancel runs after the catch, so the non-cancellable dialog closes even when the cleanup
    // throws an Exception.
    progressDialog.cancel();
    return Unit.INSTANCE;
  }

  /**
   * With degraded access, a directory fragment outside /Shared or with no path has its root
   * invalidated and the user is told. Separately, an empty or null path always invalidates the
   * root, so a degraded fragment with path "" is invalidated twice while one at /Shared/docs is
   * left alone.
   */
  Unit checkPrivateFolderAccess(DeviceSettings settings, FragmentDirectory mainFragment) {
    if (settings.isMyPrivateFolderAccessDegraded() || settings.isAllPrivateFolderAccessDegraded()) {
      if (mainFragment != null && (mainFragment.getCurrentPath() == null ||
              TextUtils.isEmpty(mainFragment.getCurrentPath()) ||
              !mainFragment.getCurrentPath().startsWith("/Shared"))) {
        mainFragment.invalidateRootAccess();
        SnackbarUtils.showMessage(masterViewPager.snackbarContainer,
                R.string.private_folders_access_changed);
      }
    }
    if (mainFragment != null && TextUtils.isEmpty(mainFragment.getCurrentPath())) {
      mainFragment.invalidateRootAccess();
    }
    return Unit.INSTANCE;
  }

  @Override
  public void onError(Throwable throwable) {
    // Throwables that are not Exceptions, such as Errors, are not reported.
    if (throwable instanceof Exception) {
      WelsafenAppObj.appObject.onError((Exception) throwable, "MainScreen", user);
    }
  }

  @Override
  public void safeOnNext(DeviceSettings deviceSettings) {
    if (deviceSettings == null) return;

    // Handle the device msgs
    JSONArray deviceMsgs = deviceSettings.getRawPendingDeviceActions();
    // Pending device actions, when present, go to a new RemoteWipeService whose results are
    // handled by RemoteWipeSubscriber.
    if (deviceMsgs != null) {
      new RemoteWipeService(masterViewPager.getBaseContext())
              .processDeviceActions(deviceMsgs)
              .subscribe(new RemoteWipeSubscriber(this));
    }

    masterViewPager.getAdapter(MasterViewPagerSyncSubscriber::invalidateOfflineView);

    // The passcode screen opens only when the server requires a passcode and the user has none.
    if (masterViewPager.userSettings.getServerRequiresPasscode()) {
      if (!masterViewPager.userSettings.hasPasscode()) {
        masterViewPager.toNewPasscode();
      }
    }

    // Each purge flag launches its own background purge and follow-up, so when both are set both
    // purges run and both messages appear.
    if (deviceSettings.isEncryptionTurnedOn()) {
      new CoroutinesLauncher<Unit>(LifecycleOwnerKt.getLifecycleScope(masterViewPager))
              .async(MasterViewPagerSyncSubscriber::clearFilestoresStatic)
              .then(Dispatchers.getMain(), new com.welsafen.mobile.main.MasterViewPagerCallback(this, 0));
    }

    if (deviceSettings.isRemoveAllLocalFiles()) {
      new CoroutinesLauncher<Unit>(LifecycleOwnerKt.getLifecycleScope(masterViewPager))
              .async(this::clearAllFilestores)
              .then(Dispatchers.getMain(), new com.welsafen.mobile.main.MasterViewPagerCallback(this, 1));
    }

    //if all or my private folder access has been removed then cleanup all locally downloaded content
    //in the private folders
    if (deviceSettings.isMyPrivateFolderAccessDegraded() || deviceSettings.isAllPrivateFolderAccessDegraded()) {
      // The dialog is shown before launching so it covers the cleanup; cleanupPrivateFolders
      // cancels it when done.
      ProgressDialog progressDialog = ProgressDialog.show(masterViewPager, null,
              masterViewPager.getString(R.string.folder_degraded_processing_changes));
      // Not cancellable by the user, so only the cleanup's cancel call removes it.
      progressDialog.setCancelable(false);
      new CoroutinesLauncher<Unit>(LifecycleOwnerKt.getLifecycleScope(masterViewPager))
              .launch(() -> cleanupPrivateFolders(deviceSettings, user, progressDialog));
    }

    masterViewPager.getFragmentDirectory(directory -> checkPrivateFolderAccess(deviceSettings, directory));

    // The access token is read from user prefs on each update and passed to the workgroup-disabled
    // handling at the end.
    final String accessToken =
            ServiceLocator.getLegacyCurrentUserPrefsManager().get(UserPrefs.AccessToken.INSTANCE);

    if (deviceSettings.isClearAutoFolderUpdate()) {
      EventBus.getDefault()
              .post(FolderAutoUpdateEvent.allDisabled());
    }

    // handle workgroup disabled callback
    WorkgroupDisabledUtils.handleWorkgroupDisabled(deviceSettings.getRawWgInfo(), masterViewPager,
            masterViewPager.getSupportFragmentManager(),
            AppUtils.getBrandNewUrl(ServiceLocator.getLegacyUserManager().current()), accessToken);
  }
}
