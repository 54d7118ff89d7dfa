/*
 * Adapter that puts a title row at position 0 and the data items after it. The row count is
 * therefore data.size() + 1, and an empty list still shows the title. Title rows are built here,
 * item holders come from the subclass's getItemViewHolder, and binding is left to subclasses.
 */
package com.welsafen.mobile.bottomsheet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BottomSheetAdapter<VM, IVH extends BottomSheetViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private final List<VM> data;
    private final LayoutInflater inflater;
    private final ItemChosenListener<VM> listener;
    private final DismissListener onDismissChosen;
    private final int title;

    public BottomSheetAdapter(List<VM> data, LayoutInflater inflater, ItemChosenListener<VM> listener, DismissListener onDismissChosen, int title) {
        this.data = data;
        this.inflater = inflater;
        this.listener = listener;
        this.onDismissChosen = onDismissChosen;
        this.title = title;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_ITEM;
    }


    /**
     * This indexes data directly, without the header offset, so an adapter position must be
     * reduced by one first.
     */
    public VM getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {return data.size() + 1;}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every header row gets the dismiss listener and title resource that were given to the
        // constructor.
        if (viewType == VIEW_TYPE_HEADER) {
            return new BaseBottomSheetDialog.TitleViewHolder(
                    BaseBottomSheetDialog.TitleViewHolder.inflate(inflater, parent),
                    onDismissChosen, title);
        } else {
            return getItemViewHolder(inflater, listener, parent);
        }
    }

    public abstract IVH getItemViewHolder(LayoutInflater inflater, ItemChosenListener<VM> listener, ViewGroup parent);
}
