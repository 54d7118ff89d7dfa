/*
 * Draws one bookmark row. bind sets the click and long-click listeners, the folder icon, the name,
 * the path and a standard-user-access icon. It then styles the card and the text by the selection
 * flag through the injected providers. A long click shows the full path in a long toast, raised
 * from the bottom by toastYOffset.
 */
package com.welsafen.mobile.structurenavigator.navigatorbookmarks.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.mobile.R
import com.welsafen.mobile.model.folderIcon
import app.databinding.NavigatorBookmarkRowBinding

class NavigatorBookmarkViewHolder(
    view: View,
    private val backgroundColorProvider: (Boolean) -> Int,
    private val strokeColorProvider: (Boolean) -> Int,
    private val typefaceProvider: (Boolean) -> Typeface
) : RecyclerView.ViewHolder(view) {

    private val binding = NavigatorBookmarkRowBinding.bind(view)
    /**
     * Computed once per holder, on the first long click, as row height plus double margin
     * truncated to Int; for example, 48.0 + 32.5 pixels gives 80.
     */
    private val toastYOffset by lazy {
        itemView.context.resources.run {
            getDimension(R.dimen.row_height) + getDimension(R.dimen.margin_double)
        }.toInt()
    }

    fun bind(bookmarkItem: NavigatorBookmark, onItemClicked: (NavigatorBookmark) -> Unit) {
        // Listeners are replaced on every bind, so a recycled holder reports the item it shows
        // now, not an earlier one.
        itemView.setOnClickListener { onItemClicked(bookmarkItem) }
        itemView.setOnLongClickListener {
            showToastWithPath(bookmarkItem.bookmark.path, itemView.context)
            // Returning true consumes the long press, so it is handled here and not passed on as
            // an ordinary click.
            true
        }
        binding.folderIcon.setImageResource(bookmarkItem.bookmark.folderIcon)
        binding.bookmarkName.text = bookmarkItem.provideName()
        binding.bookmarkPath.text = bookmarkItem.bookmark.path
        // Visible only when the viewer is not a standard user and the bookmark grants
        // standard-user access, so standard users never see it.
        binding.iconStandardUserAccess.visibility =
        if (!bookmarkItem.isStandardUser && bookmarkItem.bookmark.isStandardUserAccess) View.VISIBLE else View.GONE
        // Styling is applied on every bind, because a recycled holder may still carry the previous
        // item's selected look.
        setSelected(bookmarkItem.isSelected)
    }

    private fun setSelected(isSelected: Boolean) {
        binding.navigatorBookmarkRow.apply {
            setCardBackgroundColor(backgroundColorProvider(isSelected))
            strokeColor = strokeColorProvider(isSelected)
        }
        binding.bookmarkName.typeface = typefaceProvider(isSelected)
        binding.bookmarkPath.typeface = typefaceProvider(isSelected)
    }

    private fun showToastWithPath(path: String, context: Context) {
        Toast.makeText(context, path, Toast.LENGTH_LONG).apply {
            setGravity(Gravity.BOTTOM, 0, toastYOffset)
            show()
        }
    }
}
