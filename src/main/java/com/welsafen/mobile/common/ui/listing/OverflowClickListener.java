/*
 * Callback receiving the FileRow whose overflow button was tapped.
 */
package com.welsafen.mobile.common.ui.listing;

import com.welsafen.mobile.model.FileRow;

public interface OverflowClickListener {
    void onOverflowClicked(FileRow row);
}
