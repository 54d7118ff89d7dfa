/*
 * Describes one property entry: a title resource, a value, a description, an icon resource and the
 * action it carries.
 */
package app.details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DetailsSectionProperty(
    @StringRes val titleResId: Int,
    val value: String,
    val description: String,
    @DrawableRes val actionIcon: Int,
    val action: PropertyAction,
) {
    /**
     * True only when action is COPY_DIRECT_LINK, and false for the other two actions.
     */
    val isCopyDirectLink: Boolean
        get() = PropertyAction.COPY_DIRECT_LINK == action
}
