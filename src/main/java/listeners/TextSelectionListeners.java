/*
 * Declares callbacks for text selection mode entry and exit and for selection changes, with add
 * and remove methods for each; a change has a boolean-returning before callback and a void after
 * callback.
 */
package listeners;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.ui.editing.TextSelectionController;
import text.TextSelection;

public interface TextSelectionListeners {

    public interface TextSelectionModeListener {
        void onEnterTextSelectionMode(@NonNull TextSelectionController controller);

        void onExitTextSelectionMode(@NonNull TextSelectionController controller);
    }

    void addOnTextSelectionModeChangeListener(@NonNull TextSelectionModeListener listener);

    void removeOnTextSelectionModeChangeListener(@NonNull TextSelectionModeListener listener);

    public interface TextSelectionChangeListener {
        /**
         * previousSelection may be null, but newSelection is marked non-null here, unlike in
         * onAfterTextSelectionChange, so only after-handlers must cope with a null new selection.
         */
        boolean onBeforeTextSelectionChange(@Nullable final TextSelection previousSelection,
                                            @NonNull final TextSelection newSelection);

        void onAfterTextSelectionChange(@Nullable final TextSelection previousSelection,
                                        @Nullable final TextSelection newSelection);
    }

    void addOnTextSelectionChangeListener(@NonNull TextSelectionChangeListener listener);

    void removeOnTextSelectionChangeListener(@NonNull TextSelectionChangeListener listener);
}
