/*
 * Selects which kind of quantity a measurement holds: distance, perimeter or area.
 */
package app.measurement;

public enum MeasurementMode {
    DISTANCE,
    PERIMETER,
    AREA
}
