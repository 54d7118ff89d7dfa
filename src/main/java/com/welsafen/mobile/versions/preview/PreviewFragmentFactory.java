/*
 * Picks the preview fragment for an item: a MIME type starting with "image" gets the image
 * preview, anything else the not-supported fragment.
 */
package com.welsafen.mobile.versions.preview;

import androidx.fragment.app.Fragment;

public final class PreviewFragmentFactory {
	public static Fragment newInstance(int position, String mimeType) {
		if (mimeType.startsWith("image")) {
			return VersionImagePreviewFragment.newInstance(position);
		} else {
			return VersionPreviewNotSupportedFragment.newInstance(position);
		}
	}
}
