package com.pspdfkit.internal.ui

import android.view.ViewGroup
import com.pspdfkit.ui.inspector.PropertyInspector
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinator.LifecycleListener

internal class ContentEditingToolbar {

    /**
     * Receives [PropertyInspector] lifecycle callbacks in order to update the visibility
     * and focusability of views while the property inspector view is shown.
     */
    internal inner class PropertyInspectorListener : LifecycleListener {
        override fun onPreparePropertyInspector(propertyInspector: PropertyInspector) {
            // Noop.
        }

        override fun onDisplayPropertyInspector(propertyInspector: PropertyInspector) {
            if (isStylingBarActive) {
                resetStylingBar()
            }
            // Hide the views and block focus for the CoordinatorLayout's descendants while the property inspector is shown.
            views.setViewsVisible(false)
            toolbarCoordinatorLayout.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

        override fun onRemovePropertyInspector(propertyInspector: PropertyInspector) {
            // Show the views and let the CoordinatorLayout's descendants take focus again.
            views.setViewsVisible(true)
            toolbarCoordinatorLayout.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

            // Restoring needs both an active styling bar and a pending one still held.
            if (isStylingBarActive && pendingStylingBar != null) {
                // Restoring is posted so it runs after this callback returns and the views made
                // visible above can lay out. If the styling bar view is null, nothing is restored.
                views.contentEditingStylingBarView?.post { this@PropertyInspectorListener.restore() }
            }
        }

        private fun restore() = restoreStylingBar()
    }

}
