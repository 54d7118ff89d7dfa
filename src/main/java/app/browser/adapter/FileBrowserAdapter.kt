/*
 * Combines data-set, item-change and sync-item contracts into one file-browser adapter type that
 * holds the listing, its parent folder and path, and display settings such as column count and
 * connection state.
 */
package app.browser.adapter

interface FileBrowserAdapter<FR, SC> : DataSetChangeListener,
    ItemChangeListener<FR>, SyncItemSource<SC> {
    fun setData(data: ArrayList<FR>?, parentFolder: FR?, path: String, onlyFolders: Boolean)
    fun getData(): ArrayList<FR>
    fun sortData()
    fun updateRow(item: FR, name: String)
    fun addNewFile(name: String, isFolder: Boolean)
    fun clearNewFileList()

    /**
     * Declared again because SyncItemSource also declares this method, so one implementation
     * serves both contracts.
     */
    override fun getItemViewType(position: Int): Int
    fun getItemCount(): Int
    fun getItem(position: Int): FR
    fun getParentFolder(): FR?
    fun getCurrentPath(): String

    var onNewDataListener: NewDataListener?
    var itemClickDelegate: ItemClickListener?
    var columnsNumber: Int
    var isConnected: Boolean
    fun isEmpty(): Boolean

    var syncItems: ArrayList<SC>
}
