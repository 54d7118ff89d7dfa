/*
 * Shows a Picasso image in one ImageView, drawn as a circle on success or with the drawable
 * Picasso passes on failure. The constructor sets itself as the view's tag, so the target stays
 * reachable as long as the view does, because Picasso holds targets only weakly.
 */
package com.welsafen.mobile.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.welsafen.mobile.thirdparty.CircleBitmapDrawable;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ImageViewTarget implements Target {

    private final ImageView imageView;

    public ImageViewTarget(ImageView movieImage) {
        this.imageView = movieImage;
        imageView.setTag(this); // keeps this target referenced by the view
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        //do nothing
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        imageView.setImageDrawable(new CircleBitmapDrawable(imageView.getContext(), bitmap, false));
    }
}
