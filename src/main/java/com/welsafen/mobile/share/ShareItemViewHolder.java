/*
 * A row view holder for ShareItem in a bottom sheet. It shows each item's icon, name and
 * description, and passes the chosen-item handler to its base class.
 */
package com.welsafen.mobile.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.R;
import com.welsafen.mobile.bottomsheet.BottomSheetViewHolder;
import com.welsafen.mobile.bottomsheet.ItemChosenListener;

public class ShareItemViewHolder extends BottomSheetViewHolder<ShareItem> {
    /**
     * The fields are package-private because ShareItemViewHolder_ViewBinding assigns them directly
     * from the same package.
     */
    @BindView(R.id.share_permission_image)
    ImageView image;
    @BindView(R.id.share_permission_name)
    TextView name;
    @BindView(R.id.share_permission_desc)
    TextView desc;

    ShareItemViewHolder(View itemView, ItemChosenListener<ShareItem> handler) {
        super(itemView, handler);
        // Fills the annotated fields from itemView. bind() needs them, so it must not run before
        // this.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ShareItem item) {
        // The item is recorded in the base class before the views are filled.
        setBoundItem(item);
        image.setImageResource(item.resId);
        name.setText(item.name);
        desc.setText(item.desc);
    }
}
