/*
 * Binds scanned pages into carousel rows and switches each row between two looks. The active look
 * shows the outline and the remove, rotate and crop controls, and its thumbnail takes clicks; the
 * inactive look hides them. The scroll listeners call onItemChanged and onNewCurrentItem to move
 * the active look as the carousel turns, and clicks reach Interactions with the row's page item.
 */
package com.welsafen.mobile.documentscanner.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DocumentScannerRowBinding
import com.welsafen.analytics.events.ScannerEvents
import com.welsafen.mobile.R
import com.welsafen.mobile.documentscanner.utils.loadScannedPageThumbnail
import com.squareup.picasso.Picasso

class DocumentScannerAdapter(
    private val context: Context,
    private val interactions: Interactions,
    private val cellSizeProvider: CellSizeProvider,
    private val picasso: Picasso
) : RecyclerView.Adapter<DocumentScannerAdapter.ViewHolder>() {

    /**
     * Replaced whole by changeData; the positions passed to bind and notifyItemUpdated index into
     * it.
     */
    private var list: List<DocumentScannerPageItem> = emptyList()

    fun changeData(list: List<DocumentScannerPageItem>) {
        this.list = list
        // Rebinds every row, and bind resets each one to inactive, so the current row must be
        // marked active again afterwards.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DocumentScannerRowBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    /**
     * Marks the holder active and reloads its thumbnail from list[position]; position must lie
     * within the current list.
     */
    fun notifyItemUpdated(viewHolder: ViewHolder, position: Int) {
        viewHolder.apply {
            bindCurrent()
            setPhoto(list[position])
        }
    }

    fun onItemChanged(newHolder: ViewHolder) {
        newHolder.bindCurrent()
    }

    /**
     * Moves the active look from oldHolder to newHolder; ScrollTracker also calls it with the pair
     * swapped to undo a switch.
     */
    fun onNewCurrentItem(newHolder: ViewHolder, oldHolder: ViewHolder) {
        newHolder.bindCurrent()
        oldHolder.bindOld()
    }

    fun swipedItem(){
        ScannerEvents
            .createPreviewPageSwipe()
            .log()
    }

    inner class ViewHolder(val binding: DocumentScannerRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DocumentScannerPageItem, position: Int) {
            // Shows a 1-based page count: position 0 in a list of 3 formats the string with 1 and
            // 3.
            itemView.findViewById<TextView>(R.id.documentScannerPageIndicator).text =
                context.getString(R.string.document_scanner_page_indicator, position + 1, itemCount)

            setPhoto(item)
            binding.apply {
                documentScannerThumbnail.apply {
                    // Makes the thumbnail square at the shared cell size, so every page takes the
                    // same slot.
                    layoutParams.apply {
                        width = cellSizeProvider.cellSize
                        height = cellSizeProvider.cellSize
                    }
                    // The listeners capture this item, so a row must be rebound before its clicks
                    // report a different page.
                    setOnClickListener { interactions.onItemClicked(item) }
                }

                documentScannerRemovePhoto.setOnClickListener { interactions.onItemRemoved(item) }

                itemView.findViewById<LinearLayout>(R.id.documentScannerRotate)
                    .setOnClickListener { interactions.onRotateClicked(item) }

                itemView.findViewById<LinearLayout>(R.id.documentScannerCrop)
                    .setOnClickListener { interactions.onCropClicked(item) }
            }
            // Every freshly bound row starts inactive; only the listeners mark the centered row
            // active.
            bindOld()
        }

        fun bindCurrent() {
            binding.apply {
                documentScannerItemOutline.visibility = View.VISIBLE
                documentScannerRemovePhoto.visibility = View.VISIBLE
                documentScannerThumbnail.isClickable = true
                itemView.findViewById<LinearLayout>(R.id.documentScannerRotate).visibility =
                    View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.documentScannerCrop).visibility =
                    View.VISIBLE
            }
        }

        fun bindOld() {
            binding.apply {
                documentScannerItemOutline.visibility = View.INVISIBLE
                documentScannerRemovePhoto.visibility = View.INVISIBLE
                // Inactive thumbnails ignore taps, so onItemClicked fires only for the active
                // page.
                documentScannerThumbnail.isClickable = false
                itemView.findViewById<LinearLayout>(R.id.documentScannerRotate).visibility =
                    View.INVISIBLE
                itemView.findViewById<LinearLayout>(R.id.documentScannerCrop).visibility =
                    View.INVISIBLE
            }
        }

        fun setPhoto(item: DocumentScannerPageItem) {
            picasso.loadScannedPageThumbnail(item, binding.documentScannerThumbnail)
        }
    }

    /**
     * Receives the page whose row was tapped, removed, rotated or cropped.
     */
    interface Interactions {
        fun onItemClicked(item: DocumentScannerPageItem)
        fun onItemRemoved(item: DocumentScannerPageItem)
        fun onRotateClicked(item: DocumentScannerPageItem)
        fun onCropClicked(item: DocumentScannerPageItem)
    }
}
