/*
 * Callback that receives the bitmap once a preview load succeeds.
 */
package com.welsafen.mobile.preview.image;

import android.graphics.Bitmap;

public interface BitmapLoadedListener {

    void onBitmapLoaded(Bitmap bitmap);
}
