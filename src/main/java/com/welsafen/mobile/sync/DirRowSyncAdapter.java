/*
 * Renders directory-style sync rows on the deprecated LegacySyncItemAdapter base. The row layout
 * depends on the view mode set on the adapter, and only the two list modes are accepted.
 * Placeholders are icon layers of one fixed size for every file. Image rows get their MIME icon
 * set on the icon view, and Picasso then loads the image, fitted to the target view.
 */
package com.welsafen.mobile.sync;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.utils.AppUtils;
import com.squareup.picasso.Picasso;

public final class DirRowSyncAdapter extends LegacySyncItemAdapter {

    /**
     * Maps the adapter's view mode to a row layout. Any mode other than COMFORT_LIST or
     * COMPACT_LIST throws, so setViewType must be given one of them before the first row is
     * inflated.
     */
    private int resolveViewTypeLayout() {
        switch (getViewType()) {
            case COMFORT_LIST:
                return R.layout.dir_row_comfort_sync;
            case COMPACT_LIST:
                return R.layout.dir_row_compact_sync;
            default:
                throw new RuntimeException("Unsupported view type: " + getViewType());
        }
    }

    public DirRowSyncAdapter(Context mContext, RemoveCallback mRemoveCallback) {
        super(mContext, mRemoveCallback);
    }

    @Override
    public View createConvertView(ViewGroup parent, LayoutInflater inflater) {
        return inflater.inflate(resolveViewTypeLayout(), parent, false);
    }

    @Override
    public Drawable getPlaceholder(String fileName, String mimeType, Resources res, SyncStateViewHolder itemHolder) {
        // The MIME type, resources and holder are not used, so every file type gets a 44 by 44
        // layer.
        return AppUtils.setMIMEIconLayer(fileName, mContext, 44, 44);
    }

    @Override
    public void setImagePlaceholder(SyncStateViewHolder itemHolder, Resources res, String fileName, String mimeType, ImageView imageView, Picasso picasso, String imageUrl, Drawable placeholder) {
        // The icon view shows the MIME layer even for image rows, while the image view gets
        // CENTER_CROP before the load starts.
        itemHolder.getIcon().setImageDrawable(getPlaceholder(fileName, mimeType, res, itemHolder));
        itemHolder.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        // fit() resizes the loaded image to imageView's measured size, and placeholder is shown
        // until the load finishes.
        picasso
                .load(imageUrl)
                .fit()
                .placeholder(placeholder)
                .into(imageView);
    }

    @Override
    public void setMimeIcon(SyncStateViewHolder itemHolder, Resources res, String fileName, String mimeType) {
        itemHolder.getImageView().setImageDrawable(getPlaceholder(fileName, mimeType, res, itemHolder));
        itemHolder.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
