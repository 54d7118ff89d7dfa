/*
 * Sets a view's background to a branding color taken from user preferences, from a color string,
 * or from a default blue. Dark colors become a plain ColorDrawable. Colors judged bright by
 * isColorBright become a ShapeDrawable that paints the fill plus divider-colored bands along the
 * top and bottom edges. A missing, empty or unparsable color string falls back to the default.
 */
package com.welsafen.mobile.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.terms.model.UserPrefsFacade;
import com.welsafen.mobile.R;
import timber.log.Timber;

public final class BrandingColors {
    public static void applyBrandingColorOrDefault(UserPrefsFacade userPrefs, View view, Context context) {
        applyBrandingColorOrDefault(userPrefs.getBrandingColor(), view, context);
    }

    public static void applyDefaultBrandingColor(View view, Context context) {
        view.setBackground(getColorDrawable(ContextCompat.getColor(context, R.color.branding_blue), context));
    }

    private static Drawable getColorDrawable(int color, Context context) {
        return isColorBright(color) ? new ShapeDrawable(new BorderedFillShape(color, context)) : new ColorDrawable(color);
    }

    // Relative luminance of the linearized sRGB channels.
    public static boolean isColorBright(int color) {
        double r = ((double) Color.red(color)) / 255.0d;
        if (r < 0.03928d) {
            r /= 12.92d;
        } else {
            r = Math.pow((r + 0.055d) / 1.055d, 2.4d);
        }
        double b = ((double) Color.blue(color)) / 255.0d;
        if (b < 0.03928d) {
            b /= 12.92d;
        } else {
            b = Math.pow((b + 0.055d) / 1.055d, 2.4d);
        }
        double g = ((double) Color.green(color)) / 255.0d;
        if (g < 0.03928d) {
            g /= 12.92d;
        } else {
            g = Math.pow((g + 0.055d) / 1.055d, 2.4d);
        }
        // The weights 0.2126, 0.7152 and 0.0722 sum to 1, so the result runs from 0 for black to 1
        // for white. Example: gray 128 in each channel gives 128/255 = 0.502, which linearizes to
        // about 0.216, below 0.5, so it is not bright; white gives 1.0 and is bright.
        return ((float) ((0.0722d * b) + ((0.7152d * g) + (0.2126d * r)))) >= 0.5f;
    }

    public static void applyBrandingColorOrDefault(String brandingColor, View view, Context context) {
        if (brandingColor == null || brandingColor.isEmpty()) {
            applyDefaultBrandingColor(view, context);
            return;
        }
        try {
            view.setBackground(getColorDrawable(Color.parseColor(brandingColor), context));
        } catch (Throwable ex) {
            Timber.e(ex, "Branding color setup error, color=%s", brandingColor);
            applyDefaultBrandingColor(view, context);
        }
    }

    public static final class BorderedFillShape extends Shape {
        private final Paint borderPaint;
        private final Paint fillPaint;
        /**
         * Height in pixels of each of the two border bands, read from the divider size dimension.
         */
        private final int strokeHeight;

        private BorderedFillShape(int fillColor, Context context) {
            this.strokeHeight = context.getResources().getDimensionPixelSize(R.dimen.default_divider_size);
            this.fillPaint = new Paint();
            this.fillPaint.setColor(fillColor);
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.borderPaint = new Paint();
            this.borderPaint.setColor(ContextCompat.getColor(context, R.color.default_divider_color));
            this.borderPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // Covers the whole canvas and ignores the paint argument: the fill goes down first,
            // then the two bands, so the bands sit on top of it.
            float width = (float) canvas.getWidth();
            int height = canvas.getHeight();
            float fullHeight = (float) height;
            canvas.drawRect(0.0f, 0.0f, width, fullHeight, this.fillPaint);
            canvas.drawRect(0.0f, 0.0f, width, (float) this.strokeHeight, this.borderPaint);
            canvas.drawRect(0.0f, (float) (height - this.strokeHeight), width, fullHeight, this.borderPaint);
        }
    }
}
