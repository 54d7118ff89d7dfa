package com.welsafen.fastscroller

/**
 * Implemented by adapters whose lists FastScroller can jump through; the text is shown in the
 * popup beside the thumb while it is dragged. Null shows no popup.
 */
interface PopupTextProvider {
    fun getPopupText(position: Int): String?
}

/**
 * The popup letter for a name's first character: letters upper-cased, anything else as "#".
 */
fun Char.getCharFirstLetter(): String = if (isLetter()) uppercaseChar().toString() else "#"

@JvmName("charFirstLetter")
fun getCharFirstLetter(char: Char): String = char.getCharFirstLetter()
