/*
 * Drives a RecyclerView that shows a folder's file rows, in-progress sync items, a load-more
 * footer, loading placeholders and time separators. The adapter holds no list of its own: data,
 * sync items, item count and view types all come from FileListingController, which is built with
 * this adapter as its view. onCreateViewHolder turns the controller's integer view types into
 * holders from FileRowViewProvider, one of four sync-item adapters, or plain inflated layouts.
 * onBindViewHolder sends file rows to FileRowViewProvider and sync items to the matching sync
 * adapter, while progress payloads for list-style sync rows refresh only the progress views. The
 * footer and shimmer flags change what the controller counts and whether anything is bound at all.
 */
package com.welsafen.mobile.common.ui.listing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.browser.adapter.FileBrowserAdapter
import app.browser.adapter.ItemClickListener
import app.browser.adapter.NewDataListener
import app.common.util.NetworkStatus
import app.datetime.DateFormatter
import app.logging.ItemDetails
import app.logging.SelectionManager
import app.sync.state.SyncItemDismissEvent
import app.sync.state.SyncItemEvent
import app.text.empty
import app.timeframe.TimeFrameViewHolder
import app.ui.itemviews.ItemViewHolder
import com.welsafen.analytics.events.legacy.LegacyEventsLogger
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.commons.sort.SortOrder
import com.welsafen.fastscroller.PopupTextProvider
import com.welsafen.fastscroller.getCharFirstLetter
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.common.model.SessionUserProvider
import com.welsafen.mobile.common.ui.listing.metadataformatter.FolderMetadataFormatter
import com.welsafen.mobile.common.ui.listing.metadataformatter.MetadataFormatter
import com.welsafen.mobile.common.ui.listing.refactor.FileRowViewProvider
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.sync.ComfortGridSyncAdapter
import com.welsafen.mobile.sync.ComfortListSyncAdapter
import com.welsafen.mobile.sync.CompactGridSyncAdapter
import com.welsafen.mobile.sync.CompactListSyncAdapter
import com.welsafen.mobile.sync.SyncItemAdapter
import com.welsafen.mobile.sync.SyncStateViewHolder
import com.welsafen.mobile.utils.CrashUtils
import com.welsafen.upload.legacy.LegacyUploadCancelEvent
import org.greenrobot.eventbus.EventBus

/**
 * Constructor arguments are split three ways: the controller gets the path, sorter and view type;
 * FileRowViewProvider gets the display flags, formatter and selection coordinator; and the
 * overflow handler gets the fragment manager, title and snackbar container. The context must be an
 * AppCompatActivity because its application object supplies the Picasso instance.
 */
