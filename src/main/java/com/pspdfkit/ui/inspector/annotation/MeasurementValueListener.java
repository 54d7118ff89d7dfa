/*
 * Forwards name and precision edits from the measurement pickers to the inspector's update
 * methods, together with the defaults those pickers were seeded from.
 */
package com.pspdfkit.ui.inspector.annotation;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView;
import com.pspdfkit.ui.inspector.views.ScaleNameInspectorView;

import app.measurement.MeasurementDefaults;
import app.measurement.Precision;

public final class MeasurementValueListener implements ScaleNameInspectorView.NameChangedListener, PrecisionPickerInspectorView.PrecisionPickedListener {
    public final DefaultAnnotationCreationInspector inspector;
    /**
     * Used only as a fallback when the inspector has no working copy.
     */
    public final MeasurementDefaults defaults;

    public MeasurementValueListener(DefaultAnnotationCreationInspector defaultAnnotationCreationInspector, MeasurementDefaults measurementDefaults) {
        this.inspector = defaultAnnotationCreationInspector;
        this.defaults = measurementDefaults;
    }

    @Override
    public final void onNameChanged(@NonNull String newName) {
        // For example, renaming to "B" produces a configuration with name "B" and the working
        // copy's scale and precision.
        this.inspector.updateName(this.defaults, newName);
    }

    @Override
    public final void onPrecisionPicked(@NonNull Precision newPrecision) {
        this.inspector.updatePrecision(this.defaults, newPrecision);
    }
}
