/*
 * Declares three annotation lookups on a single element, each returning a different shape of
 * result.
 */
package model.elements;

import java.lang.annotation.Annotation;
import java.util.List;

import model.annotations.AnnotationMirror;

/**
 * A construct that can carry annotations.
 */
public interface ElementAnnotations {
    public abstract <A extends Annotation> A getAnnotation(Class<A> annotationClass);

    public abstract List<? extends AnnotationMirror> getAnnotationMirrors();

    /**
     * Array return lets several annotations of one type come back together.
     */
    public abstract <A extends Annotation> A[] getAnnotationsByType(Class<A> annotationClass);
}
