/*
 * Supplies the compact-grid row layout and image handling that SyncItemAdapter calls while
 * binding. It follows the same scheme as the comfort grid, differing only in the inflated layout.
 * Placeholders are square icon layers sized from density and shown with CENTER scaling. Loaded
 * thumbnails are restyled by the callback with thumbnail layout params, FIT_XY and elevation.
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

public final class CompactGridSyncAdapter extends SyncItemAdapter {

    /**
     * The float density is truncated to int, so 2.75 becomes 2.
     */
    private int getDensityDpi(Context mContext) {
        int density = (int) mContext.getResources().getDisplayMetrics().density;
        return density;
    }

    public CompactGridSyncAdapter(Context mContext, LegacySyncItemAdapter.RemoveCallback mRemoveCallback) {
        super(mContext, mRemoveCallback);
    }

    @Override
    public View createConvertView(ViewGroup parent, LayoutInflater inflater) {
        // Inflates without attaching so that the parent only supplies layout params; the caller
        // adds the row itself.
        return inflater.inflate(R.layout.view_compact_grid_sync, parent, false);
    }

    @Override
    public Drawable getPlaceholder(String fileName, String mimeType, SyncStateViewHolder itemHolder) {
        // The size is 75 times the density, rounded, e.g. 75 * 2.75 = 206 px at density 2.75.
        int size = Math.round(75 * mContext.getResources().getDisplayMetrics().density);
        return AppUtils.setMIMEIconLayer(fileName, mContext, size, size);
    }

    @Override
    public void setImagePlaceholder(ImageView imageView, Picasso picasso, String imageUrl, Drawable placeholder) {
        // The thumbnail starts with CENTER scaling until the style callback, given the same
        // imageView, switches it to FIT_XY.
        PicassoThumbnails.setThumbnail(imageUrl, imageView, placeholder, picasso, icon -> applyThumbnailStyleImpl(imageView, icon), ImageView.ScaleType.CENTER);
    }

    @Override
    public void setMimeIcon(SyncStateViewHolder itemHolder, String fileName, String mimeType) {
        // The MIME icon goes into the main image view, which is the same view thumbnails load into
        // in this layout.
        itemHolder.getImageView().setImageDrawable(getPlaceholder(fileName, mimeType, itemHolder));
        // CENTER keeps the density-sized layer unscaled inside the view.
        itemHolder.getImageView().setScaleType(ImageView.ScaleType.CENTER);
    }

    /**
     * The order of steps is layout params, FIT_XY, then elevation from the shared list-item
     * dimension; the icon parameter is not read.
     */
    static Unit applyThumbnailStyleImpl(final ImageView imageView, ImageView icon) {
        CornerImages.setThumbnailLayoutParams(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageViewElevation.setupElevation(imageView, R.dimen.list_item_icon_elevation);
        return null;
    }

}
