/*
 * Describes one signature field: page, bounding rectangle, labels and required flag.
 */
package com.welsafen.esignature

import android.graphics.RectF

data class SignatureField(
    val id: String,
    val required: Boolean,
    val pageNumber: Int,
    val boundingBox: RectF,
    val label: String,
    val displayName: String
) {
    /**
     * Output starts with "Common", not the class name.
     */
    override fun toString() =
        "Common(id=$id, required=$required, pageNumber=$pageNumber, boundingBox=$boundingBox, label=$label, displayName=$displayName)"
}
