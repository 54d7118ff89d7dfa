/*
 * Shows the scanned pages as square rows that can be dragged into a new order, and keeps its own
 * copy of that order. ItemTouchCallback calls onItemMove for each step of a drag, which moves the
 * item in the list and calls interactions.onItemMoved; at drag end, onItemMoved republishes the
 * whole list through onDataSetModified. Removing a page changes the list the same way, while
 * rotate, crop and tap are forwarded unchanged through ArrangeInteractions.
 */
package com.welsafen.mobile.documentscanner.list.arrange

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DocumentScannerArrangeRowBinding
import com.welsafen.analytics.events.ScannerEvents
import com.welsafen.mobile.R
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem
import com.welsafen.mobile.documentscanner.list.utils.vibrate
import com.welsafen.mobile.documentscanner.utils.loadScannedPageThumbnail
import com.welsafen.mobile.move
import com.squareup.picasso.Picasso

class PageArrangeAdapter(private val context: Context, list: List<DocumentScannerPageItem>, private val picasso: Picasso, private val interactions: ArrangeInteractions, private val vibrator: Vibrator) : ItemTouchInteractions, RecyclerView.Adapter<PageArrangeAdapter.PageViewHolder>() {

	/**
	 * Moves and removals always assign a new list here; only this adapter can assign it.
	 */
	var list = list
		private set

	fun itemChanged(item: DocumentScannerPageItem) {
		// Finds the position by equals and passes the item as payload, but the payload overload
		// below ignores it and rebinds the whole row.
		notifyItemChanged(list.indexOf(item), item)
	}

	/**
	 * Reports the current list before redrawing every row, so the listener always sees the new
	 * order.
	 */
	private fun notifyDataSetChangedAndUpdateFlag() {
		interactions.onDataSetModified(list)
		notifyDataSetChanged()
	}

	override fun getItemCount() = list.size

	inner class PageViewHolder(val binding: DocumentScannerArrangeRowBinding) : RecyclerView.ViewHolder(binding.root) {

		/**
		 * Set to true by onItemDraged; ACTION_CANCEL resets the highlight only while this is
		 * false.
		 */
		var inDragState = false

		@SuppressLint("ClickableViewAccessibility")
		fun bind(item: DocumentScannerPageItem, position: Int) {
			with(binding) {
				// Passes position + 1 and itemCount, so index 2 of five pages gives 3 and 5.
				bottomBar.documentScannerPageIndicatorInclude.documentScannerPageIndicator.text = context.getString(R.string.document_scanner_page_indicator, position + 1, itemCount)
				bindOld()
				picasso.loadScannedPageThumbnail(item, documentScannerThumbnail)
				documentScannerRemovePhoto.setOnClickListener {
					ScannerEvents.createArrangePageRemovePage().log()
					// Removes the page by equals, then redraws all rows so every page number
					// shifts down.
					list -= item
					notifyDataSetChangedAndUpdateFlag()
				}
				bottomBar.documentScannerRotateHolder.setOnClickListener { interactions.onRotate(item) }
				bottomBar.documentScannerCropHolder.setOnClickListener { interactions.crop(item) }
				documentScannerRowContent.setOnClickListener { interactions.onItemTap() }
				// Returning false leaves the event unconsumed, so the tap and long-press drag
				// still work; this listener only clears the highlight.
				documentScannerRowContent.setOnTouchListener { _, event ->
					if (event.action == MotionEvent.ACTION_UP) {
						bindOld()
						inDragState = false
					} else if (event.action == MotionEvent.ACTION_DOWN) {
						inDragState = false
					} else if (event.action == MotionEvent.ACTION_CANCEL) {
						if (!inDragState) {
							bindOld()
							inDragState = false
						}
					} else if (event.action == MotionEvent.ACTION_MOVE) {
						inDragState = false
					}
					false
				}
			}
		}

		/**
		 * Highlights the dragged row with a visible outline and a blue remove icon; bindOld
		 * reverses this.
		 */
		fun bindCurrent() {
			with(binding) {
				documentScannerItemOutline.visibility = View.VISIBLE
				documentScannerRemovePhoto.setImageResource(R.drawable.ic_cancel_blue_bg24dp)
			}
		}

		private fun bindOld() {
			with(binding) {
				documentScannerItemOutline.visibility = View.INVISIBLE
				documentScannerRemovePhoto.setImageResource(R.drawable.ic_cancel_grey_bg24dp)
			}
		}

	}

	override fun onItemMoved() {
		notifyDataSetChangedAndUpdateFlag()
	}

	/**
	 * The cast holds because onCreateViewHolder only creates PageViewHolder rows; the vibration is
	 * the drag-start feedback.
	 */
	override fun onItemDraged(viewHolder: RecyclerView.ViewHolder) {
		with(viewHolder as PageViewHolder) {
			inDragState = true
			bindCurrent()
		}
		vibrator.vibrate()
	}

	override fun onItemMove(fromPosition: Int, toPosition: Int) {
		// Each step moves one item; for example, dragging row 0 over row 1 puts it at index 1
		// before ItemTouchCallback returns true.
		list = list.move(fromPosition, toPosition)
		notifyItemMoved(fromPosition, toPosition)
		interactions.onItemMoved()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.row_document_scanner_arrange, parent, false)
		with(DocumentScannerArrangeRowBinding.bind(view)) {
			// Makes each row square once its width is known
			root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
				override fun onGlobalLayout() {
					// Width is 0 before the first layout; once it is known, the listener removes
					// itself and sets the height to the width.
					if (view.width > 0) {
						view.viewTreeObserver.removeOnGlobalLayoutListener(this)
						view.layoutParams = view.layoutParams.apply {
							height = view.width
						}
					}
				}
			})
			return PageViewHolder(this)
		}
	}

	/**
	 * Payloads are ignored, so even a partial change rebinds the whole row.
	 */
	override fun onBindViewHolder(holder: PageViewHolder, position: Int, payloads: MutableList<Any>) {
		onBindViewHolder(holder, position)
	}

	override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
		holder.bind(list[position], position)
	}

	/**
	 * Outward calls from the adapter: row button clicks, each move step and every change to the
	 * list.
	 */
	interface ArrangeInteractions {
		fun onRotate(item: DocumentScannerPageItem)
		fun crop(item: DocumentScannerPageItem)
		fun onItemTap()
		fun onItemMoved()
		fun onDataSetModified(items: List<DocumentScannerPageItem>)
	}

}
