// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.special_mode.controller;

public final class AnnotationToolVariant {
    private final String name;

    private AnnotationToolVariant(String name) {
        this.name = name;
    }

    public static AnnotationToolVariant fromName(String name) {
        return new AnnotationToolVariant(name);
    }

    public String getName() {
        return name;
    }
}
