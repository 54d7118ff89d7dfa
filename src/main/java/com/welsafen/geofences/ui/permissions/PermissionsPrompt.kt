/*
 * Lets a screen hand over its FragmentManager so a permission dialog can be shown when it opens.
 */
package com.welsafen.geofences.ui.permissions

import androidx.fragment.app.FragmentManager

interface PermissionsPrompt {
    fun onOpen(fragmentManager: FragmentManager)
}
