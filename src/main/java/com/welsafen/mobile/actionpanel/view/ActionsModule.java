/*
 * Dagger module that gives the object graph the three instances passed to its constructor: the
 * view-model provider, the fragment manager and the selection manager. Each provides method
 * returns the same stored instance on every call, so all injected users share it.
 */
package com.welsafen.mobile.actionpanel.view;

import androidx.fragment.app.FragmentManager;

import dagger.Module;
import dagger.Provides;
import app.logging.SelectionManager;

@Module
public final class ActionsModule {
    private final ActionsViewModelProvider actionsViewModelProvider;
    private final FragmentManager fragmentManager;
    private final SelectionManager selectionCoordinator;

    public ActionsModule(final ActionsViewModelProvider actionsViewModelProvider, final SelectionManager selectionCoordinator, final FragmentManager fragmentManager) {
        this.actionsViewModelProvider = actionsViewModelProvider;
        this.fragmentManager = fragmentManager;
        this.selectionCoordinator = selectionCoordinator;
    }

    @Provides
    public ActionsViewModelProvider actionsViewModelProvider() {
        return this.actionsViewModelProvider;
    }

    @Provides
    public FragmentManager fragmentManager() {
        return this.fragmentManager;
    }

    @Provides
    public SelectionManager selectedRows() {
        return selectionCoordinator;
    }
}
