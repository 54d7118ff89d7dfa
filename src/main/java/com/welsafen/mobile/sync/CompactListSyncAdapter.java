/*
 * Supplies the compact-list row layout and image handling for SyncItemAdapter. Placeholders match
 * the size of the holder's icon view, read from its layout params. Thumbnails are cropped with
 * CENTER_CROP and then given elevation by the style callback. Apart from the layout resource, it
 * behaves like the comfort-list adapter.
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

public final class CompactListSyncAdapter extends SyncItemAdapter {

    public CompactListSyncAdapter(Context mContext, LegacySyncItemAdapter.RemoveCallback mRemoveCallback) {
        super(mContext, mRemoveCallback);
    }

    @Override
    public View createConvertView(ViewGroup parent, LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_compact_list_sync, parent, false);
    }

    @Override
    public Drawable getPlaceholder(String fileName, String mimeType, SyncStateViewHolder itemHolder) {
        // The size comes from the icon view's layout params, which hold negative constants rather
        // than pixels if the layout uses MATCH_PARENT or WRAP_CONTENT.
        return AppUtils.setMIMEIconLayer(fileName, mContext, itemHolder.getIcon().getLayoutParams().width, itemHolder.getIcon().getLayoutParams().height);
    }

    @Override
    public void setImagePlaceholder(ImageView imageView, Picasso picasso, String imageUrl, Drawable placeholder) {
        // CENTER_CROP fills the view and crops overflow, and the callback then adds elevation to
        // the same imageView.
        PicassoThumbnails.setThumbnail(imageUrl, imageView, placeholder, picasso, icon -> applyElevationStyleImpl(imageView, icon), ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void setMimeIcon(SyncStateViewHolder itemHolder, String fileName, String mimeType) {
        // The icon drawable goes to the icon view, while CENTER_CROP is applied to the separate
        // image view.
        itemHolder.getIcon().setImageDrawable(getPlaceholder(fileName, mimeType, itemHolder));
        itemHolder.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Only elevation is set here; the scale type and layout params are left unchanged.
     */
    static Unit applyElevationStyleImpl(final ImageView imageView, ImageView icon) {
        ImageViewElevation.setupElevation(imageView, R.dimen.list_item_icon_elevation);
        return null;
    }
    
}
