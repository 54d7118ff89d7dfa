/*
 * Supplies the comfort-grid row layout and image handling that SyncItemAdapter calls while binding
 * a row. Depending on the item, the base class either loads a thumbnail through
 * setImagePlaceholder or shows a file-type icon through setMimeIcon. Both paths use a square icon
 * layer from getPlaceholder, sized from the display density and shown with CENTER scaling so it
 * keeps its pixel size. The style callback handed to PicassoThumbnails.setThumbnail restyles the
 * image view with thumbnail layout params, FIT_XY scaling and elevation.
 */
package com.welsafen.mobile.sync;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welsafen.commons.ui.ImageViewElevation;
import com.welsafen.mobile.R;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.uicomponents.images.CornerImages;
import com.welsafen.uicomponents.thumbnails.PicassoThumbnails;
import com.squareup.picasso.Picasso;

import kotlin.Unit;

public final class ComfortGridSyncAdapter extends SyncItemAdapter {

    private int getDensityDpi(Context mContext) {
        int density = (int) mContext.getResources().getDisplayMetrics().density;
        return density;
    }

    public ComfortGridSyncAdapter(Context mContext, LegacySyncItemAdapter.RemoveCallback mRemoveCallback) {
        super(mContext, mRemoveCallback);
    }

    @Override
    public View createConvertView(ViewGroup parent, LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_comfort_grid_sync, parent, false);
    }

    @Override
    public Drawable getPlaceholder(String fileName, String mimeType, SyncStateViewHolder itemHolder) {
        // The icon layer is 75 times the display density, rounded to whole pixels, e.g. 225 px at
        // density 3 and 113 px at density 1.5.
        int iconSize = Math.round(75 * mContext.getResources().getDisplayMetrics().density);
        return AppUtils.setMIMEIconLayer(fileName, mContext, iconSize, iconSize);
    }

    @Override
    public void setImagePlaceholder(ImageView imageView, Picasso picasso, String imageUrl, Drawable placeholder) {
        // The view starts with CENTER scaling, and the lambda passes this same imageView to
        // applyThumbnailStyleImpl.
        PicassoThumbnails.setThumbnail(imageUrl, imageView, placeholder, picasso, icon -> applyThumbnailStyleImpl(imageView, icon), ImageView.ScaleType.CENTER);
    }

    @Override
    public void setMimeIcon(SyncStateViewHolder itemHolder, String fileName, String mimeType) {
        // The icon goes into the holder's main image view, not its separate icon view as in the
        // list adapters.
        itemHolder.getImageView().setImageDrawable(getPlaceholder(fileName, mimeType, itemHolder));
        // CENTER draws the fixed-size layer at its own size instead of stretching it to the view.
        itemHolder.getImageView().setScaleType(ImageView.ScaleType.CENTER);
    }

    /**
     * The steps run in order on the image view: thumbnail layout params, then FIT_XY scaling, then
     * elevation from the shared list-item dimension; the icon argument is not read.
     */
    static Unit applyThumbnailStyleImpl(final ImageView imageView, ImageView icon) {
        CornerImages.setThumbnailLayoutParams(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageViewElevation.setupElevation(imageView, R.dimen.list_item_icon_elevation);
        return null;
    }

}
