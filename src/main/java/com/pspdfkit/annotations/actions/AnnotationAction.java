package com.pspdfkit.annotations.actions;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.PdfDocument;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Base class used for actions working with annotations. Exposes a method to fetch the target
 * annotation triggering the action.
 **/
public abstract class AnnotationAction extends Action {
    /** Contains id of the target annotation.*/
    private final int annotationId;

    public AnnotationAction(int annotationId, List<Action> subActions) {
        super(subActions);
        this.annotationId = annotationId;
    }

    /**
     * Retrieves the annotation associated with this action.
     *
     * @param document Document containing annotation associated with this action.
     * @return Maybe that will emit the target annotation.
     */
    public final io.reactivex.rxjava3.core.Maybe<Annotation> fetchFirstAnnotation(PdfDocument document) {
        // The Maybe completes empty when no annotation matches the id; any further elements are
        // dropped by firstElement.
        return document.getAnnotationProvider().getAnnotationsAsync(Collections.singletonList(annotationId))
                .flatMapIterable(new DispatchFunction(0))
                .firstElement();
    }

    /**
     * @return ID/index of the annotation associated with this action.
     */
    public final int getAnnotationId() {
        return annotationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true;}
        // Any AnnotationAction subclass with the same id compares equal; subactions are not
        // compared.
        if (!(o instanceof AnnotationAction)) {return false;}

        AnnotationAction that = (AnnotationAction)o;
        return annotationId == that.annotationId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(annotationId);
    }

    /**
     * Declaring Throwable is what lets asIterable route failures through rethrow.
     */
    private static Iterable wrapIterable(List list) throws Throwable {
        return list;
    }

    public static Iterable asIterable(List list) {
        try {
            return wrapIterable(list);
        } catch (Throwable thrown) {
            // The cast in rethrow lets a checked throwable escape unwrapped, so callers see the
            // original exception type.
            throw rethrow(thrown);
        }
    }

    /** Rethrows the given throwable without wrapping it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
