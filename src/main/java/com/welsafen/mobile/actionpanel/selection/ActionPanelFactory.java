/*
 * Builds the action panel for a fragment's selection. Three static init overloads all end in the
 * six-argument one, which sets up the action-mode controller, builds the injected
 * ActionsViewComponent and wires a bottom-sheet controller to the selection manager. The two
 * overloads that take an action mode first build a DefaultActionsViewModelProvider from the
 * fragment's context and then delegate. The shorter of them passes no peek-height listener.
 * Callers get back only the component; the bottom-sheet controller is handed to the selection
 * manager as a listener and is not returned.
 */
package com.welsafen.mobile.actionpanel.selection;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.di2.AppComponent;
import app.logging.SelectionManager;

import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.actionpanel.ActionModeController;
import com.welsafen.mobile.actionpanel.ActionsViewComponent;
import com.welsafen.mobile.actionpanel.DaggerActionsViewComponent;
import com.welsafen.mobile.actionpanel.view.ActionsModule;
import com.welsafen.mobile.actionpanel.view.BottomSheetController;
import com.welsafen.mobile.actionpanel.view.DefaultActionsViewModelProvider;
import com.welsafen.mobile.actionpanel.view.OnActionSelectedListenerProvider;
import com.welsafen.mobile.bookmarks.PeekHeightListener;
import com.welsafen.mobile.common.NetworkStatusChecker;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.ui.listing.ActionStarterViewProvider;
import com.welsafen.mobile.offline.SelectedDirsTracker;

/**
 * Holds only static methods and no fields, so calls share no state through this class.
 */
public final class ActionPanelFactory {

    /**
     * Precondition: the fragment must be attached to an AppCompatActivity, because getActivity()
     * is cast and dereferenced and requireContext() throws when there is no context. listener may
     * be null, and the seven-argument overload passes null.
     */
    public static ActionsViewComponent init(DefaultActionsViewModelProvider actionsViewModelProvider, SelectionManager selectionManager, Fragment fragment, ActionStarterViewProvider actionStarterViewProvider, View actionsSheet, PeekHeightListener listener) {

        // The controller is initialized with the same selection manager and view-model provider
        // that the module and the bottom sheet below receive, so all of them act on one selection.
        ActionModeController.init(selectionManager, (AppCompatActivity) fragment.getActivity(), actionsViewModelProvider);
        // The application-wide component is taken from the application object so the action-view
        // component can get its shared dependencies from it.
        AppComponent appComponent = WelsafenAppObj.getWelsafenAppObj(fragment.getActivity().getApplication()).getApplicationComponent();

        // The module receives the fragment's child fragment manager, the same one given to the
        // bottom-sheet controller, so both work within this fragment's child scope.
        ActionsViewComponent actionsViewComponent = DaggerActionsViewComponent
                .builder()
                .actionsViewModule(new ActionsModule(actionsViewModelProvider, selectionManager, fragment.getChildFragmentManager()))
                .applicationComponent(appComponent)
                .build();
        // The tablet flag comes from requireContext(), while the plain context argument comes from
        // getContext(); both read the fragment's current context.
        BottomSheetController bottomSheetController = new BottomSheetController(actionStarterViewProvider,
                actionsSheet,
                selectionManager,
                actionsViewModelProvider,
                fragment.getChildFragmentManager(),
                fragment.getContext(),
                ExtensionsKt.isTablet(fragment.requireContext()), listener);
        // Registration is the only place this method hands the controller on, and it is how the
        // controller receives selection events.
        selectionManager.registerListener(bottomSheetController);
        return actionsViewComponent;
    }
	
	public static ActionsViewComponent init (
			SelectionManager selectionManager,
			ActionButtonStrategy.ActionMode actionMode,
			Fragment fragment,
			OnActionSelectedListenerProvider onActionSelectedListenerProvider,
			ActionStarterViewProvider selectionStarterViewProvider,
            View mActionsSheet,
            SelectedDirsTracker selectedDirsTracker) {

        // Each call builds a new provider, with a new LegacyUserProvider and NetworkStatusChecker
        // bound to the fragment's context.
        DefaultActionsViewModelProvider actionsViewModelProvider = new DefaultActionsViewModelProvider(
                actionMode,
                new LegacyUserProvider(fragment.getContext()),
                new NetworkStatusChecker(fragment.getContext()),
                fragment.getContext(),
                onActionSelectedListenerProvider,
                selectionManager, selectedDirsTracker);

		// Passes null for the peek-height listener; this is the only difference from the
		// eight-argument overload.
		return init(actionsViewModelProvider, selectionManager, fragment, selectionStarterViewProvider, mActionsSheet, null);
	}

    public static ActionsViewComponent init(SelectionManager selectionManager, ActionButtonStrategy.ActionMode actionMode, Fragment fragment, OnActionSelectedListenerProvider onActionSelectedListenerProvider, ActionStarterViewProvider selectionStarterViewProvider, View actionsSheet, SelectedDirsTracker selectedDirsTracker, PeekHeightListener listener) {
        // Builds the provider the same way as the seven-argument overload but forwards the
        // caller's peek-height listener.
        DefaultActionsViewModelProvider actionsViewModelProvider = new DefaultActionsViewModelProvider(
                actionMode,
                new LegacyUserProvider(fragment.getContext()),
                new NetworkStatusChecker(fragment.getContext()),
                fragment.getContext(),
                onActionSelectedListenerProvider,
                selectionManager, selectedDirsTracker);

        return init(actionsViewModelProvider, selectionManager, fragment, selectionStarterViewProvider, actionsSheet, listener);
    }
}
