/*
 * Holds the maximum length and non-empty rule stored as a field tag.
 */
package com.welsafen.uicomponents.text

internal data class CharacterLimit(val limit: Int, val requireNotEmpty: Boolean)
