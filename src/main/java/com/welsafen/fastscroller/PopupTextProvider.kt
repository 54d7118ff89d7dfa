package com.welsafen.fastscroller

/**
 * Implemented by a list adapter to give the fast scroller's bubble the text for a position; null
 * shows no bubble.
 */
interface PopupTextProvider {
    fun getPopupText(position: Int): String?
}

/**
 * The bubble text for a name starting with this character: the letter in upper case, "#" for
 * anything else.
 */
fun Char.getCharFirstLetter(): String = if (isLetter()) uppercaseChar().toString() else "#"
