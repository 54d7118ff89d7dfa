/*
 * Base fragment for the universal preview screens, keeping the file details in its arguments
 * bundle. Static helpers build that bundle for three cases: a previewable file addressed by id and
 * link token, a previewable file with a direct download URL, or a non-previewable file with an
 * error. The getters read those entries back, and the instance is retained across configuration
 * changes.
 */
package com.welsafen.mobile.universalpreview.previewing;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.model.FileRow;

import org.parceler.Parcels;

public class AbsUniversalPreviewFragment extends Fragment {
	private static final String KEY_FILE_EXTENSION = "com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment.KEY_FILE_EXTENSION";
	private static final String KEY_URL = "com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment.KEY_URL";
	private static final String KEY_SIZE = "com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment.KEY_SIZE";
	/**
	 * These keys are package-visible, unlike the private keys above, so other classes in this
	 * package can read the entries.
	 */
	static final String KEY_LINK_TOKEN = "com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment.KEY_LINK_TOKEN";
	static final String KEY_ERROR = "com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment.KEY_ERROR";
	static final String KEY_DOWNLOAD_URL = "com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment.KEY_DOWNLOAD_URL";
	static final String KEY_FILE_EID = "com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment.KEY_FILE_EID";
	static final String KEY_FILE_NAME = "com.welsafen.mobile.universalpreview.previewing.AbsUniversalPreviewFragment.KEY_FILE_NAME";

	/**
	 * The LinkInfo is wrapped with Parceler under a key named after NotPreviewableFragment, with
	 * the base URL stored beside it. data must not be null, because its file name is read.
	 */
	public static Bundle notPreviewableArs(final String error, final LinkInfo data, String url) {
		Bundle bundleNotPreviewable = new Bundle();
		bundleNotPreviewable.putString(KEY_ERROR, error);
		bundleNotPreviewable.putParcelable(
			"com.welsafen.mobile.universalpreview.previewing.NotPreviewableFragment.DOWNLOAD_LINK_INFO",
			Parcels.wrap(data)
		);
		bundleNotPreviewable.putString(
			"com.welsafen.mobile.universalpreview.previewing.NotPreviewableFragment.BASE_URL",
			url
		);
		bundleNotPreviewable.putString(KEY_FILE_NAME, data.getFileName());
		return bundleNotPreviewable;
	}

	/**
	 * Unlike the LinkInfo variant, this stores the row's download URL under KEY_DOWNLOAD_URL and
	 * stores no base URL.
	 */
	public static Bundle notPreviewableArs(final String error, final FileRow data) {
		Bundle bundleNotPreviewable = new Bundle();
		bundleNotPreviewable.putString(KEY_ERROR, error);
		bundleNotPreviewable.putString(
			KEY_DOWNLOAD_URL,
			data.getDownloadUrl()
		);
		bundleNotPreviewable.putString(KEY_FILE_NAME, data.getName());
		return bundleNotPreviewable;
	}

	/**
	 * Only this helper sets the file id and link token, so getEid and getLinkToken return null for
	 * bundles built by the other helpers.
	 */
	public static Bundle previewableArgsForEid(
		String url,
		String extension,
		long size,
		final String fileEid,
		final String fileName,
		final String linkToken
	) {
		Bundle args = new Bundle();
		args.putString(KEY_URL, url);
		args.putString(KEY_FILE_EXTENSION, extension);
		args.putLong(KEY_SIZE, size);
		args.putString(KEY_FILE_EID, fileEid);
		args.putString(KEY_FILE_NAME, fileName);
		args.putString(KEY_LINK_TOKEN, linkToken);
		return args;
	}

	public static Bundle previewableArgsForDownloadUrl(
		String url,
		String extension,
		long size,
		String downloadUrl,
		final String fileName
	) {
		Bundle args = new Bundle();
		args.putString(KEY_URL, url);
		args.putString(KEY_FILE_EXTENSION, extension);
		args.putLong(KEY_SIZE, size);
		args.putString(KEY_DOWNLOAD_URL, downloadUrl);
		args.putString(KEY_FILE_NAME, fileName);
		return args;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the same fragment instance when the activity is recreated on a configuration
		// change.
		setRetainInstance(true);
	}

	/**
	 * The getters need the arguments to be set. A key the bundle lacks gives null, or 0 for the
	 * size.
	 */
	public String getEid() {
		return getArguments().getString(KEY_FILE_EID);
	}

	public String getError() {
		return getArguments().getString(KEY_ERROR);
	}

	public String getFileExtension() {
		return getArguments().getString(KEY_FILE_EXTENSION);
	}

	public long getFileSize() {
		return getArguments().getLong(KEY_SIZE);
	}

	public String getLinkToken() {
		return getArguments().getString(KEY_LINK_TOKEN);
	}

	public String getUrl() {
		return getArguments().getString(KEY_URL);
	}

	public boolean onBackPressed() {
		return false;
	}
}
