/*
 * Menu entries for a selection screen. Each entry holds the resource ids needed to build its item
 * and uses the default onSurface colour. Every entry is shown as an action at all times.
 */
package app.menu

import android.view.MenuItem
import com.welsafen.adminaccess.R

enum class SelectionMenuAction(
    override val id: Int,
    override val titleRes: Int,
    override val iconRes: Int,
    override val colorRes: Int = R.color.m3_onSurface,
    override val showAsAction: Int
) : MenuItemInfo {
    SELECT_ALL(
        id = R.id.select_all,
        titleRes = R.string.menu_select_all,
        iconRes = R.drawable.ic_select_all,
        showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS
    ),
    DESELECT_ALL(
        id = R.id.deselect_all,
        titleRes = R.string.menu_deselect_all,
        iconRes = R.drawable.ic_deselect_all,
        showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS
    ),
    SEARCH(
        id = R.id.search,
        titleRes = R.string.menu_search,
        iconRes = R.drawable.icon_search,
        showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS
    ),
    ADD_USER(
        id = R.id.add_user,
        titleRes = R.string.menu_add_new_user,
        iconRes = R.drawable.ic_add,
        showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS
    ),
    MORE(
        id = R.id.more,
        titleRes = R.string.more_menu,
        iconRes = R.drawable.ic_more_menu,
        showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS
    );

    companion object {
        /**
         * Returns null for an unknown id. MORE shares R.id.more with ListMenuAction.MORE, so the
         * enum whose invoke is called decides which MORE is meant.
         */
        operator fun invoke(id: Int): SelectionMenuAction? {
            return entries.find { it.id == id }
        }
    }
}
