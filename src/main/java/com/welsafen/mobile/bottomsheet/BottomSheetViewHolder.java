/*
 * Item holder that reports its bound item to an ItemChosenListener when its row is tapped.
 */
package com.welsafen.mobile.bottomsheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetViewHolder<VM> extends RecyclerView.ViewHolder {
    private VM boundItem;

    public abstract void bind(VM item);

    private VM getBoundItem() {
        return boundItem;
    }

    public void setBoundItem(VM boundItem) {
        this.boundItem = boundItem;
    }

    public BottomSheetViewHolder(View itemView, ItemChosenListener<VM> listener) {
        super(itemView);
        // The item is read at click time, so bind implementations must call setBoundItem or the
        // listener receives null.
        itemView.setOnClickListener(v -> listener.onItemChosen(getBoundItem()));
    }
}
