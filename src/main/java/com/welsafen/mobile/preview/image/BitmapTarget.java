/*
 * Receives a Picasso bitmap load for an ImagePreviewView, updates the view's state and image, and
 * then passes the bitmap on to a listener. The constructor ties the target to the view before any
 * result arrives.
 */
package com.welsafen.mobile.preview.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class BitmapTarget implements Target {

    private final BitmapLoadedListener bitmapLoadedListener;
    private ImagePreviewView           imagePreviewView;

    public BitmapTarget(ImagePreviewView imagePreviewView, BitmapLoadedListener bitmapLoadedListener) {
        this.imagePreviewView = imagePreviewView;
        this.bitmapLoadedListener = bitmapLoadedListener;
        // Picasso holds targets only weakly, so tagging the image view keeps this target reachable
        // until the load finishes; a newer target replaces the tag.
        this.imagePreviewView.getImageView().setTag(this);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        imagePreviewView.setViewStateAndRender(ImageViewState.ERRORED);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        imagePreviewView.setViewStateAndRender(ImageViewState.LOADED);
        imagePreviewView.setSuccessfullyLoaded(true);
        imagePreviewView.getImageView().setImageBitmap(bitmap);
        bitmapLoadedListener.onBitmapLoaded(bitmap);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
