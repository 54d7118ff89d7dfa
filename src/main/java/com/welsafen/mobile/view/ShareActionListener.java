package com.welsafen.mobile.view;

import com.welsafen.mobile.share.ShareBottomSheet;
import com.welsafen.mobile.share.ShareItem;

public interface ShareActionListener {
	/**
	 * Receives the sheet that raised the action and the item chosen in it.
	 */
	void onShareAction(ShareBottomSheet sheet, ShareItem item);

	/**
	 * The sheet's dismiss button was clicked (BaseBottomSheetDialog forwards it to its host).
	 */
	void onBottomSheetDismissClick();
}
