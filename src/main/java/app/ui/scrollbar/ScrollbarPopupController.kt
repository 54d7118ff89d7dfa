package app.ui.scrollbar

import android.view.View

/**
 * Controller for managing scrollbar and popup indicator behavior.
 */
interface ScrollbarPopupController {

    /**
     * Gets whether auto-hide is enabled.
     */
    val isScrollbarAutoHideEnabled: Boolean

    /**
     * Shows the popup indicator.
     */
    fun showPopup(popup: View)

    /**
     * Hides the popup indicator.
     */
    fun hidePopup(popup: View)

    /**
     * Shows the scrollbar and its popup indicator.
     */
    fun showScrollbar(scrollbar: View, popup: View)

    /**
     * Hides the scrollbar and its popup indicator.
     */
    fun hideScrollbar(scrollbar: View, popup: View)

    /**
     * Gets the delay in milliseconds before the scrollbar is auto-hidden.
     */
    val scrollbarAutoHideDelayMillis: Int
}
