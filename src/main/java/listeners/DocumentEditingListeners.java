/*
 * Declares callbacks for entering and leaving document editing mode and for page selection
 * changes, each handed the DocumentEditor, along with add and remove methods for both listener
 * types.
 */
package listeners;

import androidx.annotation.NonNull;
import app.ui.editing.DocumentEditor;

public interface DocumentEditingListeners {

    interface DocumentEditingModeListener {
        void onEnterDocumentEditingMode(@NonNull DocumentEditor controller);

        void onExitDocumentEditingMode(@NonNull DocumentEditor controller);
    }

    interface DocumentEditingPageSelectionListener {
        /**
         * Only the editor is passed, so the changed page selection has to be read from that
         * controller or elsewhere.
         */
        void onDocumentEditingPageSelectionChanged(@NonNull DocumentEditor controller);
    }

    void addOnDocumentEditingModeChangeListener(@NonNull DocumentEditingListeners.DocumentEditingModeListener listener);

    void removeOnDocumentEditingModeChangeListener(@NonNull DocumentEditingListeners.DocumentEditingModeListener listener);

    void addOnDocumentEditingPageSelectionChangeListener(@NonNull DocumentEditingListeners.DocumentEditingPageSelectionListener listener);

    void removeOnDocumentEditingPageSelectionChangeListener(@NonNull DocumentEditingListeners.DocumentEditingPageSelectionListener listener);
}
