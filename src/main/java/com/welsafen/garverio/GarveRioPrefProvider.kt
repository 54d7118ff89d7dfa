/*
 * Reads the saved tab order from the current user's prefs. collectPrefList passes each change to
 * the callback as a List and skips arrays with equal contents. getPrefList returns the saved list,
 * or NavTabConfig's list when the saved array is empty.
 */
package com.welsafen.garverio

import app.garverio.NavTabConfig
import app.navtabs.NavTabType
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GarveRioPrefProvider : KoinComponent {
	private val prefs: CurrentUserPrefsManager by inject()
	private val garveRioProvider: NavTabConfig by inject()

	suspend fun collectPrefList(onListChanged: suspend (List<NavTabType>) -> Unit) {
		// A null flow means nothing is collected and the call returns at once.
		prefs.getFlow(GarveRioPref.NavTabItems)
			?.distinctUntilChanged { old, new -> new.contentEquals(old) }
			?.collect {
				onListChanged(it.toList())
			}
	}

	suspend fun getPrefList(): List<NavTabType> {
		val list = prefs.get(GarveRioPref.NavTabItems).toList()

		return if (list.isNotEmpty()) {
			list.toList()
		} else garveRioProvider.get()
	}
}
