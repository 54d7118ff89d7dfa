// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.annotations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import java.util.List;

public class InkAnnotation extends Annotation {
    private final List<List<PointF>> lines;
    private final int color;
    private final float lineWidth;

    /** Lines in PDF page coordinates (y grows upwards), as the library keeps them. */
    public InkAnnotation(int pageIndex, RectF boundingBox, List<List<PointF>> lines, int color, float lineWidth) {
        // The library's InkAnnotation constructor takes only the page index, with lines, colour
        // and width set afterwards; this stub takes them all at once and keeps the list it was
        // given.
        super(pageIndex, boundingBox);
        this.lines = lines;
        this.color = color;
        this.lineWidth = lineWidth;
    }

    public List<List<PointF>> getLines() {
        return lines;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.INK;
    }

    @Override
    protected void drawAppearance(Canvas canvas) {
        RectF box = getBoundingBox();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float left = Math.min(box.left, box.right), top = Math.max(box.top, box.bottom);
        for (List<PointF> line : lines) {
            Path path = new Path();
            for (int i = 0; i < line.size(); i++) {
                float x = line.get(i).x - left, y = top - line.get(i).y;
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            canvas.drawPath(path, paint);
        }
    }
}
