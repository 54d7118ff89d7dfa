/*
 * Maps an animation fraction through a table of values spaced evenly from 0 to 1. It picks the
 * segment that holds the input and the input's weight within that segment. Subclasses pass the
 * table to the constructor.
 */
package app.interpolation;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {

    private final float[] mValues;
    private final float mStepSize;

    public PiecewiseInterpolator(float[] values) {
        mValues = values;
        mStepSize = 1f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        // Inputs at or beyond either end return exactly 1 or 0, whatever the table's end values
        // are.
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // Example with 5 values (step 0.25): input 0.6 gives position 2, quantized 0.5, difference
        // 0.1 and weight 0.4. The min keeps position + 1 inside the array.
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);
        float quantized = position * mStepSize;
        float difference = input - quantized;
        float weight = difference / mStepSize;
        // Blends between the two neighbouring table entries.
        return com.mapbox.maps.extension.style.sources.a_2.b(mValues[position + 1], mValues[position], weight,
                mValues[position]);
    }
}
