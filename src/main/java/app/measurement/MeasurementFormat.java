/*
 * Abstract base whose equals treats two formats as equal when their scales are equal and their
 * precisions are the same reference, both read through getters that subclasses supply.
 */
package app.measurement;

public abstract class MeasurementFormat {
    public boolean equals(Object obj) {
        if (obj instanceof MeasurementFormat) {
            if (this == obj) {
                return true;
            }
            MeasurementFormat measurementFormat = (MeasurementFormat) obj;
            if (!getScale().equals(measurementFormat.getScale()) || getPrecision() != measurementFormat.getPrecision()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public abstract Precision getPrecision();

    public abstract MeasurementScale getScale();
}
