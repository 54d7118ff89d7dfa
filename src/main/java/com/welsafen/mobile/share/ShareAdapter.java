/*
 * Bottom-sheet adapter for ShareItem rows. It builds a ShareViewHolder from
 * row_permission_share_dialog and binds each holder to the item at its adapter position minus one.
 * Item storage and the listeners come from BottomSheetAdapter.
 */
package com.welsafen.mobile.share;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.bottomsheet.BottomSheetAdapter;
import com.welsafen.mobile.bottomsheet.DismissListener;
import com.welsafen.mobile.bottomsheet.ItemChosenListener;

import java.util.ArrayList;

public final class ShareAdapter extends BottomSheetAdapter<ShareItem, ShareViewHolder> {

    public ShareAdapter(final ArrayList<ShareItem> dataItems, final LayoutInflater layoutInflater, final ItemChosenListener<ShareItem> onItemChosenListener, final DismissListener dismissListener, @LayoutRes final int rowLayout) {
        super(dataItems, layoutInflater, onItemChosenListener, dismissListener, rowLayout);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder itemHolder, final int position) {
        // Only ShareViewHolder rows are bound here. The item index is one less than the adapter
        // position, so position 1 shows item 0.
        if (itemHolder instanceof ShareViewHolder) {
            ((ShareViewHolder) itemHolder).bind(getItem(position - 1));
        }
    }

    @Override
    public ShareViewHolder getItemViewHolder(final LayoutInflater layoutInflater, final ItemChosenListener<ShareItem> onItemChosenListener, final ViewGroup parent) {
        // Always inflates row_permission_share_dialog; the rowLayout given to the constructor goes
        // only to the base class.
        return new ShareViewHolder(layoutInflater.inflate(R.layout.row_permission_share_dialog, parent, false), onItemChosenListener);
    }
}
