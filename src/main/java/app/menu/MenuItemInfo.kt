/*
 * Resource ids and the show-as-action mode describing one menu item.
 */
package app.menu

interface MenuItemInfo {
    val id: Int
    val titleRes: Int
    val iconRes: Int
    val colorRes: Int
    val showAsAction: Int
}
