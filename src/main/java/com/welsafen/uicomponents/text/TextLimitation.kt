/*
 * Holds the regex, non-empty rule and length limit stored as a tag.
 */
package com.welsafen.uicomponents.text

internal data class TextLimitation(val regex: Regex, val requireNotEmpty: Boolean, val limit: Int)
