/*
 * Builds an Android Rect whose omitted edges default to zero.
 */
package app.geometry

import android.graphics.Rect

public fun createRect(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
): Rect {
  return Rect(left, top, right, bottom)
}
