/*
 * Keeps a support action mode on screen while items are selected and closes it when the selection
 * ends. init registers a new controller as a listener on the SelectionManager. Each checked-change
 * then either starts the mode once and refreshes its title with the selected count, or finishes
 * it. Clearing the field before calling finish() lets onDestroyActionMode tell a close made here
 * from one the user made. Only a close by the user logs the event and resets the checked states.
 */
package com.welsafen.mobile.actionpanel;

import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import app.logging.SelectionListener;
import app.logging.SelectionManager;

import com.welsafen.analytics.UiElement;
import com.welsafen.analytics.events.FileFolderActionEvents;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.view.DefaultActionsViewModelProvider;

public final class ActionModeController implements SelectionListener {
    private final AppCompatActivity activity;
    private final SelectionManager selectionCoordinator;
    private final DefaultActionsViewModelProvider baseActionsViewModelProvider;
    /**
     * The mode currently shown, or null when no mode is active.
     */
    private ActionMode actionMode;

    private final ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Returning true allows the mode to start; it shows no menu items.
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // finish() below also lands here after the field has been cleared. This return
            // skips the close event and the second reset in that case.
            if (actionMode == null
                    || (!selectionCoordinator.isInSelectionMode() && !selectionCoordinator.isAnyItemSelected())) {
                return;
            }
            if (selectionCoordinator.isInSelectionMode() || selectionCoordinator.isAnyItemSelected()) {
                FileFolderActionEvents.closeFileFolderAction(
                        UiElement.CLOSE_ACTION_MODE.getValue(),
                        selectionCoordinator.getAs()
                ).log();
            }
            // Clears the selection after the user closes the bar, so the manager's state matches
            // the closed mode.
            selectionCoordinator.resetCheckedStates();

        }
    };

    private ActionModeController(final SelectionManager selectionCoordinator, final AppCompatActivity activity, DefaultActionsViewModelProvider baseActionsViewModelProvider) {
        this.selectionCoordinator = selectionCoordinator;
        this.activity = activity;
        this.baseActionsViewModelProvider = baseActionsViewModelProvider;
    }

    public static void init(SelectionManager selectionCoordinator, AppCompatActivity activity, final DefaultActionsViewModelProvider baseActionsViewModelProvider) {
        selectionCoordinator.registerListener(new ActionModeController(selectionCoordinator, activity, baseActionsViewModelProvider));
    }

    private String title() {
        // The count is passed twice: once to pick the plural form and once as its format argument.
        // For example, 3 selected items produce the plural text containing "3".
        final int count = selectionCoordinator.getAs().size();
        return activity.getResources().getQuantityString(R.plurals.items_selected, count, count);
    }

    @Override
    public void onItemsCheckedChange() {
        // A single selection flagged for modal use keeps the bar hidden even though an item is
        // selected.
        if (!selectionCoordinator.isSingleSelectedForModal()
                && (selectionCoordinator.isInSelectionMode() || selectionCoordinator.isAnyItemSelected())) {
            // The mode is started only when none is showing, so later changes just retitle it.
            if (actionMode == null) {
                actionMode = activity.startSupportActionMode(callback);
            }
            actionMode.setTitle(title());
        } else if (actionMode != null) {
            // The field is nulled before finish() so the destroy callback returns early and does
            // not reset the selection a second time.
            final ActionMode finishing = actionMode;
            actionMode = null;
            finishing.finish();
        }
    }
}
