package countrylist

import app.projectfolders.model.Country

/**
 * Each subclass fixes its own type: HeaderItem is HEADER, CountryItem is COUNTRY_ITEM.
 */
sealed class CountryListItem(val type: ItemType) {
	abstract fun getName(): String

	class HeaderItem(private val name: String) : CountryListItem(ItemType.HEADER) {
		override fun getName(): String = name
	}

	data class CountryItem(val country: Country, val itemPosition: DividerPosition) : CountryListItem(ItemType.COUNTRY_ITEM) {
		override fun getName(): String = country.name
	}
}
