/*
 * Contract for menu items: a label string resource and an icon drawable resource.
 */
package fileactions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface MenuAction {
    @get:StringRes
    val nameRes: Int

    @get:DrawableRes
    val iconRes: Int
}
