/*
 * RecyclerView ListAdapter showing ImageData rows, each with its name, formatted timestamp and
 * size, and a Picasso thumbnail. Each row's overflow menu reports a delete choice to the
 * ItemClickListener. DiffUtil treats rows with the same name as the same item and redraws a row
 * only when its uri changes.
 */
package com.welsafen.seltaria.ui.filepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateFormatter
import app.dimens.DimenIds
import res.MenuIds
import app.dimens.ResourceIds
import app.dimens.StringIds
import app.resources9.AppResources
import com.welsafen.commons.file.FileSizeFormatter
import com.welsafen.commons.ui.gone
import com.welsafen.seltaria.provider.ImageData
import com.squareup.picasso.Picasso
import listing.DirRowCompactListBinding
import listing.ViewCompactListBinding

class FileListAdapter( private val listener: ItemClickListener) : ListAdapter<ImageData, FileListAdapter.FileViewHolder>(FileDiffCallback()) {

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val itemView = DirRowCompactListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return FileViewHolder(itemView, listener)
    }

    /**
     * Two entries with equal names but different uris keep one row and rebind it. A change only to
     * size or timestamp with the same uri does not rebind.
     */
    class FileDiffCallback : DiffUtil.ItemCallback<ImageData>() {
        override fun areItemsTheSame(oldItem: ImageData, newItem: ImageData): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: ImageData, newItem: ImageData): Boolean {
            return oldItem.uri == newItem.uri
        }
    }

    inner class FileViewHolder(private val binding: DirRowCompactListBinding, private val listener: ItemClickListener) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Position is read at tap time; NO_POSITION shows no menu. The item is looked up in the
         * current list, so it matches the row as it now stands.
         */
        private fun showMoreMenu(view: ViewCompactListBinding, adapter: FileListAdapter, position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                val item = adapter.getItem(position)
                val menu = PopupMenu(view.moreMenu.context, view.moreMenu)
                menu.inflate(MenuIds.menu)
                // Only menu_delete_file is handled, forwarded as onItemClicked; returning false
                // leaves every click unconsumed.
                menu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        ResourceIds.menu_delete_file -> listener.onItemClicked(item)
                    }
                    false
                }
                menu.show()
            }
        }

        private fun loadImageWithUri(view: ImageView, data: ImageData) {
            // getDimension returns pixels, truncated by toInt, and the image is resized to a
            // square of that size.
            val size = binding.root.context.resources.getDimension(DimenIds.compact_list_icon_size).toInt()
            return Picasso.get().load(data.uri).resize(size,size).into(view)
        }

        fun bind(data: ImageData): ViewCompactListBinding {
            val view = binding.viewCompactListContainer
            view.apply {
                title.text = data.name
                // The new indicator is hidden on every bind, so recycled rows never show it.
                newIndicator.gone()

                // The size is widened to Long for the formatter; the string receives the date
                // first, then the size.
                subtitle.text = AppResources.getString(StringIds.seltaria_file_upload_row_timestamp_size,DateFormatter.format(data.timestamp), FileSizeFormatter.humanFriendlySize(data.size.toLong()))
                loadImageWithUri(icon,data)

                // The listener is replaced on each bind so a recycled holder reads its current
                // adapterPosition when tapped.
                moreMenu.setOnClickListener {
                    showMoreMenu(view, this@FileListAdapter, adapterPosition)
                }
            }
            return view
        }

    }
}
