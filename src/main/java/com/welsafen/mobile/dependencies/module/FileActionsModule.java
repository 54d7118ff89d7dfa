/*
 * Dagger module holding five collaborators given at construction and returning them unchanged
 * through accessors, which generated factories such as MarkForOfflineHelperFactory call. Nothing
 * is created here. Each accessor hands back the same instance for the module's lifetime, including
 * null if null was passed.
 */
package com.welsafen.mobile.dependencies.module;

import app.logging.SelectionManager;
import com.welsafen.mobile.actionpanel.fileactions.ActivityResultHandler;
import com.welsafen.mobile.actionpanel.fileactions.CommentsNavigator;
import com.welsafen.mobile.actionpanel.fileactions.FolderNavigator;
import com.welsafen.mobile.offline.MarkForOfflineHelper;
import dagger.Module;

@Module
public class FileActionsModule {
    private final MarkForOfflineHelper markForOfflineHelper;
    private final SelectionManager selectionCoordinator;
    private final CommentsNavigator toCommentsNavigator;
    private final ActivityResultHandler onActivityResultHandler;
    private final FolderNavigator toFolderNavigator;

    /**
     * Parameter order differs from field order: the folder navigator comes fourth and the
     * activity-result handler fifth. Callers must pass them in this order.
     */
    public FileActionsModule(
            MarkForOfflineHelper markForOfflineHelper,
            SelectionManager selectionCoordinator,
            CommentsNavigator toCommentsNavigator,
            FolderNavigator toFolderNavigator,
            ActivityResultHandler onActivityResultHandler
    ) {
        this.markForOfflineHelper = markForOfflineHelper;
        this.selectionCoordinator = selectionCoordinator;
        this.toCommentsNavigator = toCommentsNavigator;
        this.toFolderNavigator = toFolderNavigator;
        this.onActivityResultHandler = onActivityResultHandler;
    }

    public MarkForOfflineHelper markForOfflineHelper() {
        return markForOfflineHelper;
    }

    public ActivityResultHandler onActivityResultHandler() {
        return onActivityResultHandler;
    }

    /**
     * Returns the SelectionManager stored as selectionCoordinator.
     */
    public SelectionManager selectedRows() {
        return selectionCoordinator;
    }

    public CommentsNavigator toCommentsNavigator() {
        return toCommentsNavigator;
    }

    public FolderNavigator toFolderNavigator() {
        return toFolderNavigator;
    }
}
