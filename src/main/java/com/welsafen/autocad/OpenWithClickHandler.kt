/*
 * Holds a caller-supplied open-with callback as an object so it can be triggered later from a
 * click. Instances come only from the companion's create, because the constructor is private, and
 * onOpenWithClicked forwards its five arguments unchanged, adding no state or checks.
 */
package com.welsafen.autocad

import android.view.View
import androidx.fragment.app.FragmentActivity
import cloud.galtavel.FileRow2

class OpenWithClickHandler {

    private val onOpenWith: (fragmentActivity: FragmentActivity, view: View, itemEntry: FileRow2, fileCached: Boolean, classSimpleName: String) -> Unit

    companion object Factory {
        @JvmStatic
        fun create(onOpenWith: (fragmentActivity: FragmentActivity, view: View, itemEntry: FileRow2, fileCached: Boolean, classSimpleName: String) -> Unit) =
            OpenWithClickHandler(onOpenWith)
    }

    private constructor(onOpenWith: (fragmentActivity: FragmentActivity, view: View, itemEntry: FileRow2, fileCached: Boolean, classSimpleName: String) -> Unit) {
        this.onOpenWith = onOpenWith
    }

    fun onOpenWithClicked(
        activity: FragmentActivity,
        snackbarContainer: View,
        item: FileRow2,
        forced: Boolean,
        classSimpleName: String,
    ) {
        // forced fills the callback's fileCached parameter.
        onOpenWith.invoke(
            activity,
            snackbarContainer,
            item,
            forced,
            classSimpleName
        )
    }
}
