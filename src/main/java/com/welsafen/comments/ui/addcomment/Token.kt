/*
 * Holds the mention query text and its range, from @ to cursor.
 */
package com.welsafen.comments.ui.addcomment

data class Token(val text: String, val start: Int, val end: Int)
