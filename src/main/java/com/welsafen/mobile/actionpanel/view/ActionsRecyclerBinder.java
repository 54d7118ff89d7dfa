/*
 * Sets up a RecyclerView with a vertical LinearLayoutManager, a size that is not fixed, and the
 * given actions adapter.
 */
package com.welsafen.mobile.actionpanel.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ActionsRecyclerBinder {
    public static void configure(RecyclerView recyclerView, final ActionsAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
    }
}
