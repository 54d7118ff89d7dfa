/*
 * Kotlin Function1 that applies one of four adapter styling methods to two image views, picked by
 * selector. invoke casts its argument to ImageView, so any other argument throws
 * ClassCastException. It passes the stored view and the argument on: 0 comfort grid, 1 comfort
 * list, 2 compact grid, any other value compact list.
 */
package com.welsafen.mobile.sync;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

final public class ImageViewDispatcher implements Function1 {
    public final ImageView imageView;

    public final int selector;

    public ImageViewDispatcher(final ImageView imageView, final int selector) {
        this.imageView = imageView;

        this.selector = selector;
    }

    @Override
    final public Object invoke(final Object argument) {
        ImageView imageViewIp = (ImageView) argument;
        switch(selector) {
            case 0:
                return ComfortGridSyncAdapter.applyThumbnailStyleImpl(imageView, imageViewIp);
            case 1:
                return ComfortListSyncAdapter.applyElevationStyleImpl(imageView, imageViewIp);
            case 2:
                return CompactGridSyncAdapter.applyThumbnailStyleImpl( imageView, imageViewIp);
        }

        return CompactListSyncAdapter.applyElevationStyleImpl( imageView, imageViewIp);
    }
}
