/*
 * Turns overflow-button taps into an actions sheet for one row. create always returns an
 * ActionsSheetOverflowHandler; its base class first gates the tap on network availability and then
 * on row permissions, each check skippable by a constructor flag, and only then calls select,
 * which logs the event, makes the row the single modal selection and opens the sheet.
 */
package com.welsafen.mobile.common.ui.listing;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.welsafen.analytics.events.FileActionEvents;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.actionpanel.view.ActionsSheetDialog;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.utils.NetworkUtils;
import app.logging.SelectionManager;

public final class OverflowHandlerFactory {
    public static OverflowClickListener create(FragmentManager fragmentManager, SelectionManager selectionCoordinator, boolean canSelectItemsWhenOffline, boolean canSelectItemsWithoutPermissions, Context context, LegacyEventsLogger eventsLogger, String via, View snackbarContainer) {
        return new ActionsSheetOverflowHandler(selectionCoordinator, canSelectItemsWhenOffline, canSelectItemsWithoutPermissions, context, eventsLogger, via, fragmentManager, snackbarContainer);
    }

    public static final class ActionsSheetOverflowHandler extends BaseOverflowHandler {
        private final FragmentManager fragmentManager;

        public ActionsSheetOverflowHandler(SelectionManager selectionCoordinator, boolean canSelectItemsWhenOffline, boolean canSelectItemsWithoutPermissions, Context context, LegacyEventsLogger eventsLogger, String via, FragmentManager fragmentManager, View snackbarContainer) {
            super(selectionCoordinator, canSelectItemsWhenOffline, canSelectItemsWithoutPermissions, context, eventsLogger, via, snackbarContainer);
            this.fragmentManager = fragmentManager;
        }

        @Override
        public void select(FileRow row, SelectionManager selectionCoordinator) {
            FileActionEvents.createShow(row.getMimeType()).log();
            // Single-selection modal mode is set before the selection changes, and the sheet is
            // opened only after both, so it appears with this row's selection already applied.
            selectionCoordinator.setSingleSelectedForModal(true);
            selectionCoordinator.changeSelection(row);
            ActionsSheetDialog.showNew(fragmentManager);
        }
    }

    /**
     * Gating shared by overflow handlers; subclasses supply select, which runs only after both
     * checks pass.
     */
    public static abstract class BaseOverflowHandler implements OverflowClickListener {
        private final SelectionManager selectionCoordinator;
        private final boolean canSelectWhenOffline;
        private final boolean canSelectWithoutPermissions;
        private final Context context;
        protected final LegacyEventsLogger eventsLogger;
        protected final String via;
        protected final View snackbarContainer;

        public BaseOverflowHandler(SelectionManager selectionCoordinator, boolean canSelectWhenOffline, boolean canSelectWithoutPermissions, Context context, LegacyEventsLogger eventsLogger, String via, View snackbarContainer) {
            this.selectionCoordinator = selectionCoordinator;
            this.canSelectWhenOffline = canSelectWhenOffline;
            this.canSelectWithoutPermissions = canSelectWithoutPermissions;
            this.context = context;
            this.eventsLogger = eventsLogger;
            this.via = via;
            this.snackbarContainer = snackbarContainer;
        }

        public abstract void select(FileRow row, SelectionManager selectionCoordinator);

        @Override
        public void onOverflowClicked(FileRow row) {
            // Network is checked before permissions, and each flag skips its check entirely.
            // Example: offline with canSelectWhenOffline false stops here,
            // FileRowPermissions.validate is never called and nothing is selected.
            if (canSelectWhenOffline || NetworkUtils.validateNetworkWithDefaultContainerMessage(context, snackbarContainer)) {
                if (canSelectWithoutPermissions || FileRowPermissions.validate(row, snackbarContainer)) {
                    select(row, selectionCoordinator);
                }
            }
        }
    }
}
