/*
 * Models the rows of the tab list: each row carries its ItemType, and only sortable rows hold a
 * NavTabType, while header and placeholder rows report null.
 */
package app.navtabs

sealed class ListItem(
    val type: ItemType,
) {
    abstract val value: NavTabType?

    class HeaderItem : ListItem(ItemType.HEADER) {
        override val value: NavTabType?
            get() = null

        override fun toString(): String {
            return "HeaderItem"
        }
    }

    data class SortableItem(override val value: NavTabType) : ListItem(ItemType.SORTABLE_ITEM) {
    }

    data class PlaceholderItem(
        var visible: Boolean = true
    ) : ListItem(ItemType.PLACEHOLDER) {
        override val value: NavTabType?
            get() = null
    }
}
