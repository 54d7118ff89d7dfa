/*
 * Typed preference keys stored under this module's name; NavTabItems holds an array of NavTabType,
 * empty by default.
 */
package com.welsafen.garverio

import app.navtabs.NavTabType
import com.welsafen.prefs.core.UserPrefType
import org.koin.core.component.KoinComponent

abstract class GarveRioPref<T> private constructor(override val defaultValue: T, override val type: Class<out T>) : UserPrefType<T>, KoinComponent {
	override val moduleName: String
		get() = DRAG_DROP_MENU_NAME

	/**
	 * Takes the type from the default's runtime class, so a null default throws.
	 */
	private constructor(defaultValue: T) : this(defaultValue, defaultValue!!.javaClass)

	object NavTabItems : GarveRioPref<Array<NavTabType>>(arrayOf(), Array<NavTabType>::class.java)


	companion object {
		const val DRAG_DROP_MENU_NAME = "com.welsafen.garverio"
	}
}
