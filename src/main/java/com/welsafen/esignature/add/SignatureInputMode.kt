/*
 * Enumerates the three signature input modes, each with a pager position and a title resource.
 */
package com.welsafen.esignature.add

import androidx.annotation.StringRes
import com.welsafen.esignature.StringResourceIds

/**
 * Represents currently supported signature add input modes
 */
enum class SignatureInputMode(val index: Int, @StringRes val titleId: Int) {
    DRAW(0, StringResourceIds.esignature_add_draw),
    TYPE(1, StringResourceIds.esignature_add_type),
    UPLOAD(2, StringResourceIds.esignature_add_image);

    companion object {
        /**
         * Throws NoSuchElementException when no mode has the given index.
         */
        fun byIndex(index: Int) = entries.first { it.index == index }
    }
}
