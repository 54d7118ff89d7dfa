/*
 * Static helpers that write a Size or SizeF into a Bundle under a key; bundleOf calls them for
 * those types.
 */
package bundle.ext

import android.os.Bundle
import android.util.Size
import android.util.SizeF
import annotations.ApiAnnotation

object BundleSizes {

    @ApiAnnotation
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, value: Size) {
        bundle.putSize(key, value)
    }

    @ApiAnnotation
    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, value: SizeF) {
        bundle.putSizeF(key, value)
    }
}
