package com.pspdfkit.annotations

import android.graphics.PointF
import com.pspdfkit.internal.do__2
import com.pspdfkit.internal.s1_2
import app.measurement.MeasurementScale
import app.measurement.Precision
import util.Pair

/**
 * Annotation type for polylines. Polyline annotations can have an arrow attached at lineEnd1 or lineEnd2.
 */
class PolylineAnnotation : j_2 {
    constructor(properties: s1_2, holdReference: Boolean) : super(properties, holdReference)
    constructor(pageIndex: Int, points: List<PointF>?) : super(pageIndex) {
        // Null points fail here, before anything is stored.
        do__2.a(points, "points")
        // Uses the same key as setPoints, so both paths store the points the same way.
        c.a(103, points)
    }

    /**
     * Creates a polyline annotation for the given page index with a solid line style,
     * butt and open arrow line ends, and the given measurement scale and precision.
     *
     * @param pageIndex  The index of the page this annotation will belong to.
     * @param points     The list of points for this polyline annotation.
     * @param scale      The scale to use for this annotation's measurement properties.
     * @param precision  The precision to use for this annotation's measurement properties.
     */
    constructor(pageIndex: Int, points: List<PointF>?, scale: MeasurementScale?, precision: Precision?) : this(pageIndex, points) {
        // The measurement precision and scale are set first, then the fixed solid style and the
        // butt and open-arrow ends.
        a(precision, scale)

        setLineStyle(n_2.SOLID)
        setLineEnds(u_2.BUTT, u_2.OPEN_ARROW)
    }

    override fun getType(): AnnotationType {
        return AnnotationType.POLYLINE
    }

    /**
     * Retrieves the on-page points of this polyline annotation.
     */
    fun getPoints(): List<PointF> {
        return g()
    }

    /**
     * Replaces the points of this polyline annotation.
     *
     * @param points The new points for this annotation
     */
    fun setPoints(points: List<PointF>?) {
        do__2.a(points, "points", null)
        c.a(103, points)
        // Unlike the constructor, this path also synchronizes after storing the points.
        internal.synchronizeToNativeObjectIfAttached(true, true)
    }

    override fun getLineEnds(): Pair<u_2, u_2> {
        return super.getLineEnds()
    }

    /**
     * Sets the two LineEnds of this annotation.
     *
     * @param lineEnd1 The first LineEnd.
     * @param lineEnd2 The second LineEnd.
     */
    fun setLineEnds(lineEnd1: u_2?, lineEnd2: u_2?) {
        do__2.a(lineEnd1, "lineEnd1", "Line ends may not be null.")
        do__2.a(lineEnd2, "lineEnd2", "Line ends may not be null.")

        // List order is kept: index 0 holds lineEnd1 and index 1 holds lineEnd2.
        val lineEnds: ArrayList<u_2?> = ArrayList<u_2?>(2).apply {
            add(lineEnd1)
            add(lineEnd2)
        }
        c.a(102, lineEnds)
        internal.synchronizeToNativeObjectIfAttached()
    }

    /**
     * Creates a copy of this annotation and returns it.
     */
    override fun a(): c_2 {
        // The copy gets a new s1_2 built from this annotation's properties, and prepareForCopy
        // runs only on the copy.
        val copiedAnnotation: c_2 = PolylineAnnotation(s1_2(internal.properties), true)
        copiedAnnotation.internal.prepareForCopy()
        return copiedAnnotation
    }
}
