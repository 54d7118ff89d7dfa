/*
 * Shows geocode search results as rows: the place name with the first case-insensitive match of
 * the query in bold, and the country beneath it. Tapping a row passes its model to the callback
 * given at construction. DiffCallback lets ListAdapter work out row changes: isSamePlace decides
 * whether two models are the same row, and full equality decides whether that row must be rebound.
 */
package com.welsafen.seltaria.ui.geocode

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.GeocodeItemBinding

class GeocodeAdapter(private val clickAction: (GeocodeModel) -> Unit) : ListAdapter<GeocodeModel, GeocodeAdapter.ViewHolder>(DiffCallback()) {
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val model = currentList[position]
		val titleSpannable = SpannableString(model.placeName)
		// indexOf gives -1 when the query is absent. For example, "Paris, France" with the query
		// "par" gives start 0 and end 3, which bolds "Par".
		val start = model.placeName.indexOf(
			string = model.query,
			ignoreCase = true,
		)
		val end = start + model.query.length

		// end is computed even when there is no match, so this guard keeps a negative start out of
		// setSpan.
		if (start >= 0) {
			titleSpannable.setSpan(
				/* what = */ StyleSpan(Typeface.BOLD),
				/* start = */ start,
				/* end = */ end,
				/* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}

		holder.binding.run {
			textTitle.text = titleSpannable
			textSubtitle.text = model.country

			// The listener is set again on every bind, so a recycled holder reports the model it
			// now shows, not an earlier one.
			root.setOnClickListener { clickAction(model) }
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = GeocodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

		return ViewHolder(view)
	}

	class ViewHolder(val binding: GeocodeItemBinding) : RecyclerView.ViewHolder(binding.root)

	class DiffCallback : DiffUtil.ItemCallback<GeocodeModel>() {
		override fun areItemsTheSame(oldItem: GeocodeModel, newItem: GeocodeModel): Boolean {
			return oldItem.isSamePlace(newItem)
		}

		override fun areContentsTheSame(oldItem: GeocodeModel, newItem: GeocodeModel): Boolean {
			return oldItem == newItem
		}

	}
}
