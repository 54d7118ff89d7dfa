/*
 * Immutable ratio that maps a value in a basic unit to a value in a distance unit, with a display
 * string built once at construction. Equality compares only these display strings, while hashCode
 * combines the stored numbers and units. Both unit enums look up their short symbols
 * case-insensitively and print them back through toString.
 */
package app.measurement;

import com.pspdfkit.internal.do__2;
import com.pspdfkit.internal.yi_2;

public final class MeasurementScale {
    public final float valueFrom;
    public final BasicUnit unitFrom;
    public final float valueTo;
    public final DistanceUnit unitTo;
    private final String description;

    public MeasurementScale(float valueFrom, BasicUnit basicUnit, float valueTo, DistanceUnit distanceUnit) {
        do__2.a(basicUnit, "unitFrom");
        do__2.a(distanceUnit, "unitTo");
        // Values below 1.0E-5f, including zero and negatives, are raised to 1.0E-5f, so 0 becomes
        // 1.0E-5f; a NaN argument stays NaN under Math.max.
        this.valueFrom = Math.max(1.0E-5f, valueFrom);
        this.unitFrom = basicUnit;
        this.valueTo = Math.max(1.0E-5f, valueTo);
        this.unitTo = distanceUnit;
        // Formatted from the constructor arguments as passed rather than from the clamped fields,
        // in the shape value, unit symbol, colon, value, unit symbol.
        this.description = yi_2.a(valueFrom) + " " + basicUnit + " : " + yi_2.a(valueTo) + " " + distanceUnit;
    }

    @Deprecated(since = "Since PSPDFKit v8.8")
    public static MeasurementScale defaultScale() {
        return MeasurementDefaults.defaultConfiguration().getScale();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MeasurementScale) {
            return toString().equals(((MeasurementScale) obj).toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((((((Float.floatToIntBits(this.valueFrom) + 527) * 31) + Float.floatToIntBits(this.valueTo)) * 31) + this.unitFrom.hashCode()) * 31) + this.unitTo.hashCode();
    }

    @Override
    public String toString() {
        return this.description;
    }

    public enum BasicUnit {
        IN("in"),
        MM("mm"),
        CM("cm"),
        PT("pt");

        private final String symbol;

        BasicUnit(String str) {
            this.symbol = str;
        }

        /**
         * Returns the first constant whose symbol matches ignoring case, so "MM" gives MM, and
         * returns null when nothing matches.
         */
        public static BasicUnit fromString(String str) {
            for (BasicUnit basicUnit : values()) {
                if (basicUnit.symbol.equalsIgnoreCase(str)) {
                    return basicUnit;
                }
            }
            return null;
        }

        public String toString() {
            return this.symbol;
        }
    }

    public enum DistanceUnit {
        IN("in"),
        MM("mm"),
        CM("cm"),
        @Deprecated
        PT("pt"),
        FT("ft"),
        M("m"),
        YD("yd"),
        KM("km"),
        MI("mi");

        private final String symbol;

        DistanceUnit(String str) {
            this.symbol = str;
        }

        /**
         * Same lookup as BasicUnit, so "Km" yields KM and an unknown symbol yields null.
         */
        public static DistanceUnit fromString(String str) {
            for (DistanceUnit distanceUnit : values()) {
                if (distanceUnit.symbol.equalsIgnoreCase(str)) {
                    return distanceUnit;
                }
            }
            return null;
        }

        public String toString() {
            return this.symbol;
        }
    }
}
