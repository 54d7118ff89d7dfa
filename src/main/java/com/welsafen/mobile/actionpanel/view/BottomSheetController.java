/*
 * Drives the bottom sheet that holds the actions list from selection changes. Construction binds
 * the sheet and recycler from the parent view, sets the sheet width, and wires in the adapter.
 * Each onItemsCheckedChange refreshes the adapter's view model, then posts a sheet state or
 * peek-height update to run after the list's next layout. wasShowingActions records whether
 * anything was selected at the previous change, which tells the start of a selection apart from a
 * change within one.
 */
package com.welsafen.mobile.actionpanel.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.R;
import app.logging.SelectionManager;
import app.logging.SelectionListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welsafen.mobile.bookmarks.PeekHeightListener;
import com.welsafen.mobile.common.ui.listing.ActionStarterViewProvider;

public class BottomSheetController implements SelectionListener {

    @BindView(R.id.bottom_sheet)
    View bottomSheet;

    @BindView(R.id.actions_sheet_recycler)
    RecyclerView actionsList;
    private final boolean isTablet;
    private final BottomSheetBehavior<View> bottomSheetBehavior;
    private final ActionsAdapter adapter;

    /**
     * True when an item was selected at the last update; set in the constructor and at the end of
     * every onItemsCheckedChange.
     */
    private boolean wasShowingActions;
    private final ActionsViewModelProvider actionsViewModelProvider;
    private final SelectionManager selectionCoordinator;
    private final FragmentManager fragmentManager;
    /**
     * Assigned only by the provider-based constructor; may stay null, so it is checked before use.
     */
    private PeekHeightListener peekHeightListener;

    /**
     * Form the action panel factory uses: the actions sheet is the bottom sheet itself (no overlay),
     * and each new peek height is reported to listener, which may be null.
     */
    public BottomSheetController(ActionStarterViewProvider actionStarterViewProvider, View actionsSheet, SelectionManager selectionCoordinator,
                                 ActionsViewModelProvider actionsViewModelProvider, FragmentManager fragmentManager, Context context, boolean isTablet, PeekHeightListener listener) {
        // No overlay is passed, and the listener is set after delegation, so the delegated
        // constructor runs without it.
        this(starterView(actionStarterViewProvider), null, selectionCoordinator, actionsViewModelProvider, fragmentManager, context, isTablet);
        this.peekHeightListener = listener;
    }

    /** The listing's view, which holds the sheet (bookmarks give no actions sheet, only this view). */
    private static View starterView(ActionStarterViewProvider provider) {
        // One-slot array, because a lambda cannot assign a local. The result stays null unless the
        // provider invokes the callback before getActionStarterView returns.
        View[] view = new View[1];
        provider.getActionStarterView(found -> {
            view[0] = found;
            return kotlin.Unit.INSTANCE;
        });
        return view[0];
    }

    public BottomSheetController(View coordinatedParent, View overlay, SelectionManager selectionCoordinator,
                                 ActionsViewModelProvider actionsViewModelProvider, FragmentManager fragmentManager, Context context, boolean isTablet) {
        ButterKnife.bind(this, coordinatedParent);
        // Tablets use a fixed pixel width from resources; elsewhere the sheet spans its parent.
        int bottomSheetWidth = isTablet ? context.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_width_tablet) : ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.width = bottomSheetWidth;
        bottomSheet.setLayoutParams(layoutParams);
        this.actionsViewModelProvider = actionsViewModelProvider;
        this.selectionCoordinator = selectionCoordinator;
        this.fragmentManager = fragmentManager;
        this.isTablet = isTablet;
        // Requires bottomSheet to be bound already, so this follows ButterKnife.bind.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        new BottomSheetLayoutHelper((ViewGroup) bottomSheet, overlay, isTablet);
        adapter = ActionsAdapter.create(context, selectionCoordinator);
        ActionsRecyclerConfigurator.configure(actionsList, adapter);
        // Seeds the flag from the current selection, so a selection present at construction is not
        // treated as a new start.
        updateWasShowingActions();
    }

    private boolean isShowingDialog() {
        // The dialog counts as showing while a fragment tagged "ACTIONS" is registered.
        return fragmentManager.findFragmentByTag("ACTIONS") != null;
    }

    /**
     * The peek height equals the height of the first row, or 0 when that row has no attached
     * holder yet.
     */
    private int peekHeight() {
        return viewHolderForPositionHeightTimes(0, 1f);
    }

    private void postCalculatePeekHeight() {
        // Posting defers the work until after the adapter update has been laid out, so the first
        // row has its new height.
        actionsList.post(() -> {
            bottomSheetBehavior.setPeekHeight(peekHeight());
            if (peekHeightListener != null) {
                // Recomputed rather than reusing the first value; both calls read the same row
                // inside one posted task.
                peekHeightListener.peekHeightChanged(peekHeight());
            }
        });
    }

    private void postState(int state) {
        actionsList.post(() -> {
            // Peek height is refreshed before the state change, so a collapse settles at the
            // current first-row height.
            bottomSheetBehavior.setPeekHeight(peekHeight());
            bottomSheetBehavior.setState(state);
        });
    }

    private void updateWasShowingActions() {
        wasShowingActions = selectionCoordinator.isAnyItemSelected();
    }

    /**
     * Example: a first-row height of 120 px with times 1 gives 120. A holder off screen or not yet
     * bound gives 0.
     */
    private int viewHolderForPositionHeightTimes(int pos, double times) {
        RecyclerView.ViewHolder vh = actionsList.findViewHolderForAdapterPosition(pos);
        if(vh == null || vh.itemView == null) {
            return 0;
        }
        return (int) (vh.itemView.getHeight() * times);
    }

    @Override
    public void onItemsCheckedChange() {
        adapter.updateActionsViewModel(actionsViewModelProvider.provideForBottomSheet());
        // On tablets any selection always expands the sheet, skipping the dialog and
        // start-of-selection checks below.
        if (isTablet && selectionCoordinator.isAnyItemSelected()) {
            postState(BottomSheetBehavior.STATE_EXPANDED);
            updateWasShowingActions();
            return;
        }

        // On phones the order matters. An empty selection collapses. An open actions dialog also
        // collapses, so the sheet stays out of its way. Going from nothing selected to something
        // expands. Otherwise only the peek height changes, e.g. selecting a second item while one
        // is already selected.
        if (!selectionCoordinator.isAnyItemSelected()) {
            postState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (isShowingDialog()) {
            postState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (!wasShowingActions) { //start of selection
            postState(BottomSheetBehavior.STATE_EXPANDED);
        } else { //selection changed
            postCalculatePeekHeight();
        }
        // Must run after the branch above, because the branch reads the previous value.
        updateWasShowingActions();
    }
}
