/*
 * Row holder for one share option: it finds the icon, title and hint views once in the constructor
 * and fills them in bind.
 */
package com.welsafen.mobile.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welsafen.mobile.R;
import com.welsafen.mobile.bottomsheet.BottomSheetViewHolder;
import com.welsafen.mobile.bottomsheet.ItemChosenListener;

public final class ShareViewHolder extends BottomSheetViewHolder<ShareItem> {

    TextView name;
    ImageView image;
    TextView desc;

    public ShareViewHolder(@NonNull final View itemView, final ItemChosenListener<ShareItem> onItemChosenListener) {
        super(itemView, onItemChosenListener);
        image = (ImageView) itemView.findViewById(R.id.share_permission_image);
        name = (TextView) itemView.findViewById(R.id.share_permission_name);
        desc = (TextView) itemView.findViewById(R.id.share_permission_desc);
    }

    @Override
    public void bind(final ShareItem item) {
        // Records the item with the base holder before the views are filled.
        setBoundItem(item);
        // resId is unboxed here, so an item whose resId is null throws NullPointerException.
        image.setImageResource(item.resId);
        name.setText(item.name);
        desc.setText(item.desc);
    }
}
