/*
 * Shows a country list with section headers in a RecyclerView, mixing two row kinds from one
 * sealed item type. getItemViewType maps each CountryListItem to an ItemType id,
 * onCreateViewHolder turns that id back into an ItemType to inflate the matching binding, and
 * onBindViewHolder casts the item to the subtype its holder expects, so these mappings must stay
 * in step. Country rows get a background based on their place in a group, show a check mark when
 * their code equals selectedCountry, and report taps through itemClickCallback. The fast scroller
 * asks getPopupText for the text to show while dragging.
 */
package com.welsafen.project.countryselect.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CountryHeaderItemBinding
import app.binding2.CountryItemBinding
import androidx.core.content.ContextCompat as ColorResources
import app.ids.ColorIds
import app.ids.DrawableIds
import app.projectfolders.model.Country
import com.welsafen.fastscroller.PopupTextProvider
import com.welsafen.fastscroller.getCharFirstLetter
import countrylist.CountryListItem
import countrylist.DividerPosition
import countrylist.ItemType

/**
 * selectedCountry is compared against each Country.code, not its name; null leaves every row
 * unchecked.
 */
class CountrySelectAdapter(
    private val selectedCountry: String?,
    private val itemClickCallback: (Country) -> Unit
) : ListAdapter<CountryListItem, RecyclerView.ViewHolder>(CountryItemDiffCallback()), PopupTextProvider {

    private fun getViewHolderItem(viewType: ItemType, inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.COUNTRY_ITEM -> {
                CountryViewHolder(CountryItemBinding.inflate(inflater, parent, false))
            }
            ItemType.HEADER -> {
                HeaderViewHolder(CountryHeaderItemBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CountryListItem.CountryItem -> {
                ItemType.COUNTRY_ITEM.id
            }
            is CountryListItem.HeaderItem -> ItemType.HEADER.id
        }
    }

    /**
     * Builds the popup from the first character of the item's name, headers included; an empty
     * name gives null.
     */
    override fun getPopupText(position: Int): String? {
        val item = getItem(position)
        return item.name.firstOrNull()?.let {
            it.getCharFirstLetter()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is CountryViewHolder) {
            // These casts hold only while getItemViewType gives country items the COUNTRY_ITEM
            // holder and headers the HEADER holder.
            holder.bind(item as CountryListItem.CountryItem, position)
        } else if (holder is HeaderViewHolder) {
            holder.bind(item as CountryListItem.HeaderItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = ItemType(viewType)
        val inflater = LayoutInflater.from(parent.context)
        return getViewHolderItem(viewHolder, inflater, parent)
    }

    inner class CountryViewHolder(val binding: CountryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(countryItem: CountryListItem.CountryItem, position: Int) {
            with(binding.root) {
                // TOP, BOTTOM and SINGLE get rounded shapes for the ends of a group, while MIDDLE
                // gets a plain colour resource; the tint below then recolours whichever one was
                // set.
                val background = when (countryItem.itemPosition) {
                    DividerPosition.TOP -> DrawableIds.rounded_rect_16dp_top
                    DividerPosition.MIDDLE -> ColorIds.m3_surfaceContainerLow
                    DividerPosition.BOTTOM -> DrawableIds.rounded_rect_16dp_bottom
                    DividerPosition.SINGLE -> DrawableIds.rounded_rect_16dp
                }
                setBackgroundResource(background)
                this.background.setTintList(
                    ColorResources.getColorStateList(context, ColorIds.m3_surfaceContainerLowest)
                )
            }
            // Set on every bind because holders are recycled, so a row reused for another country
            // also clears a stale check mark.
            binding.imageItemChecked.isVisible = countryItem.country.code == selectedCountry
            binding.divider.isVisible = countryItem.itemPosition.dividerVisible
            binding.textCountry.text = countryItem.country.name
            binding.root.setOnClickListener {
                // Reads the position at click time instead of the bound one, so the callback gets
                // the current item even after the list has shifted; NO_POSITION, as while the row
                // is being removed, makes the tap do nothing.
                val adapterPosition = bindingAdapterPosition
                val item = if (adapterPosition != RecyclerView.NO_POSITION) getItem(adapterPosition) else null
                if (item is CountryListItem.CountryItem) {
                    itemClickCallback(item.country)
                }
            }
        }
    }

    inner class HeaderViewHolder(val binding: CountryHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(headerItem: CountryListItem.HeaderItem) {
            binding.textHeader.text = headerItem.name
        }
    }

    class CountryItemDiffCallback : DiffUtil.ItemCallback<CountryListItem>() {
        override fun areItemsTheSame(oldItem: CountryListItem, newItem: CountryListItem): Boolean {
            return oldItem.type == newItem.type
        }

        /**
         * Countries match on code and group position, so a name change is not redrawn. Headers match on type
         * and name.
         */
        override fun areContentsTheSame(oldItem: CountryListItem, newItem: CountryListItem): Boolean {
            return if (oldItem is CountryListItem.CountryItem && newItem is CountryListItem.CountryItem) {
                oldItem.country.code == newItem.country.code
                        && oldItem.itemPosition == newItem.itemPosition
            } else oldItem.type == newItem.type
                    && oldItem.name == newItem.name
        }
    }
}
