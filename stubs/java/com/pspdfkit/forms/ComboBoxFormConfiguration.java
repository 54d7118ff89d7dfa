// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.forms;

import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;

public final class ComboBoxFormConfiguration extends FormElementConfiguration {
    private final List<FormOption> options;

    private ComboBoxFormConfiguration(Builder builder) {
        super(builder.pageIndex, builder.rect);
        options = builder.options;
    }

    public List<FormOption> getFormOptions() {
        return new ArrayList<>(options);
    }

    public static final class Builder {
        private final int pageIndex;
        private final RectF rect;
        private List<FormOption> options = new ArrayList<>();

        public Builder(int pageIndex, RectF annotationRect) {
            this.pageIndex = pageIndex;
            this.rect = annotationRect;
        }

        public Builder setFormOptions(List<FormOption> options) {
            this.options = new ArrayList<>(options);
            return this;
        }

        public ComboBoxFormConfiguration build() {
            return new ComboBoxFormConfiguration(this);
        }
    }
}
