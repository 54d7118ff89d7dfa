package com.welsafen.mobile.actionpanel.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up an actions list the way the actions sheet dialog does: a vertical list of the adapter's
 * rows.
 */
public final class ActionsRecyclerConfigurator {

    private ActionsRecyclerConfigurator() {
    }

    public static void configure(RecyclerView actionsList, ActionsAdapter adapter) {
        actionsList.setLayoutManager(new LinearLayoutManager(actionsList.getContext()));
        actionsList.setHasFixedSize(false);
        actionsList.setAdapter(adapter);
    }
}
