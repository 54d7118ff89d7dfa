/*
 * Routes clicks on structure list rows to a static handler in LoadMoreViewHolder or
 * FolderViewHolder, passing the row's AdapterItem and a Function1 callback; the constructor that
 * was used fixes which handler runs.
 */
package com.welsafen.structurenavigator.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class StructureAdapterClickListener implements View.OnClickListener {
    public final int action;
    public final AdapterItem node;
    public final Function1 callback;

    /**
     * Item-then-callback order sets action 0, the LoadMoreViewHolder path.
     */
    public StructureAdapterClickListener(AdapterItem adapterItem, Function1 function1) {
        this.action = 0;
        this.node = adapterItem;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AdapterItem adapterItem2 = this.node;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                LoadMoreViewHolder.bind$lambda$0(adapterItem2, function1, view);
                return;
            default:
                FolderViewHolder.bind$lambda$0(adapterItem2, function1, view);
                return;
        }
    }

    /**
     * Callback-then-item order sets action 1, the FolderViewHolder path, so swapping the argument
     * order changes which handler a click reaches.
     */
    public StructureAdapterClickListener(Function1 function1, AdapterItem adapterItem) {
        this.action = 1;
        this.callback = function1;
        this.node = adapterItem;
    }
}
