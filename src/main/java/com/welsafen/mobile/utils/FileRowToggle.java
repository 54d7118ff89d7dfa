/*
 * Full-screen controller variant whose answer depends on the list of rows being previewed.
 */
package com.welsafen.mobile.utils;

import android.content.Context;
import android.view.View;

import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.universalpreview.previewing.UiVisibilityController;

import java.util.ArrayList;

public final class FileRowToggle extends BaseFullScreenController {

    private final ArrayList<FileRow> data;

    public FileRowToggle(UiVisibilityController universalPreviewFragment, Context context, View actionBar, ArrayList<FileRow> data) {
        super(universalPreviewFragment, context, actionBar);
        this.data = data;
    }

    @Override
    public boolean shouldToggle() {
        // Refuses only when exactly one row is shown and it is video or audio. A null list, zero
        // rows or several rows allow toggling. E.g. [video] gives false, while [video, image]
        // gives true.
        return this.data == null || this.data.size() != 1 || !(this.data.get(0).isVideo() || this.data.get(0).isAudio());
    }
}
