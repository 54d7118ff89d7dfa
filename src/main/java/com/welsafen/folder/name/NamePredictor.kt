/*
 * Contract for guessing a name from a list of strings.
 */
package com.welsafen.folder.name

interface NamePredictor {
    fun predict(values: List<String>): String
}
