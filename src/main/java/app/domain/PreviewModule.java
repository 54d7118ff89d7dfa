/*
 * Dagger module that reuses FileActionsModule, passing through the given offline helper and
 * selection manager.
 */
package app.domain;

import dagger.Module;
import app.logging.SelectionManager;

import com.welsafen.mobile.actionpanel.fileactions.CommentsRouter;
import com.welsafen.mobile.actionpanel.fileactions.SearchActivityResultHandler;
import com.welsafen.mobile.actionpanel.fileactions.SearchFolderSelector;
import com.welsafen.mobile.dependencies.module.FileActionsModule;
import com.welsafen.mobile.offline.MarkForOfflineHelper;

@Module
public final class PreviewModule extends FileActionsModule {

    public PreviewModule(MarkForOfflineHelper markForOfflineHelper, SelectionManager selectionManager) {
        // Each module instance creates its own CommentsRouter and search helpers; both search
        // helpers receive null.
        super(markForOfflineHelper, selectionManager, new CommentsRouter(), new SearchFolderSelector(null), new SearchActivityResultHandler(null));
    }
}
