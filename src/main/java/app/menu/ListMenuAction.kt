/*
 * Fixed menu entries for a list screen, each holding the resource ids needed to build one menu
 * item.
 */
package app.menu

import android.view.MenuItem
import com.welsafen.adminaccess.R

enum class ListMenuAction(
    override val id: Int,
    override val titleRes: Int,
    override val iconRes: Int,
    override val colorRes: Int = R.color.m3_onSurface,
    override val showAsAction: Int
) : MenuItemInfo {
    EDIT(
        id = R.id.edit,
        titleRes = R.string.activity_stream_edit,
        iconRes = R.drawable.ic_edit,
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
         * Maps a clicked item id back to its entry. It returns null when no entry matches, and the
         * first match wins if ids repeat.
         */
        operator fun invoke(id: Int): ListMenuAction? {
            return entries.find { it.id == id }
        }
    }
}
