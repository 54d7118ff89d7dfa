/*
 * Annotation class that forwards its property store, attached flag and name unchanged to the w_2
 * constructor and reports type SCREEN.
 */
package com.pspdfkit.annotations;

import com.pspdfkit.internal.s1_2;

public final class ScreenAnnotation extends w_2 {
    public ScreenAnnotation(s1_2 propertyStore, boolean attached, String annotationName) {
        super(propertyStore, attached, annotationName);
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.SCREEN;
    }
}
