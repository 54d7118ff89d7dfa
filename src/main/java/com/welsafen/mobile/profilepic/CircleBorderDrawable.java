/*
 * Draws an anti-aliased oval outline in the initials colour inside its bounds, used by
 * ProfilePicView as the border around a profile picture.
 */
package com.welsafen.mobile.profilepic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import com.welsafen.mobile.R;

public final class CircleBorderDrawable extends Drawable {

    private final Paint paint;
    /**
     * Inset applied on every side because the stroke straddles the oval path and would otherwise
     * be clipped at the bounds.
     */
    private int padding;

    public CircleBorderDrawable(Context context) {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.pic_initials_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawOval(
                bounds.left + padding, bounds.top + padding,
                bounds.right - padding, bounds.bottom - padding,
                paint);
    }

    /**
     * Alpha and colour filters are ignored, so the ring always draws in its fixed colour.
     */
    @Override
    public void setAlpha(int alpha) {
        // Do nothing
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Do nothing
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Stroke width is 1/32 of the shorter side, e.g. 64x48 bounds give 48/32 = 1.5 px and
        // padding ceil(1.5) = 2.
        float thickness = Math.min(bounds.height(), bounds.width()) / 32f;
        paint.setStrokeWidth(thickness);
        padding = (int) Math.ceil(thickness);
    }
}
