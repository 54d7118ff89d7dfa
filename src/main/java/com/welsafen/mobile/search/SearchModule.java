/*
 * Dagger module for the search screen that reuses the file-action bindings of FileActionsModule.
 * It supplies search-specific parts: a CommentsRouter, plus a folder selector and an
 * activity-result handler that are both bound to the given SearchActivity.
 */
package com.welsafen.mobile.search;

import com.welsafen.mobile.actionpanel.fileactions.CommentsRouter;
import com.welsafen.mobile.actionpanel.fileactions.SearchActivityResultHandler;
import com.welsafen.mobile.actionpanel.fileactions.SearchFolderSelector;
import com.welsafen.mobile.dependencies.module.FileActionsModule;
import com.welsafen.mobile.offline.MarkForOfflineHelper;

import dagger.Module;

import app.logging.SelectionManager;

@Module
public final class SearchModule extends FileActionsModule {

    /**
     * The router, selector and handler are created once, when the module is constructed, so they
     * are tied to the activity passed here.
     */
    public SearchModule(MarkForOfflineHelper markForOfflineHelper, SelectionManager selectionManager, SearchActivity activity) {
        super(markForOfflineHelper, selectionManager, new CommentsRouter(), new SearchFolderSelector(activity), new SearchActivityResultHandler(activity));
    }
}
