// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.document.processor;

public final class NewPage {
    private final float width;
    private final float height;

    private NewPage(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** A blank page of the given size in PDF points. */
    public static NewPage emptyPage(float width, float height) {
        return new NewPage(width, height);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
