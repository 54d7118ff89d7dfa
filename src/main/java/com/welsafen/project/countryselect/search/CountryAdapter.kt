/*
 * Shows a list of countries as one rounded card and reports taps to the caller. ListAdapter diffs
 * each submitted list with CountryDiffCallback and then calls onBindViewHolder, which passes the
 * item and its position to CountryViewHolder.bind. bind chooses the row's background from its
 * position within the current itemCount, marks the row whose code equals selectedCountry, and
 * passes the tapped Country to itemClickCallback.
 */
package com.welsafen.project.countryselect.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorResources
import app.ids.ColorIds
import app.ids.DrawableIds
import app.projectfolders.model.Country
import app.binding2.CountryItemBinding

internal class CountryAdapter(
    private val selectedCountry: String?,
    private val itemClickCallback: (Country) -> Unit
): ListAdapter<Country, CountryAdapter.CountryViewHolder>(CountryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = CountryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = getItem(position)
        holder.bind(country, position)
    }

    inner class CountryViewHolder(
        val binding: CountryItemBinding
    ): RecyclerView.ViewHolder(binding.root) {
        /**
         * The shape depends on both position and itemCount, so rows are styled by their place in
         * the list at bind time. With 3 items, row 0 gets the top-rounded shape, row 1 the plain
         * color and row 2 the bottom-rounded shape with no divider.
         */
        fun bind(country: Country, position: Int) = with(binding) {
            // First and last rows get rounded corners, rows in between a plain background
            root.setBackgroundResource(
                when(position) {
                    // Position 0 is matched before itemCount - 1, so a single row comes here and
                    // gets the fully rounded shape.
                    0 -> getBackgroundForFirstPosition()
                    itemCount - 1 -> DrawableIds.rounded_rect_16dp_bottom
                    else -> ColorIds.m3_surfaceContainerLow
                }
            )
            // Whichever background was chosen is tinted with the same color state list, so all
            // three shapes share one fill color.
            root.background.setTintList(ColorResources.getColorStateList(root.context, ColorIds.m3_surfaceContainerLowest))
            imageItemChecked.isVisible = country.code == selectedCountry
            // Only the last row hides its divider. A single row is also the last row, since 0 ==
            // itemCount - 1.
            divider.isGone = position == itemCount - 1
            textCountry.text = country.name
            root.setOnClickListener {
                itemClickCallback(country)
            }
        }

        private fun getBackgroundForFirstPosition() = when {
            itemCount == 1 -> DrawableIds.rounded_rect_16dp
            else -> DrawableIds.rounded_rect_16dp_top
        }
    }

    private class CountryDiffCallback : DiffUtil.ItemCallback<Country>() {

        override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean {
            // Countries are identified by code alone.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean {
            // Returning false makes DiffUtil treat every matched item as changed, so each one is
            // bound again after a submit.
            return false
        }

    }
}
