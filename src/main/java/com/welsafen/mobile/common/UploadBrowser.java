/*
 * File listing used to pick an upload destination. Each path the base view processes is also given
 * to the upload controller as the target and passed to the browser fragment. The back row is
 * logged with the UPLOAD element value.
 */
package com.welsafen.mobile.common;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.adapter.FileBrowserAdapter;
import com.welsafen.analytics.UiElement;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.common.ui.listing.FileListingAdapter;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.upload.UploadCallbacks;
import com.welsafen.mobile.upload.UploadDestBrowserFrag;

public final class UploadBrowser extends FileListingBaseView {
	private UploadCallbacks mUploadController;
	private UploadDestBrowserFrag mBrowserFrag;

	public UploadBrowser(Context context, FileListingAdapter adapter, SyncViewController presenter, UploadCallbacks controller, UploadDestBrowserFrag fragment, RecyclerView listView, View v) {
		super(context, adapter, presenter, listView, false);
		// Snackbars raised by the base view appear inside v.
		setSnackbarContainer(v);
		mUploadController = controller;
		mBrowserFrag = fragment;
	}

	public FileBrowserAdapter<FileRow, JaldaNex> getAdapter() {
		return mAdapter;
	}

	@Override
	public void processPath(String path) {
		// The base view handles the path first; the controller and then the fragment are told
		// after it.
		super.processPath(path);
		mUploadController.setUploadPath(path);
		mBrowserFrag.onNewPath(path);
	}

	@Override
	public String getBackRowNameForLogs() {
		return UiElement.UPLOAD.getValue();
	}
}
