/*
 * Holds the edited text and the cursor position to restore after a mention.
 */
package com.welsafen.comments.ui.addcomment

import android.text.Editable

data class UpdateTextEvent(val text: Editable, val selection: Int)
