package com.welsafen.mobile.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.R;
import com.welsafen.mobile.bottomsheet.g_2;

/**
 * Row showing one share permission option with its image, name and description.
 */
public class ShareItemViewHolder extends com.welsafen.mobile.bottomsheet.e_2<e_2> {
    @BindView(R.id.share_permission_image)
    ImageView image;
    @BindView(R.id.share_permission_name)
    TextView name;
    @BindView(R.id.share_permission_desc)
    TextView desc;

    ShareItemViewHolder(View itemView, g_2<e_2> handler) {
        super(itemView, handler);
        // Fills the @BindView fields, which bind() relies on being set.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(e_2 item) {
        // Records the item before filling the row's views.
        setBoundItem(item);
        image.setImageResource(item.resId);
        name.setText(item.name);
        desc.setText(item.desc);
    }
}
