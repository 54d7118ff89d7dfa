/*
 * Shows BookmarkState items in a RecyclerView, diffing them by bookmark id and content, and
 * forwards row, checkbox and more-button events to a BookmarkActionListener. Each bind switches
 * the row between checkbox mode and more-button mode using the selected flag. Because views are
 * reused, each bind also resets the background and all listeners.
 */
package com.welsafen.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.binding.BookmarkRowBinding
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show

class BookmarksAdapter(private val callback: BookmarkActionListener) :
  ListAdapter<BookmarkState, BookmarksAdapter.BookmarkViewHolder>(diffCallback) {


  companion object {
    private val diffCallback = object: DiffUtil.ItemCallback<BookmarkState>() {
      // Data-class equality compares selected, isStandardUser and bookmark, so toggling a
      // selection causes a rebind.
      override fun areContentsTheSame(oldItem: BookmarkState, newItem: BookmarkState): Boolean {
        return oldItem == newItem
      }

      // Identity is the bookmark id, so a row whose state changes is updated in place rather than
      // replaced.
      override fun areItemsTheSame(oldItem: BookmarkState, newItem: BookmarkState): Boolean {
        return oldItem.bookmark.id == newItem.bookmark.id
      }
    }
  }

  override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
    val binding = holder.binding

    val bookmarkState = getItem(position)
    val bookmark = bookmarkState.bookmark

    val selected = bookmarkState.selected
    if (selected != null) { // Null means not editing and more click should be visible
      binding.checkbox.show()
      binding.more.gone()
      binding.checkbox.isChecked = selected
    } else {
      binding.checkbox.gone()
      binding.more.show()
    }

    // The badge shows only when the viewer is not a standard user and the bookmark grants
    // standard-user access.
    binding.standardUserIndicator.isVisible = !bookmarkState.isStandardUser && bookmark.visualIndicators.standardUserAccess
    // Zero clears the background, so a recycled row loses any earlier highlight.
    binding.root.setBackgroundResource(if (selected == true) ColorResources.m3_surfaceContainerLow else 0)
    binding.textTitle.setText(bookmark.path.getFilenameFromPath())
    binding.textSubtitle.setText(bookmark.path)

    binding.root.setOnClickListener { callback.onClick(bookmarkState) }
    binding.root.setOnLongClickListener {
      callback.onLongClick(bookmark)
      true
    }
    binding.more.setOnClickListener { callback.onMore(bookmark) }
    // Checkbox and row taps both report the state captured at bind time, so both go through the
    // same onClick path.
    binding.checkbox.setOnClickListener { callback.onClick(bookmarkState) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder =
    BookmarkViewHolder(BookmarkRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  class BookmarkViewHolder(val binding: BookmarkRowBinding) : RecyclerView.ViewHolder(binding.root)

}
