/*
 * Models country-list rows: headers carrying their own name, or country rows with a Country and
 * divider position; each subclass fixes its ItemType.
 */
package countrylist

import app.projectfolders.model.Country

sealed class CountryListItem(val type: ItemType) {
	abstract val name: String

	class HeaderItem(override val name: String) : CountryListItem(ItemType.HEADER)

	data class CountryItem(val country: Country, val itemPosition: DividerPosition) : CountryListItem(ItemType.COUNTRY_ITEM) {
		override val name: String get() = country.name
	}
}
