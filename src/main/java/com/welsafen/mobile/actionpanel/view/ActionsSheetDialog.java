/*
 * Shows the action list as a bottom sheet dialog and ties its life to the shared selection.
 * onCreateView inflates the binding, onActivityCreated injects dependencies and sets up the
 * adapter with DialogCallbacks, and onStart expands the sheet and listens for selection changes
 * until onStop. Closing through the header or the back key logs an event and cancels, and onCancel
 * then resets checked states. Select more instead dismisses, which keeps the selection, and turns
 * on selection mode. While listening, the sheet dismisses itself once nothing is selected.
 */
package com.welsafen.mobile.actionpanel.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ActionsSheetRecyclerBinding;
import app.logging.SelectionListener;
import app.logging.SelectionManager;

import com.welsafen.analytics.UiElement;
import com.welsafen.analytics.events.FileFolderActionEvents;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.mobile.actionpanel.ActionsSheetInjector;
import com.welsafen.mobile.common.ui.BottomSheets;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ActionsSheetDialog extends BottomSheetDialogFragment implements SelectionListener {

    /**
     * Filled by ActionsSheetInjector in onActivityCreated and null before that.
     */
    SelectionManager selectionCoordinator;

    ActionsViewModelProvider actionsViewModelProvider;

    private LegacyEventsLogger eventsLogger;
    private ActionsSheetRecyclerBinding binding;

    /**
     * dismiss does not trigger onCancel, so checked states carry over into selection mode instead
     * of being reset.
     */
    void dismissAndSelectMore() {
        dismiss();
        FileFolderActionEvents.multiSelect(UiElement.SELECT_MORE.getValue()).log();
        selectionCoordinator.setInSelectionMode("selectMore");
        selectionCoordinator.setSingleSelectedForModal(false);
    }

    /**
     * Logs only on key release, so one back press logs once; returning false leaves the key to the
     * dialog, whose default back handling cancels it.
     */
    private boolean onBackKeyPressed(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            FileFolderActionEvents.closeFileFolderAction(UiElement.BACK_BUTTON.getValue(), selectionCoordinator.getAs()).log();
        }
        return false;
    }

    /**
     * Unlike dismiss, cancel runs onCancel, which resets checked states.
     */
    void cancelDialog() {
        FileFolderActionEvents.closeFileFolderAction(UiElement.CLOSE_DIALOG_BUTTON.getValue(), selectionCoordinator.getAs()).log();
        getDialog().cancel();
    }

    public static void showNew(final FragmentManager fm) {
        ActionsSheetDialog actionSheetDialog = new ActionsSheetDialog();
        actionSheetDialog.show(fm, "ACTIONS");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must happen first because the adapter below reads actionsViewModelProvider;
        // binding was already set by onCreateView.
        ActionsSheetInjector.inject(this);
        eventsLogger = new LegacyEventsLogger(getActivity());

        // Two DialogCallbacks on this dialog serve as the select-more listener and the close
        // callback, and the rows come from provideForModalDialog.
        ActionsAdapter adapter = new ActionsAdapter(LayoutInflater.from(getContext()), new DialogCallbacks(this), new DialogCallbacks(this), actionsViewModelProvider.provideForModalDialog(), getContext());
        binding.actionsSheetRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.actionsSheetRecycler.setHasFixedSize(false);
        binding.actionsSheetRecycler.setAdapter(adapter);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        selectionCoordinator.resetCheckedStates();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TabletBottomSheetDialog dialog = new TabletBottomSheetDialog(getActivity(), getTheme());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActionsSheetRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Called only while registered between onStart and onStop; once the selection is empty there
     * is nothing to act on, so the sheet closes.
     */
    @Override
    public void onItemsCheckedChange() {
        if (!selectionCoordinator.isAnyItemSelected()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so the sheet opens at full height.
        BottomSheets.getBehaviour(this).setState(BottomSheetBehavior.STATE_EXPANDED);
        selectionCoordinator.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        selectionCoordinator.unregisterListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is set by this point because onCreateDialog runs before the view is created.
        getDialog().setOnKeyListener(this::onBackKeyPressed);
    }
}
