/*
 * Row wrapper for an ordinary navigable Structure entry.
 */
package com.welsafen.structurenavigator.adapter

import com.welsafen.structurenavigator.navigator.Structure

data class NavigationItem(override val value: Structure) : AdapterItem
