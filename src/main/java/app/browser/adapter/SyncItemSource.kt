/*
 * Looks up a sync item, or null, and a view type by position.
 */
package app.browser.adapter

interface SyncItemSource<SC> {
    fun getSyncItemForPos(position: Int): SC?
    fun getItemViewType(position: Int): Int
}
