/*
 * Wraps AutouploadAdapter.loadThumbnail as a no-argument Kotlin function, so it can be run on the
 * IO dispatcher.
 */
package com.welsafen.autoupload.widget;

import com.welsafen.mobile.upload.UploadItem;

import kotlin.jvm.functions.Function0;

public final class ThumbnailLoadTask implements Function0 {

    public final AutouploadAdapter adapter;
    public final UploadItem fileToUpload;

    public ThumbnailLoadTask(AutouploadAdapter adapter, UploadItem fileToUpload) {
        this.adapter = adapter;
        this.fileToUpload = fileToUpload;
    }

    @Override
    public Object invoke() {
        // Returns a Bitmap with thumbnail height 128, or null if reading the file threw
        // IOException.
        return AutouploadAdapter.loadThumbnail(adapter, fileToUpload, 128);
    }
}
