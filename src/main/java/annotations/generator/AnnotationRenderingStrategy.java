package annotations.generator;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.providers.DataProvider;

import java.util.EnumSet;

/**
 * Decides which annotations are rendered through an appearance generator.
 */
public interface AnnotationRenderingStrategy {

    /**
     * Returns whether the generator should be used for the given annotation.
     */
    boolean shouldUseGeneratorForAnnotation(Annotation annotation);

    /**
     * Returns the data provider used to generate the appearance of the given annotation
     * for the given render modes.
     */
    DataProvider getDataProviderForAnnotation(Annotation annotation, EnumSet<AnnotationRenderMode> mode);

    /**
     * The render modes arrive as an EnumSet, so one request can ask for FLATTEN and PRINT
     * together, or for neither.
     */
    enum AnnotationRenderMode
    {
        FLATTEN,
        PRINT
    }
}
