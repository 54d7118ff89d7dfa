/*
 * View types for country-list rows, convertible from an int.
 */
package countrylist

enum class ItemType(val id: Int) {
	COUNTRY_ITEM(0),
	HEADER(1);

	companion object {
		/**
		 * Matches on ordinal, not id, and throws NoSuchElementException when nothing matches.
		 */
		operator fun invoke(id: Int): ItemType =
				values().first { it.ordinal == id }
	}
}
