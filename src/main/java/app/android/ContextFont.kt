package app.android

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font resource as a [Typeface]
 * @param id the resource identifier
 * @see ResourcesCompat.getFont
 */
fun Context.getFont(@FontRes id: Int): Typeface? =
    ResourcesCompat.getFont(this, id)
