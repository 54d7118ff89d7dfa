/*
 * Crops a bitmap to a circle by drawing it through a circular, anti-aliased RoundedBitmapDrawable
 * onto a new ARGB_8888 bitmap of the drawable's intrinsic size. The area outside the circle stays
 * transparent, because a freshly created ARGB_8888 bitmap starts fully transparent.
 */
package com.welsafen.mobile.notifications.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public final class CircleBitmapMaker {
    private Context context;

    public CircleBitmapMaker(Context context) {
        this.context = context;
    }

    public Bitmap makeCircleBitmap(Bitmap bitmap) {
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        roundedBitmapDrawable.setCircular(true);
        roundedBitmapDrawable.setAntiAlias(true);

        Bitmap circleBitmap = Bitmap.createBitmap(roundedBitmapDrawable.getIntrinsicWidth(), roundedBitmapDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleBitmap);

        // A drawable's bounds start empty, so without this call the draw would cover no pixels.
        roundedBitmapDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        roundedBitmapDrawable.draw(canvas);
        return circleBitmap;
    }
}
