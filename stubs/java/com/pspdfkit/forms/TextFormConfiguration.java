// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.forms;

import android.graphics.RectF;

/**
 * Keeps the page index, rectangle, maximum length and text set on the builder.
 */
public final class TextFormConfiguration extends FormElementConfiguration {
    private final int maxLength;
    private final String text;

    private TextFormConfiguration(Builder builder) {
        super(builder.pageIndex, builder.rect);
        maxLength = builder.maxLength;
        text = builder.text;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getText() {
        return text;
    }

    public static final class Builder {
        private final int pageIndex;
        private final RectF rect;
        private int maxLength;
        private String text;

        public Builder(int pageIndex, RectF annotationRect) {
            this.pageIndex = pageIndex;
            this.rect = annotationRect;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public TextFormConfiguration build() {
            return new TextFormConfiguration(this);
        }
    }
}
