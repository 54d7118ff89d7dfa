/*
 * Square annotation built either from a property store or from a page index and rectangle,
 * optionally with scale and precision. a() makes a copy through a fresh property store, and
 * a(vi_2) passes the bounding box as four corner points to oi_2.a.
 */
package com.pspdfkit.annotations;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.internal.do__2;
import com.pspdfkit.internal.s1_2;
import com.pspdfkit.internal.oi_2;
import com.pspdfkit.internal.pi_2;
import com.pspdfkit.internal.vi_2;

import java.util.Arrays;

public final class SquareAnnotation extends e0_2 {

    @Override
    public final c_2 a() {
        // The copy gets a new s1_2 made from this annotation's properties and has prepareForCopy
        // run on it before it is returned.
        SquareAnnotation squareAnnotation = new SquareAnnotation(new s1_2(getInternal().getProperties()), true);
        squareAnnotation.getInternal().prepareForCopy();
        return squareAnnotation;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.SQUARE;
    }

    @Override
    public final pi_2 a(vi_2 graphicsGenerationParameters) {
        RectF boundingBox = getBoundingBox();
        // The corners run once around the rectangle: left-top, right-top, right-bottom,
        // left-bottom.
        return oi_2.a(graphicsGenerationParameters, Arrays.asList(new PointF(boundingBox.left, boundingBox.top), new PointF(boundingBox.right, boundingBox.top), new PointF(boundingBox.right, boundingBox.bottom), new PointF(boundingBox.left, boundingBox.bottom)));
    }

    public SquareAnnotation(s1_2 propertyStore, boolean attached) {
        super(propertyStore, attached);
    }

    public SquareAnnotation(int pageIndex, RectF rect) {
        super(pageIndex);
        do__2.a(rect, "rect");
        c.a(9, rect);
    }

    public SquareAnnotation(int pageIndex, RectF rect, ll.f_2 scale, ll.c_2 precision) {
        // Delegating first means the rect is stored before precision and scale are passed to a.
        this(pageIndex, rect);
        a(precision, scale);
    }
}
