/*
 * Fills a recents file listing in a fragment: items from a RecentsService get time separators and
 * go into a FileListingAdapter, either from the local cache at once or from the service when its
 * observable emits. The adapter and service must be set through setCurrentAdapterAndRepository
 * before any refresh. After an undo-delete the sync view is hidden through the host activity and
 * both sources reload. The service subscription is kept so onDestroy can cancel it.
 */
package com.welsafen.mobile.common.ui.listing;

import android.os.Bundle;

import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.api.services.RecentsService;
import com.welsafen.mobile.api.services.RecentsService.RecentsResult;
import com.welsafen.mobile.common.SyncViewController;
import com.welsafen.mobile.error.UniversalErrorDialog;
import com.welsafen.mobile.helpers.UndoDeleteHelper.TrashItemInfo;
import com.welsafen.uicomponents.SnackbarUtils;
import filelisting.TimeSeparatorInserter;

import java.util.ArrayList;

import rx.Subscription;

public class RecentsActionsStarter extends ActionsStarter {
	static String TAG = "RecentsActopnsStarter";
	/**
	 * Argument key read in onCreate; its value is what viaForRowSelection returns.
	 */
	static String VIA_LOGGING  = "RecentsViaLogging";

	private FileListingAdapter adapter;
	private RecentsService repository;
	private String viaLoggingValue;
	/**
	 * Holds only the most recent service subscription; each service refresh overwrites it.
	 */
	private Subscription recentsSubscription;

	/**
	 * Used as the map step on the service stream, so service results get the same separators as
	 * cached ones.
	 */
	ArrayList loadRecentsWithSeparators(RecentsResult result) {
		return TimeSeparatorInserter.addTimeSeparators(requireContext(),
				result.getRecents());
	}

	void updateAdapter(ArrayList data) {
		adapter.setData(data, null, "RECENTS", false);
		adapter.notifyDataSetChanged();
	}

	// Reloads from the service asynchronously and/or from the local cache immediately
	private void refresh(boolean fetchFromService, boolean fetchFromLocal) {
		if (fetchFromService) {
			recentsSubscription = repository.getRecents().map(this::loadRecentsWithSeparators)
					.subscribe(this::updateAdapter);
		}
		// With both flags set, cached rows show first and the service result later replaces them
		// through updateAdapter.
		if (fetchFromLocal) {
			ArrayList recentsWithSeparators = TimeSeparatorInserter.addTimeSeparators(requireContext(),
					repository.getLocalRecents());
			adapter.setData(recentsWithSeparators, null, "RECENTS", false);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void hideMasterProgress() {
		((SyncViewController) getActivity()).hideSyncView(true);
	}

	@Override
	public String moveCopyOriginPath() {
		return "";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Stays null without arguments, so viaForRowSelection then returns null.
			viaLoggingValue = getArguments().getString(RecentsActionsStarter.VIA_LOGGING);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A service result still pending would otherwise reach this fragment after it is gone.
		if (recentsSubscription != null) recentsSubscription.unsubscribe();
	}

	@Override
	public void onUndoDeleteFailed(Throwable throwable) {
		// A null activity means the fragment is detached, so no UI is touched.
		if (getActivity() == null) {
			return;
		}
		hideMasterProgress();
		// API I/O errors get the full error dialog; any other failure only shows a snackbar.
		if (throwable instanceof ApiIoException) {
			UniversalErrorDialog.show((ApiIoException) throwable, getActivity(), getChildFragmentManager());
			return;
		}
		SnackbarUtils.showMessage(this, R.string.undo_delete_failed);
	}

	@Override
	public void onUndoDeleteStarted() {
		showMasterProgress();
	}

	@Override
	public void onUndoDeleteSuccessful(ArrayList<TrashItemInfo> undone, String undoPath) {
		if (getActivity() == null) {
			return;
		}
		hideMasterProgress();
		refresh(true, true);
	}

	@Override
	public void refreshWithCache() {
		refresh(false, true);
	}

	@Override
	public void refreshWithCacheThenCloud() {
		refresh(true, true);
	}

	/**
	 * Must run before any refresh, since refresh dereferences both fields.
	 */
	public void setCurrentAdapterAndRepository(FileListingAdapter adapter, RecentsService repository) {
		this.adapter = adapter;
		this.repository = repository;
	}

	@Override
	public void showMasterProgress() {

	}

	@Override
	public String viaForRowSelection() {
		return this.viaLoggingValue;
	}
}
