/*
 * Enumerates the row kinds of the sortable tab list.
 */
package app.navtabs

enum class ItemType {
    SORTABLE_ITEM,
    PLACEHOLDER,
    HEADER;

    companion object {
        /**
         * Looks up by ordinal; an out-of-range index throws NoSuchElementException.
         */
        operator fun invoke(index: Int): ItemType {
            return values().first { it.ordinal == index }
        }
    }
}
