/*
 * Runs one file download under ProgressWrapper's progress handling. execute records the path and
 * start time, gets an Observable from FileDownloadService that reports to progressListener,
 * optionally maps it through postprocessing, and subscribes via the base class. alterError wraps
 * ApiIoException into a PathException carrying the recorded path, and alterResult stamps the start
 * time on the result. onCancel, onError and onSuccess each clear the path; onError also shows an
 * error dialog.
 */
package com.welsafen.mobile.common;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.mobile.api.model.DownloadResult;
import com.welsafen.mobile.api.model.FileProgress;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.api.model.PathException;
import com.welsafen.mobile.api.services.FileDownloadService;
import com.welsafen.mobile.common.ui.ProgressWrapper;
import com.welsafen.mobile.error.ErrorDialogs;
import com.welsafen.mobile.sync.ProgressListener;

import rx.Observable;
import rx.functions.Func1;

public final class DownloadFileTask extends ProgressWrapper<DownloadResult> {

	private static final String SCREEN_NAME = "Unidentified";

	final FragmentManager fragmentManager;

	final FileDownloadService downloadService;
	final Func1<DownloadResult, DownloadResult> postprocessing;

	public DownloadFileTask(FragmentActivity fragmentActivity,
			ProgressCallback<DownloadResult> download) {

		super(fragmentActivity, download);

		fragmentManager = fragmentActivity.getSupportFragmentManager();
		downloadService = new FileDownloadService(fragmentActivity);
		// With no postprocessing set, execute skips the map step and passes service results
		// through unchanged.
		postprocessing = null;
	}

	public DownloadFileTask(FragmentActivity fragmentActivity,
			Func1<DownloadResult, DownloadResult> postprocessing,
			ProgressCallback<DownloadResult> download) {

		super(fragmentActivity, download);

		fragmentManager = fragmentActivity.getSupportFragmentManager();
		downloadService = new FileDownloadService(fragmentActivity);
		this.postprocessing = postprocessing;
	}

	/**
	 * The caller supplies the fragment manager and download service here. onError casts
	 * getContext() to FragmentActivity, so the context is expected to be one when an error is
	 * reported.
	 */
	public DownloadFileTask(Context context, FragmentManager fragmentManager,
			ProgressCallback<DownloadResult> download, FileDownloadService downloadService) {

		super(context, download);

		this.fragmentManager = fragmentManager;
		this.downloadService = downloadService;
		postprocessing = null;
	}

	@Override
	public Throwable alterError(Throwable throwable) {
		if (throwable instanceof ApiIoException) {
			// The path is whatever execute recorded last. It is null once a terminal callback has
			// cleared it.
			return new PathException((ApiIoException) throwable, pathBeeingDownloaded);
		}
		return throwable;
	}

	/**
	 * Set by execute and reset to null by onCancel, onError and onSuccess.
	 */
	String pathBeeingDownloaded = null;

	private ProgressListener progressListener = new ProgressListener() {

		@Override
		public void onProgressUpdate(FileProgress fileProgress) {
			// Indeterminate progress skips the percentage calculation entirely.
			if (fileProgress.isIndeterminate()) {
				setIndeterminateProgress();
				return;
			}
			long processed = fileProgress.getProcessed();
			long length = fileProgress.getLength();
			// The product is computed in long before dividing. For example, 512 processed of 2048
			// gives 51200 / 2048 = 25 percent.
			int value = (int) ((processed * 100) / length);

			setProgressDialogProgress(value);
		}
	};

	/**
	 * Captured in execute and copied onto each result by alterResult.
	 */
	Long startedTime;

	public ProgressSubscription execute(GetFileCommand cmd) {

		pathBeeingDownloaded = cmd.getPath();

		startedTime = System.currentTimeMillis();

		Observable<DownloadResult> downloadFile = downloadService.downloadFile(cmd, progressListener);
		if (postprocessing != null) {
			// The mapping runs on each DownloadResult before the base class's alterResult and
			// callbacks see it.
			downloadFile = downloadFile.map(postprocessing);
		}

		return subscribe(downloadFile, true);
	}

	@Override
	public void onCancel() {
		pathBeeingDownloaded = null;
	}

	@Override
	public void onError(Throwable throwable) {
		// The dialog is shown before the path is cleared.
		ErrorDialogs.show(SCREEN_NAME, throwable, (FragmentActivity) getContext(), fragmentManager);
		pathBeeingDownloaded = null;
	}

	@Override
	public void onSuccess(DownloadResult result) {
		pathBeeingDownloaded = null;
	}

	@Override
	public DownloadResult alterResult(DownloadResult downloadResult) {
		downloadResult.setStartedTime(startedTime);
		return downloadResult;
	}
}
