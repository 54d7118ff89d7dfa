/*
 * Supplies the comfort-list row layout and image handling for SyncItemAdapter. Unlike the grid
 * adapters, it sizes the file-type placeholder from the layout params of the holder's icon view
 * rather than from density. Thumbnails use CENTER_CROP, and the style callback adds only
 * elevation.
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
import com.welsafen.uicomponents.thumbnails.PicassoThumbnails;
import com.squareup.picasso.Picasso;

import kotlin.Unit;

public final class ComfortListSyncAdapter extends SyncItemAdapter {

    public ComfortListSyncAdapter(Context mContext, LegacySyncItemAdapter.RemoveCallback mRemoveCallback) {
        super(mContext, mRemoveCallback);
    }

    @Override
    public View createConvertView(ViewGroup parent, LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_comfort_list_sync, parent, false);
    }

    @Override
    public Drawable getPlaceholder(String fileName, String mimeType, SyncStateViewHolder itemHolder) {
        // Width and height are read from the icon view's layout params, so the inflated layout
        // must give that view fixed sizes; MATCH_PARENT or WRAP_CONTENT would arrive here as the
        // negative constants -1 or -2.
        return AppUtils.setMIMEIconLayer(fileName, mContext, itemHolder.getIcon().getLayoutParams().width, itemHolder.getIcon().getLayoutParams().height);
    }

    @Override
    public void setImagePlaceholder(ImageView imageView, Picasso picasso, String imageUrl, Drawable placeholder) {
        PicassoThumbnails.setThumbnail(imageUrl, imageView, placeholder, picasso, icon -> applyElevationStyleImpl(imageView, icon), ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void setMimeIcon(SyncStateViewHolder itemHolder, String fileName, String mimeType) {
        // The drawable goes into the icon view while the scale type is set on the image view, so
        // each of the two views is styled on its own.
        itemHolder.getIcon().setImageDrawable(getPlaceholder(fileName, mimeType, itemHolder));
        itemHolder.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Adds only elevation and leaves the view's layout params and scale type as they are.
     */
    static Unit applyElevationStyleImpl(final ImageView imageView, ImageView icon) {
        ImageViewElevation.setupElevation(imageView, R.dimen.list_item_icon_elevation);
        return null;
    }
}
