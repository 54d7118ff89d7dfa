package annotations.exceptions;

import com.pspdfkit.exceptions.PSPDFKitException;

/**
 * Final, so catching AnnotationException matches only this exact type.
 */
public final class AnnotationException extends PSPDFKitException {

    /**
     * Constructs a new {@code AnnotationException} that includes the current stack trace.
     */
    public AnnotationException() {
    }

    /**
     * Constructs a new {@code AnnotationException} with the current stack trace and the specified
     * detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public AnnotationException(String detailMessage) {
        super(detailMessage);
    }
}
