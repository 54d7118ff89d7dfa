package app.scanner

import android.util.Size

/**
 * Picks the size a still capture is taken at: the largest one offered.
 */
class CaptureSizeChooser {

    fun choose(sizes: List<Size>): Size? = sizes.maxByOrNull { it.width.toLong() * it.height }
}