public open class FileListingAdapter public constructor(
  public var context: AppCompatActivity,
  path: String?,
  snackbarContainer: View,
  showThumbnails: Boolean,
  showSyncAction: Boolean = false,
  selectionCoordinator: SelectionManager = SelectionManager(),
  val directoryViewType: ViewType = ViewType.DEFAULT,
  showFileSizes: Boolean = true,
  sorter: FileSorter = FileRowSorter(),
  metadataFormatter: MetadataFormatter = FolderMetadataFormatter(context),
  manager: FragmentManager? = null,
  private val showFilesAsDisabled: Boolean = false,
  showNewBadges: Boolean = false,
  title: String? = null,
  showCheckbox: Boolean = false,
) : RecyclerView.Adapter<ItemViewHolder>(), FileBrowserAdapter<FileRow, JaldaNex>, PopupTextProvider {
  /**
   * The same value is handed to both the controller and FileRowViewProvider, so both of them see
   * one consistent listing mode.
   */
  enum class ViewType {
    UNIVERSAL_PREVIEW,
    SEARCH,
    DEFAULT,
  }

  override var isConnected = true
  override var columnsNumber = 1

  /**
   * When the controller has no sync list, the getter returns a fresh empty list, so anything added
   * to that list never reaches the controller.
   */
  override var syncItems: ArrayList<JaldaNex>
    get() = presenter.syncItems ?: ArrayList()
    set(syncItems) {
      presenter.syncItems = syncItems
    }

  override var itemClickDelegate: ItemClickListener? = null

  override var onNewDataListener: NewDataListener? = null

  private var showLoadMoreProgressbar: Boolean = false

  /**
   * This is the same list object that getData returns, only typed as ItemDetails. Because of
   * erasure the cast checks nothing until an element is actually read.
   */
  @Suppress("UNCHECKED_CAST")
  val dataAsSelectionItems: ArrayList<ItemDetails>
    get() = presenter.data as ArrayList<ItemDetails>

  val userSettingsProvider = SessionUserProvider(context)

  /**
   * All four sync adapters share this callback. It posts three events on the default EventBus in a
   * fixed order: the item event, the dismiss event, and an upload cancel keyed by the item's
   * cloudFullPath. The View argument is ignored.
   */
  private var removeRequestedCallback: ((JaldaNex, View) -> Unit) = { syncItem: JaldaNex, _: View ->
    EventBus.getDefault().post(SyncItemEvent(syncItem))
    EventBus.getDefault().post(SyncItemDismissEvent(syncItem))
    EventBus.getDefault().post(LegacyUploadCancelEvent(syncItem.cloudFullPath))
  }
  /**
   * Property initializers run in declaration order, so userSettingsProvider must stay above this
   * line. A null path becomes an empty string.
   */
  val presenter: FileListingController =
    FileListingController(
      userSettingsProvider = userSettingsProvider,
      directoryViewType = directoryViewType,
      sorter = sorter,
      view = this,
      currentPath = path ?: String.empty(),
      gridViewEnabled = true,
    )

  /**
   * The four sync adapters below are chosen by view types 4 to 7, both in onCreateViewHolder and
   * in getSyncProvider.
   */
  private val syncComfortRowViewProvider = ComfortListSyncAdapter(context, removeRequestedCallback)
  private val syncCompactRowViewProvider = CompactListSyncAdapter(context, removeRequestedCallback)
  private val syncComfortGridViewProvider = ComfortGridSyncAdapter(context, removeRequestedCallback)
  private val syncCompactGridViewProvider = CompactGridSyncAdapter(context, removeRequestedCallback)
  private val config = FileRowViewProvider.FileRowConfig(
    prefFilesAsDisabled = showFilesAsDisabled,
    prefShowThumbnails = showThumbnails,
    prefShowFileSizes = showFileSizes,
  )

  /**
   * This adapter is passed in as selectionManager, in addition to the separate
   * selectionCoordinator.
   */
  private val fileRowViewProvider = FileRowViewProvider(
    userSettingsProvider = userSettingsProvider,
    metadataFormatter = metadataFormatter,
    config = config,
    selectionCoordinator = selectionCoordinator,
    picasso = WelsafenAppObj.getWelsafenAppObj(context.application).picasso(),
    selectionManager = this,
    showCheckbox = showCheckbox,
    fileRowViewType = directoryViewType,
  )

  /**
   * A single listener is shared by every file-row holder created in onCreateViewHolder.
   */
  private val onOverflowClickedListener = OverflowHandlerFactory.create(
    manager,
    selectionCoordinator,
    false,
    showSyncAction,
    context,
    LegacyEventsLogger(context),
    title,
    snackbarContainer,
  )

  /**
   * Used for the placeholder and separator layouts. The load-more footer inflates from the
   * parent's context instead.
   */
  val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

  override fun addNewFile(name: String, isNew: Boolean) {
    presenter.addNewFile(name, isNew)
  }

  /**
   * Nothing is notified here, so rows already on screen keep their badge until they are rebound.
   */
  override fun clearNewFileList() {
    presenter.newBadgesList.clear()
  }

  override fun dataSetChanged() {
    notifyDataSetChanged()
  }

  override fun getCurrentPath(): String {
    return presenter.currentPath
  }

  override fun getData(): ArrayList<FileRow> {
    return presenter.data
  }

  /**
   * The footer flag goes into the count, which is why showFooterProgressbar has to refresh the
   * whole list when the flag changes.
   */
  override fun getItemCount(): Int {
    return presenter.getItemCount(showLoadMoreProgressbar)
  }

  /**
   * IDs follow position, so a file gets a different ID once it moves.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getItemViewType(position: Int): Int {
    return presenter.getItemViewType(position)
  }

  /**
   * Gives the fast-scroll bubble a label for the current sort. Under a name sort, "report" yields
   * the result of getCharFirstLetter on 'r', and an empty name yields null. Under a date sort, a
   * timestamp of 0 or less yields null, today's date shows R.string.today, and any other date goes
   * through DateFormatter.
   */
  override fun getPopupText(pos: Int): String? {
    return when (userSettingsProvider.provide().sortOrder) {
      SortOrder.NAME_ASC, SortOrder.NAME_DESC ->
        presenter.data[pos].name.firstOrNull()?.getCharFirstLetter()
      SortOrder.DATE_ASC, SortOrder.DATE_DESC -> {
        val timestamp = presenter.data[pos].serverTimestamp
        if (timestamp > 0) {
          return if (android.text.format.DateUtils.isToday(timestamp))
            context.getString(R.string.today)
          else
            DateFormatter.format(timestamp)
        }
        return null
      }
      SortOrder.SORT_NONE -> null
    }
  }

  override fun isEmpty(): Boolean {
    return presenter.isDataEmpty()
  }

  override fun itemChanged(position: Int) {
    notifyItemChanged(position)
  }

  /**
   * The diff compares the controller's current list with newFiles, so the old list has to be read
   * before it is replaced. The data is swapped before dispatch so that the resulting notify calls
   * read the new state.
   */
  override fun refreshWithDifUtil(newFiles: ArrayList<FileRow>) {
    val diffResult = DiffUtil.calculateDiff(
      FileRowDiffCallback(
        fileRowDiffCallbackHelper = this@FileListingAdapter,
        oldFileRowList = presenter.data,
        newFileRowList = newFiles,
      ),
    )

    presenter.data = newFiles
    diffResult.dispatchUpdatesTo(this)
  }

  /**
   * Sorting can move any row, so the whole list is refreshed instead of being diffed.
   */
  override fun sortData() {
    presenter.sortData()
    notifyDataSetChanged()
  }

  override fun getItem(position: Int): FileRow {
    return presenter.getItem(position)
  }

  override fun getParentFolder(): FileRow? {
    return presenter.parentFolder
  }

  override fun getSyncItemForPos(position: Int): JaldaNex? {
    return presenter.getSyncItemForPos(position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    // 0-3: file rows, 4-7: sync items, 8: load more footer, 9-10: loading placeholders, 11: time separator
    when (viewType) {
      0 -> {
        return fileRowViewProvider.newHolder(
          onOverflowClickedListener,
          parent,
          FileRowViewProvider.FileRowProviderType.DIR_ROW_COMPACT,
        )
      }
      1 -> {
        return fileRowViewProvider.newHolder(
          onOverflowClickedListener,
          parent,
          FileRowViewProvider.FileRowProviderType.DIR_ROW_COMFORT,
        )
      }
      2 -> {
        return fileRowViewProvider.newHolder(
          onOverflowClickedListener,
          parent,
          FileRowViewProvider.FileRowProviderType.GALLERY_ROW_COMPACT,
        )
      }
      3 -> {
        return fileRowViewProvider.newHolder(
          onOverflowClickedListener,
          parent,
          FileRowViewProvider.FileRowProviderType.GALLERY_ROW_COMFORT,
        )
      }
      4 -> {
        return syncComfortRowViewProvider.newHolder(parent)
      }
      5 -> {
        return syncComfortGridViewProvider.newHolder(parent)
      }
      6 -> {
        return syncCompactRowViewProvider.newHolder(parent)
      }
      7 -> {
        return syncCompactGridViewProvider.newHolder(parent)
      }
      8 -> {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.load_more, parent, false)
        return LoadMoreViewHolder(v)
      }
      9 -> {
        val v = inflater.inflate(R.layout.dir_row_loading, parent, false)
        return ItemViewHolder(v)
      }
      10 -> {
        val v = inflater.inflate(R.layout.gallery_row_loading, parent, false)
        return ItemViewHolder(v)
      }
      11 -> {
        val v = inflater.inflate(R.layout.view_time_separator, parent, false)
        return TimeFrameViewHolder(v)
      }
    }
    // Any other view type goes to CrashUtils.logOrCrash, which is also given an ItemViewHolder to
    // return.
    return CrashUtils.logOrCrash("Unsupported viewType", ItemViewHolder(parent))
  }

  /**
   * The listener is told only after the controller holds the new list. No notify happens here.
   */
  override fun setData(filesList: ArrayList<FileRow>?, parent: FileRow?, path: String, isRefresh: Boolean) {
    presenter.setData(
      list = filesList,
      parentFolder = parent,
      path = path,
    )
    onNewDataListener?.onNewData()
  }

  override fun updateRow(fileRow: FileRow, parentFolderPath: String) {
    presenter.updateRow(fileRow, parentFolderPath)
  }

  /**
   * Only list-style sync rows (types 4 and 6) take the partial path. Grid sync rows with payloads,
   * and any row without payloads, fall through to super.
   */
  override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
    // nothing is bound while the loading shimmer is shown
    if (presenter.showLoadingShimmer) {
      return
    }

    if (payloads.isNotEmpty() && (holder.itemViewType == 4 || holder.itemViewType == 6)) {
      // Only the last payload counts. With payloads {DIFF_PROGRESS=40} then {DIFF_PROGRESS=55},
      // only 55 is applied, and keys other than DIFF_PROGRESS are skipped.
      val diffBundle = payloads[payloads.size - 1] as Bundle
      for (key in diffBundle.keySet()) {
        when (key) {
          "DIFF_PROGRESS" -> {
            val progress = diffBundle.getInt("DIFF_PROGRESS")
            val syncStateViewHolder = holder as SyncStateViewHolder
            // If the sync item is gone, this return leaves the whole bind and the holder stays as
            // it was.
            val syncItem = presenter.getSyncItemForPos(position) ?: return
            // The processing state is shown only for INPROGRESS items. The offline flag comes from
            // a live network check on each bind.
            val showProcessing = syncItem.fileSyncStatus == FileSyncStatus.INPROGRESS
            syncStateViewHolder.updateProgress(progress)
            getSyncProvider(syncStateViewHolder.itemViewType)
              .populateProcessingHolder(
                showProcessing,
                !NetworkStatus.isAvailable(context),
                progress,
                syncStateViewHolder,
                syncItem,
                true,
              )
          }
        }
      }
    } else {
      // RecyclerView's base version calls the two-argument onBindViewHolder, which performs a full
      // bind.
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  /**
   * Types 8 to 11 bind nothing here. The load-more holder sets itself up in its init block.
   */
  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    when (holder.itemViewType) {
      0,
      1,
      2,
      3,
      -> {
        val dirRowType =
          presenter.getProviderTypeForFileCell(holder.itemViewType)
        // The position indexes the controller's file list directly.
        val row = presenter.data[position]
        fileRowViewProvider.bindHolder(
          holder,
          position,
          dirRowType,
          presenter.isRowNew(row),
          presenter.currentPath,
          row,
          itemClickDelegate,
        )
      }
      4,
      6,
      5,
      7,
      -> {
        // A missing sync item leaves the holder showing whatever was last bound to it.
        val syncItem = presenter.getSyncItemForPos(position) ?: return
        val showProcessing = syncItem.fileSyncStatus == FileSyncStatus.INPROGRESS
        getSyncProvider(holder.itemViewType).bind(
          holder as SyncStateViewHolder,
          syncItem,
          showProcessing,
          syncItem.currentProgress,
          showFilesAsDisabled,
          !NetworkStatus.isAvailable(context),
        )
      }
    }
  }

  /**
   * This mirrors the sync branch of onCreateViewHolder. Any type outside 4 to 7 throws.
   */
  private fun getSyncProvider(viewType: Int): SyncItemAdapter {
    return when (viewType) {
      4 -> syncComfortRowViewProvider
      5 -> syncComfortGridViewProvider
      6 -> syncCompactRowViewProvider
      7 -> syncCompactGridViewProvider
      else -> throw IllegalStateException("ViewType not supported")
    }
  }

  fun isLoadMoreProgressbarShowed(position: Int): Boolean {
    return presenter.isLoadMoreProgressbarShowed(position)
  }

  /**
   * The adapter refreshes only when the flag actually changes, because every change alters
   * getItemCount.
   */
  fun showFooterProgressbar(shouldShow: Boolean) {
    if (shouldShow != this.showLoadMoreProgressbar) {
      this.showLoadMoreProgressbar = shouldShow
      notifyDataSetChanged()
    }
  }

  /**
   * Nothing is notified here. The flag only affects binds that happen after it is set.
   */
  fun setShowLoadingShimmer(shouldShow: Boolean) {
    presenter.showLoadingShimmer = shouldShow
  }

  /**
   * The init block forces the progress bar visible, whatever the layout's default is.
   */
  inner class LoadMoreViewHolder(view: View) : ItemViewHolder(view) {
    init {
      view.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }
  }
}
