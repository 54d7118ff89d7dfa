/*
 * Draws a placeholder avatar in a square bitmap of the requested size: a filled circle in the
 * profile background colour, with the author's upper-cased initials in white centred on it. The
 * light sans-serif typeface is created on first use and cached for later calls.
 */
package com.welsafen.mobile.notifications.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.welsafen.mobile.R;
import com.welsafen.mobile.comments.v2.User;

import androidx.core.content.ContextCompat;

import java.util.Locale;

public final class InitialsBitmapFactory {
    private final Context context;
    private Typeface initialsTypeface;

    public InitialsBitmapFactory(Context context) {
        this.context = context;
    }

    private Typeface getInitialsTypeface() {
        if (initialsTypeface == null) {
            initialsTypeface = Typeface.create("sans-serif-light", 0);
        }
        return initialsTypeface;
    }

    public Bitmap createInitials(User author, int size) {
        Bitmap initialsBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(initialsBitmap);
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.profile_picture_bg));
        paint.setStyle(Paint.Style.FILL);
        // Integer division truncates, so size 101 gives 50.0, which is also the centre used for
        // the text.
        float radius = (float) (size / 2);
        canvas.drawCircle(radius, radius, radius, paint);

        TextPaint labelPaint = new TextPaint();
        labelPaint.setColor(-1);
        labelPaint.setTypeface(getInitialsTypeface());
        // Text height is a third of the bitmap: size 96 gives 32 px text.
        labelPaint.setTextSize((float) (size / 3));

        Rect textBounds = new Rect();
        String initials = author.getInitials().toUpperCase(Locale.getDefault());
        labelPaint.getTextBounds(initials, 0, initials.length(), textBounds);
        // The bounds are measured relative to the drawing origin and baseline. Subtracting their
        // exact centre from the circle centre puts the middle of the glyphs' box at the middle of
        // the circle.
        canvas.drawText(initials, radius - textBounds.exactCenterX(), radius - textBounds.exactCenterY(), labelPaint);
        return initialsBitmap;
    }
}
