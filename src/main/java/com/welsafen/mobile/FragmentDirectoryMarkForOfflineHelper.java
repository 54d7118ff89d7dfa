/*
 * Offline-marking helper for directory screens. onCreate injects its dependencies, after which
 * choosing a FileDownloader is delegated to the injected DownloadHelperSelector. When marking
 * starts, it refreshes the visible directory list.
 */
package com.welsafen.mobile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.offline.DownloadHelperSelector;
import com.welsafen.mobile.offline.DownloadUICommand;
import com.welsafen.mobile.offline.FileDownloader;
import com.welsafen.mobile.offline.MarkForOfflineHelper;
import com.welsafen.mobile.utils.FragmentUtils;

import javax.inject.Inject;

public class FragmentDirectoryMarkForOfflineHelper extends MarkForOfflineHelper {
  public static final	String TAG = "FragmentDirectoryMarkForOfflineHelper";

  @Inject
	DownloadHelperSelector downloadHelperProvider;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WelsafenAppObj.get(getContext()).getApplicationComponent().inject(this);
  }

  @Override
  public FileDownloader downloadHelperForCommand(final DownloadUICommand command) {
    // Depends on the injection done in onCreate having run.
    return downloadHelperProvider.downloadHelperForCommand(command);
  }

  @Override
	public void onMarkingOfflineStarted() {
    FragmentDirectory fragmentDirectory = null;
    // Takes the first FragmentDirectory whose user-visible hint is true; if none is found, nothing
    // is refreshed.
    for (Fragment fragment : FragmentUtils.getFragments(getActivity().getSupportFragmentManager())) {
      if (fragment instanceof FragmentDirectory && fragment.getUserVisibleHint()) {
        fragmentDirectory = (FragmentDirectory) fragment;
        break;
      }
    }
    if (fragmentDirectory != null) {
      fragmentDirectory.refreshMasterView();
    }
  }
}
