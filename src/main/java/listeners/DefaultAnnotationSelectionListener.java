/*
 * Supplies a ready-made AnnotationSelectionListener whose two callbacks can be overridden one at a
 * time.
 */
package listeners;

import androidx.annotation.NonNull;
import com.pspdfkit.annotations.Annotation;
import app.ui.editing.AnnotationSelectionController;

/** Selection listener that allows every selection and ignores selection events. */
public class DefaultAnnotationSelectionListener implements AnnotationListeners.AnnotationSelectionListener {
    @Override
    public boolean onPrepareAnnotationSelection(@NonNull final AnnotationSelectionController controller,
                                                @NonNull final Annotation annotation, final boolean byScroll) {
        // Returns true for every controller, annotation and byScroll value, since no argument is
        // read.
        return true;
    }

    @Override public void onAnnotationSelected(@NonNull final Annotation annotation, final boolean byScroll) {}
}
