// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.forms;

import android.graphics.RectF;

public final class SignatureFormConfiguration extends FormElementConfiguration {
    private SignatureFormConfiguration(Builder builder) {
        super(builder.pageIndex, builder.rect);
    }

    public static final class Builder {
        private final int pageIndex;
        private final RectF rect;

        public Builder(int pageIndex, RectF annotationRect) {
            this.pageIndex = pageIndex;
            this.rect = annotationRect;
        }

        public SignatureFormConfiguration build() {
            return new SignatureFormConfiguration(this);
        }
    }
}
