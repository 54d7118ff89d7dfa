/*
 * Keeps the edit menu provider attached to the activity toolbar for as long as a PdfFragment's
 * view exists, and lets the caller sync the highlighted toolbar icon with the contextual toolbar
 * on screen. Callbacks are registered once in init. When a PdfFragment view is created the
 * provider is added to the toolbar with id R.id.toolbar; when that view is destroyed it is removed
 * again, so the menu entries do not outlive the view.
 */
package com.welsafen.mobile.preview.edit.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import com.welsafen.mobile.R
import com.google.android.material.appbar.MaterialToolbar
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.toolbar.ContextualToolbar
import com.pspdfkit.ui.toolbar.DocumentEditingToolbar

internal class EditPdfToolbarController(
    fragmentManager: FragmentManager,
    private val editPdfToolbarProvider: PdfToolbarMenuProvider,
) : DefaultLifecycleObserver {
    private val pdfFragmentLifecycleCallback =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fragmentManager: FragmentManager,
                fragment: Fragment,
                view: View,
                savedInstanceState: Bundle?,
            ) {
                super.onFragmentViewCreated(fragmentManager, fragment, view, savedInstanceState)
                // Fragments of any other type in the manager are ignored.
                if (fragment is PdfFragment) {
                    val activity = fragment.requireActivity()
                    val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)
                    // The !! throws if the activity has no MaterialToolbar with this id.
                    toolbar!!.addMenuProvider(editPdfToolbarProvider)
                }
            }

            override fun onFragmentViewDestroyed(
                fragmentManager: FragmentManager,
                fragment: Fragment,
            ) {
                super.onFragmentViewDestroyed(fragmentManager, fragment)
                if (fragment is PdfFragment) {
                    val activity = fragment.requireActivity()
                    val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)
                    // Removing the same provider instance that was added is what takes its entries
                    // off the toolbar.
                    toolbar!!.removeMenuProvider(editPdfToolbarProvider)
                }
            }
        }

    init {
        // Passing false limits the callbacks to fragments held directly by this manager, not their
        // child fragments.
        fragmentManager.registerFragmentLifecycleCallbacks(pdfFragmentLifecycleCallback, false)
    }

    /**
     * Only a DocumentEditingToolbar maps to EDITOR; any other contextual toolbar highlights
     * ANNOTATIONS.
     */
    fun refreshState(toolbar: ContextualToolbar<*>) {
        editPdfToolbarProvider.changeActiveItem(
            if (toolbar is DocumentEditingToolbar) {
                PdfToolbarItem.EDITOR
            } else {
                PdfToolbarItem.ANNOTATIONS
            },
        )
    }
}
