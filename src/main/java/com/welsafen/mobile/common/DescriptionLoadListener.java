/*
 * Callback that receives a path and the HTML description loaded for it.
 */
package com.welsafen.mobile.common;

public interface DescriptionLoadListener {
	void onDescriptionLoaded(final String path, String descriptionHtml);
}
