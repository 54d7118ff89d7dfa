/*
 * Keeps a panel's actions list in step with the selection. The constructor binds the recycler from
 * the panel, wires in an adapter built from the selection manager, and syncs once. Each selection
 * change re-runs the same sync. The sync shows the list only in selection mode or while an item is
 * selected, and pushes a fresh bottom-sheet view model to the adapter.
 */
package com.welsafen.mobile.actionpanel.selection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.view.ActionsAdapter;
import com.welsafen.mobile.actionpanel.view.ActionsRecyclerConfigurator;
import com.welsafen.mobile.actionpanel.view.ActionsViewModelProvider;
import app.logging.SelectionListener;
import app.logging.SelectionManager;

class TabletOnItemsSelectionChangeListener implements SelectionListener {

    private final ActionsAdapter adapter;
    @BindView(R.id.actions_sheet_recycler)
    RecyclerView actionsList;
    private final SelectionManager selectionCoordinator;
    private final ActionsViewModelProvider actionsViewModelProvider;

    public TabletOnItemsSelectionChangeListener(View panel, SelectionManager selectionCoordinator, ActionsViewModelProvider actionsViewModelProvider) {
        // Binding must come first: actionsList stays null until it runs, and configure below needs
        // it.
        ButterKnife.bind(this, panel);
        this.selectionCoordinator = selectionCoordinator;
        this.actionsViewModelProvider = actionsViewModelProvider;
        adapter = ActionsAdapter.create(panel.getContext(), selectionCoordinator);
        ActionsRecyclerConfigurator.configure(actionsList, adapter);
        // Initial sync, so visibility and contents are right before the first selection change
        // arrives.
        validateListingVisibilityAndContent();
    }

    @Override
    public void onItemsCheckedChange() {
        validateListingVisibilityAndContent();
    }

    private void validateListingVisibilityAndContent() {
        actionsList.setVisibility(selectionCoordinator.isInSelectionMode()
                || selectionCoordinator.isAnyItemSelected() ? View.VISIBLE : View.GONE);
        // The adapter is refreshed even when the list has just been set to GONE, so it is current
        // when shown again.
        adapter.updateActionsViewModel(actionsViewModelProvider.provideForBottomSheet());
    }
}
