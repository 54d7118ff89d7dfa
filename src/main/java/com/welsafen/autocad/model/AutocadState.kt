/*
 * Lists the screens AutocadActivity can be in and ties each to the fragment class that displays
 * it, so a state alone is enough to know which fragment to show. Each state is an object, so every
 * value is a single instance that compares by identity, and a when over the sealed class can cover
 * every case.
 */
package com.welsafen.autocad.model

import androidx.fragment.app.Fragment
import com.welsafen.autocad.state.AutocadDownloadFragment
import com.welsafen.autocad.state.AutocadInstallFragment
import com.welsafen.autocad.state.AutocadLogInFragment
import com.welsafen.autocad.state.AutocadNoPermissionFragment
import com.welsafen.autocad.state.AutocadNonDownloadableFileFragment
import com.welsafen.autocad.state.AutocadPreviewFragment
import com.welsafen.autocad.state.AutocadUnavailableFragment

/**
 * Screen state of AutocadActivity; each state names the fragment that shows it.
 */
sealed class AutocadState(val fragmentClass: Class<out Fragment>) {
    object LoggedOut : AutocadState(AutocadLogInFragment::class.java)
    object NotAvailable : AutocadState(AutocadNonDownloadableFileFragment::class.java)
    /** The viewer extension is not installed and its download stopped. */
    object Stopped : AutocadState(AutocadUnavailableFragment::class.java)
    object Suggestion : AutocadState(AutocadInstallFragment::class.java)
    object Downloading : AutocadState(AutocadDownloadFragment::class.java)
    object PermissionRequired : AutocadState(AutocadNoPermissionFragment::class.java)
    object Ready : AutocadState(AutocadPreviewFragment::class.java)
}
