package com.welsafen.bookmarks

import android.content.DialogInterface

// Routes a dialog button click to the handler chosen by invokeMember, passing target along.
class DialogClickDispatcher(@JvmField val target: Any, @JvmField val invokeMember: Int) : DialogInterface.OnClickListener {

  override fun onClick(
    dialog: DialogInterface,
    which: Int,
  ) {
    // target must match the type cast in the chosen branch, or a ClassCastException is thrown.
    when (invokeMember) {
      // 0 is the index BookmarksRemoveDialog passes for its Remove button.
      0 -> BookmarksRemoveDialog.onRemoveConfirmed(target as BookmarksRemoveDialog, dialog, which)
      // The other handlers merged into this dispatcher belong to classes that build their own
      // listeners; only BookmarksRemoveDialog routes here.
      else -> throw IllegalArgumentException("No dialog click handler for $invokeMember")
    }
  }
}
