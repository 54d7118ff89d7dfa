/*
 * Applies one alpha value to every listed view of an item holder, skipping the optional views that
 * are null.
 */
package app.ui.itemviews

fun ItemViewHolder.setAlpha(alpha: Float) {
    label.alpha = alpha
    sublabel.alpha = alpha
    icon.alpha = alpha
    comments?.alpha = alpha
    version?.alpha = alpha
    collaboration?.alpha = alpha
    lock?.alpha = alpha
    markOfflineOutOfDate?.alpha = alpha
    markOfflineUpToDate?.alpha = alpha
}
