/*
 * Immutable measurement that pairs a scale and a precision, which the superclass uses for
 * equality, with a mode, a float value and an optional label. The constructor passes scale,
 * precision and mode, with their names, to a helper check before any field is set. Label gets no
 * such check, and equals and hashCode both handle it being null.
 */
package app.measurement;

import com.pspdfkit.internal.do__2;

import java.util.Objects;

public final class Measurement extends MeasurementFormat {
    public final MeasurementScale scale;
    public final Precision precision;
    public final MeasurementMode measurementMode;
    public final float value;
    public final String label;

    public Measurement(MeasurementScale scale, Precision precision, MeasurementMode measurementMode, float value, String label) {
        do__2.a(scale, "scale");
        do__2.a(precision, "precision");
        do__2.a(measurementMode, "mode");
        this.scale = scale;
        this.precision = precision;
        this.measurementMode = measurementMode;
        this.value = value;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj) && (obj instanceof Measurement)) {
            if (this == obj) {
                return true;
            }
            Measurement measurement = (Measurement) obj;
            // Scale and precision were already compared by the superclass; Float.compare then
            // treats NaN as equal to itself and 0.0f as different from -0.0f.
            if (Float.compare(measurement.value, this.value) != 0) {
                return false;
            }
            return this.measurementMode == measurement.measurementMode && Objects.equals(this.label, measurement.label);
        }
        return false;
    }

    @Override
    public Precision getPrecision() {
        return this.precision;
    }

    @Override
    public MeasurementScale getScale() {
        return this.scale;
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.scale.hashCode() + 527) * 31) + this.precision.hashCode();
        int hashCode2 = (((this.measurementMode.hashCode() + (hashCode * 31)) * 31) + (this.label != null ? this.label.hashCode() : 0)) * 31;
        float value = this.value;
        // Both 0.0f and -0.0f add 0 here, because -0.0f != 0.0f is false, so values that
        // Float.compare tells apart can still hash alike.
        return hashCode2 + (value != 0.0f ? Float.floatToIntBits(value) : 0);
    }
}
