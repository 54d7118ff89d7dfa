/*
 * Shows the details of one file or folder, the row at index 0 of the list passed in the launching
 * intent, inside a DetailsFragment, and routes that item's menu actions through Dagger and Koin
 * wiring. The `start` method packs the rows and two flags into an intent. `onCreate` sets up the
 * toolbar, loads the preview Koin module and synchronously adds two headless helper fragments.
 * `onStart` loads the details module, subscribes to EventBus and initialises the fragment. The
 * helper fragments must exist before the lazy components that look them up are first used. Sync,
 * remove and refresh events overwrite `fileRows[0]` with a fresh database row.
 */
package com.welsafen.mobile.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.databinding.FileInformationBinding
import app.di2.ActionsComponent
import app.di2.DaggerActivityComponent
import app.di2.ComponentProvider
import app.logging.SelectionManager
import app.details.DetailsItem
import app.ui.bridge.ItemMenuActions
import app.ui.bridge.UploadNetworkListener
import app.sync.state.FileSyncEvent
import app.holder.MessageHolder
import com.welsafen.analytics.UiElement
import com.welsafen.commons.containsFragmentByTag
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.details.ui.DetailsFragment
import com.welsafen.details.ui.PathProvider
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelper
import com.welsafen.mobile.R
import com.welsafen.mobile.actionpanel.ActionsViewComponent
import com.welsafen.mobile.actionpanel.ActionsViewComponentOwner
import com.welsafen.mobile.actionpanel.DaggerActionsViewComponent
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter
import com.welsafen.mobile.actionpanel.selection.ActionButtonStrategy
import com.welsafen.mobile.actionpanel.view.ActionsSheetDialog
import com.welsafen.mobile.actionpanel.view.ActionsModule
import com.welsafen.mobile.actionpanel.view.DefaultActionsViewModelProvider
import com.welsafen.mobile.actionpanel.fileactions.NoOpFolderNavigator
import com.welsafen.mobile.actionpanel.fileactions.NoOpActivityResultHandler
import com.welsafen.mobile.actions.handler.ActionsHandler
import com.welsafen.mobile.actions.remove.RemoveRequest
import com.welsafen.mobile.comments.newhope.CommentsUIRequest
import com.welsafen.mobile.common.NetworkStatusChecker
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.dependencies.module.FileActionsModule
import com.welsafen.mobile.dependencies.module.ActivityModule
import com.welsafen.mobile.dependencies.module.CoreModule
import com.welsafen.mobile.dependencies.module.FileRowsModule
import com.welsafen.mobile.dependencies.module.SyncItemsModule
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.openfile.ToastEvent
import com.welsafen.mobile.preview.FilePreview
import com.welsafen.mobile.preview.PreviewActionsStarter
import com.welsafen.mobile.preview.PreviewModuleProvider
import com.welsafen.mobile.preview.RefreshRequestHandling
import com.welsafen.mobile.sync.SyncListListener
import com.welsafen.mobile.sync.SyncListUpdateListener
import com.welsafen.uicomponents.SnackbarUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.getKoinScope
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.parceler.Parcels
import timber.log.Timber
import kotlin.collections.ArrayList
import kotlin.lazy

class FileInformationActivity : AppCompatActivity(),
    ActionsProvider,
    PathProvider,
    ComponentProvider,
    ActionsViewComponentOwner,
    FilePreview {
    /**
     * Set when comments are opened; the next `onStart` reads it to request a server refresh of the
     * item once, then clears it.
     */
    private var refreshViewAfterBackFromComments = false

    private val binding by lazy { FileInformationBinding.inflate(layoutInflater) }

    /**
     * Every selection change reported to this listener may open the actions sheet, but only while
     * something is selected.
     */
    val coordinator: SelectionManager by lazy {
        SelectionManager().apply {
            registerListener { showActionsSheetDialog() }
        }
    }
    /**
     * Koin module holding the item menu callbacks; it is loaded in `onCreate` and unloaded in
     * `onDestroy`, so it lives for the whole activity.
     */
    private val previewModule: Module by lazy {
        PreviewModuleProvider(buildDetailsActionsController()).provide()
    }
    private val actionsHandler: ActionsHandler by lazy { DetailsActionsHandler(this) }
    /**
     * Unwrapped once from the intent, and the same instance is handed to FileRowsModule and
     * FileDetailsModule. It is only ever changed in place (index 0 replaced, or cleared and
     * refilled) and never reassigned.
     */
    val fileRows: MutableList<FileRow> by lazy { provideFileRows() }
    /**
     * Building this graph calls `provideMarkForOfflineHelper`, so it throws unless
     * `setupFragments` has already run. The comments callback ignores its four arguments and just
     * toggles the comments view.
     */
    private val activityComponent: ActionsComponent by lazy {
        DaggerActivityComponent.builder()
            .actionsModule(
                FileActionsModule(
                    provideMarkForOfflineHelper(),
                    coordinator,
                    { _, _, _, _ -> toggleCommentsView() },
                    NoOpFolderNavigator(),
                    NoOpActivityResultHandler()
                )
            )
            .activityModule(ActivityModule(this))
            .contextModule(CoreModule(this))
            .listingModule(FileRowsModule(fileRows))
            .syncItemsModule(SyncItemsModule())
            .build()
    }

    /**
     * First built in `onStart`, which needs both the layout's DetailsFragment and the
     * actions-starter fragment; `setupFragments`' `commitNow` in `onCreate` makes the latter
     * available in time.
     */
    private val detailsModuleProvider: FileDetailsModule by lazy {
        FileDetailsModule(
            getDetailsFragment(),
            actionsHandler,
            provideActionsStarter(),
            provider,
            fileRows
        )
    }

    /**
     * Taken from the activity's Koin scope; it is registered in `onResume` and unregistered in
     * `onPause`, so it listens only while the activity is in the foreground.
     */
    val uploadingItemsProviderController: UploadNetworkListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoinScope().get<UploadNetworkListener>()
    }

    /**
     * The button strategy is read from the intent flag once, on first access. The dispatcher is a
     * lambda, so the actions-starter fragment is looked up only when it is called.
     */
    private val viewModelProvider by lazy {
        DefaultActionsViewModelProvider(
            strategy = getFileInformationActionButtonStrategy(),
            userProvider = LegacyUserProvider(this),
            networkStatusChecker = NetworkStatusChecker(this),
            application = this,
            apiServiceDispatcher = { provideActionsStarter() },
            selection = coordinator,
            selectionTag = null
        )
    }

    private val viewComponent by lazy {
        DaggerActionsViewComponent.builder()
            .actionsViewModule(
                ActionsModule(
                    viewModelProvider,
                    coordinator,
                    supportFragmentManager
                )
            )
            .applicationComponent(WelsafenAppObj.getWelsafenAppObj(application).applicationComponent)
            .build()
    }

    /**
     * Sync lists reported by the repository go to `onSyncListAvailableHandler`, which forwards
     * their parent paths to the upload listener; that lazy field being declared below is fine
     * because it is first read only when this one is built.
     */
    private val provider: SyncListUpdateListener by lazy {
        SyncListUpdateListener(
            onSyncListAvailableHandler,
            WelsafenAppObj.get(this).fileSyncComponent.jaldaNexRepository(),
            networkChangeListener = WelsafenAppObj.get(this).fileSyncComponent.networkChangeListener()
        )
    }

    private val onSyncListAvailableHandler: SyncListAvailableHandler by lazy { SyncListAvailableHandler(this) }

    /**
     * Each callback calls `provideFileRow()` when it fires, not when the factory runs, so it
     * always acts on whichever row currently sits at index 0.
     */
    private fun buildDetailsActionsController(): ItemMenuActions =
        ItemMenuActions.Factory.create(
            onShare = { actionsHandler.onShareClicked(provideFileRow()) },
            onOpenWith = { _, useBuiltIn, tag ->
                actionsHandler.run {
                    // `useBuiltIn` and `tag` arrive nullable; the `!!` assertions make a null
                    // value throw a NullPointerException here.
                    onOpenWithClicked(provideFileRow(), useBuiltIn!!, tag!!)
                }
            },
            onRemoveFromOffline = { actionsHandler.onRemoveFromOfflineClicked(provideFileRow(), findActionsStarter()) },
            onMarkForOffline = { actionsHandler.onMarkForOfflineClicked(provideFileRow(), findActionsStarter()) },
            onMore = { actionsHandler.onMoreClicked(provideFileRow()) },
            onPinToHomeScreen = {
                actionsHandler.run {
                    onPinToHomeScreenClicked(provideFileRow(), findActionsStarter())
                }
            },
            onMoveCopy = { actionsHandler.onMoveCopyClicked(provideFileRow(), findActionsStarter()) }
        )

    /**
     * Casts without a null fallback, so it depends on `setupFragments` having added a fragment
     * under this tag.
     */
    private fun findActionsStarter(): PreviewActionsStarter {
        return supportFragmentManager.findFragmentByTag("FileInformationActionsStarter") as PreviewActionsStarter
    }

    /**
     * The fragment comes from the layout's `binding.fragment` container, so any call made before
     * `setContentView` throws this IllegalStateException.
     */
    private fun getDetailsFragment(): DetailsFragment =
        supportFragmentManager.findFragmentById(binding.fragment.id) as DetailsFragment?
            ?: throw IllegalStateException("Details fragment has to be created")

    /**
     * Only the folder flag picks FOLDER_DETAILS; every other launch, including plain files, gets
     * the IMAGE_PREVIEW button set.
     */
    fun getFileInformationActionButtonStrategy() = when {
        provideIsFolderDetails() -> ActionButtonStrategy.ActionMode.FOLDER_DETAILS
        else -> ActionButtonStrategy.ActionMode.IMAGE_PREVIEW
    }

    private fun provideDetailsItem(): DetailsItem = fileRows[0].toDetailsItem()

    private fun provideFileRow(): FileRow = fileRows[0]

    private fun provideFileRows(): ArrayList<FileRow> {
        // Reverses the `Parcels.wrap(rows)` done in `createIntent` under the same extra key.
        return Parcels.unwrap(intent.getParcelableExtra<Parcelable>(EXTRA_FILE_ROWS))
    }

    private fun provideFromUniversalPreview(): Boolean = intent.getBooleanExtra(EXTRA_FROM_UNIVERSAL_PREVIEW, false)

    private fun provideIsFolderDetails(): Boolean = intent.getBooleanExtra(EXTRA_IS_FOLDER_DETAILS, false)

    fun provideMarkForOfflineHelper(): FragmentDirectoryMarkForOfflineHelper =
        supportFragmentManager.findFragmentByTag("FragmentDirectoryMarkForOfflineHelper") as FragmentDirectoryMarkForOfflineHelper?
            ?: throw RuntimeException("Mark for offline helper not found error")

    /**
     * The row returned for `path` becomes index 0 and is pushed to the fragment. A null lookup
     * leaves both the list and the screen unchanged.
     */
    private fun refreshFileRow(path: String) {
        val row =
            WelsafenAppObj.get(this).directoryDbHelper.getRowAtAbsolutePath(path)
        if (row != null) {
            fileRows[0] = row
            getDetailsFragment().updateItem(provideDetailsItem())
        }
    }

    private fun refreshItem() {
        // A refresh needs a non-empty list and a server-side cloudId. A row with no cloudId is
        // skipped silently, with no request made.
        if (fileRows.size > 0 && provideFileRow().cloudId != null) {
            RefreshRequestHandling.handle(this, provideFileRow().cloudId)
            Timber.tag(TAG).d("Refresh request for cloudId=${provideFileRow().cloudId}")
        }
    }

    /**
     * After recreation, the fragment manager restores these headless fragments, so the tag checks
     * stop duplicates. `commitNow` runs synchronously, so lookups by tag in `onStart` and in the
     * lazy components find them.
     */
    private fun setupFragments() {
        supportFragmentManager.beginTransaction().apply {
            if (!containsFragmentByTag("FileInformationActionsStarter")) {
                add(FileInformationActionsStarter(), "FileInformationActionsStarter")
            }
            if (!containsFragmentByTag("FragmentDirectoryMarkForOfflineHelper")) {
                add(FragmentDirectoryMarkForOfflineHelper(), "FragmentDirectoryMarkForOfflineHelper")
            }
            commitNow()
        }
    }

    fun showActionsSheetDialog() {
        // The ACTIONS tag check stops a second sheet opening on top of one already shown when the
        // selection changes again.
        if (coordinator.isAnyItemSelected() && !containsFragmentByTag(TAG_ACTIONS)) {
            ActionsSheetDialog.showNew(supportFragmentManager)
        }
    }

    fun snackbarContainer(): View {
        return getDetailsFragment().provideSnackbarContainer()
    }

    /**
     * Does nothing on an empty list; otherwise it opens comments for row 0 and marks the view for
     * refresh after the user returns.
     */
    fun toggleCommentsView() {
        if (fileRows.isNotEmpty()) {
            val commentsUIRequest = CommentsUIRequest.fromFileRow(provideFileRow())
            actionsHandler.showComments(commentsUIRequest)
            refreshViewAfterBackFromComments = true
        }
    }

    override fun getActionsViewComponent(): ActionsViewComponent {
        return viewComponent
    }

    /**
     * `setContentView` must precede anything that resolves the DetailsFragment from the layout,
     * and `setupFragments` must finish before `onStart` builds the details module.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.title =
            if (provideIsFolderDetails()) getString(R.string.folder_details_name) 
            else getString(R.string.file_details)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        loadKoinModules(previewModule)
        setupFragments()
    }

    /**
     * Only toasts tagged `shortcut-pinned-tag` are shown, as a snackbar in the details fragment's
     * container; all other ToastEvents are ignored.
     */
    @Subscribe
    fun onEvent(event: ToastEvent) {
        if ("shortcut-pinned-tag" == event.tag) {
            SnackbarUtils.showMessage(snackbarContainer(), event.message)
        }
    }

    /**
     * Clears checked states on leaving the foreground and stops upload listening; `onResume`
     * re-registers the listener.
     */
    override fun onPause() {
        super.onPause()
        coordinator.resetCheckedStates()
        uploadingItemsProviderController.unregisterUploadingListener()
    }

    override fun onResume() {
        super.onResume()
        uploadingItemsProviderController.registerUploadingListener()
    }

    /**
     * The details module is loaded before `initDetailsFragment`, and EventBus registration happens
     * on every start and is undone in `onStop`, so events are handled only while visible.
     */
    override fun onStart() {
        super.onStart()
        loadKoinModules(detailsModuleProvider.module)
        EventBus.getDefault().register(this)

        if (refreshViewAfterBackFromComments && fileRows.isNotEmpty()) {
            refreshItem()
            refreshViewAfterBackFromComments = false
        }

        initDetailsFragment()
    }

    /**
     * Mirrors `onStart`: it unsubscribes from events and drops the details module, which the next
     * `onStart` loads again.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        unloadKoinModules(detailsModuleProvider.module)
    }

    /**
     * Paired with the `loadKoinModules(previewModule)` call in `onCreate`.
     */
    override fun onDestroy() {
        super.onDestroy()
        unloadKoinModules(previewModule)
    }

    override fun getComponent(): ActionsComponent = activityComponent

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Replaces row 0 from the database like `refreshFileRow`, but it does not call the fragment's
     * `updateItem`, so only the list changes.
     */
    override fun performRefresh() {
        if (fileRows.size > 0) {
            val row = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(provideFileRow().path)
            if (row != null) fileRows[0] = row
        }
    }

    override fun provideActionsStarter(): ActionsStarter {
        return supportFragmentManager.findFragmentByTag("FileInformationActionsStarter") as FileInformationActionsStarter?
            ?: throw RuntimeException("Actions starter not found error")
    }

    /**
     * Returns the parent directory of row 0, e.g. "/docs/a/report.pdf" gives "/docs/a". A path
     * with no slash is returned whole, because `substringBeforeLast` falls back to the original
     * string.
     */
    override fun providePath(): String {
        val currentPath = provideFileRow().path
        return currentPath.substringBeforeLast("/")
    }

    override fun provideSelectionCoordinator(): SelectionManager = coordinator

    /**
     * Clears and refills the list instead of reassigning it, so holders of the same list see the
     * new rows, then redraws the fragment from the new index 0.
     */
    override fun setup(data: ArrayList<FileRow>, startingPosition: Int) {
        fileRows.clear()
        fileRows.addAll(data)
        initDetailsFragment()
    }

    @Subscribe
    fun onEvent(event: MessageHolder) {
        SnackbarUtils.showMessage(snackbarContainer(), event.message)
    }

    /**
     * A file sync event reloads the row at the synced file's full path.
     */
    @Subscribe
    fun onEvent(fileSyncedEvent: FileSyncEvent) {
        refreshFileRow(fileSyncedEvent.fullPath)
    }

    /**
     * A remove request reloads the row at its path; if the database no longer has it,
     * `refreshFileRow` leaves the current row as is.
     */
    @Subscribe
    fun onEvent(event: RemoveRequest) {
        refreshFileRow(event.path)
    }

    /**
     * Passes row 0 plus both intent flags, so it throws if the list is empty or the fragment is
     * not yet in the layout.
     */
    private fun initDetailsFragment() {
        getDetailsFragment().initDetailsFragment(
            provideDetailsItem(),
            provideFromUniversalPreview(),
            provideIsFolderDetails()
        )
    }

    companion object Factory {
        const val REQUEST_CODE = 1

        private const val TAG = "FileInformationActivity"
        private const val TAG_ACTIONS = "ACTIONS"
        private const val EXTRA_FILE_ROWS = "com.welsafen.mobile.details.FILE_ROWS"
        private const val EXTRA_FROM_UNIVERSAL_PREVIEW = "com.welsafen.mobile.details.FROM_UNIVERSAL_PREVIEW"
        private const val EXTRA_IS_FOLDER_DETAILS = "com.welsafen.mobile.details.IS_FOLDER_DETAILS"

        /**
         * Launches for a result under REQUEST_CODE 1 and forwards both flags unchanged to
         * `createIntent`.
         */
        fun start(
            activity: FragmentActivity,
            fromUniversalPreview: Boolean,
            isFolderDetails: Boolean,
            rows: List<FileRow>
        ) = activity.startActivityForResult(
            createIntent(
                activity,
                isFolderDetails,
                fromUniversalPreview,
                rows
            ),
            REQUEST_CODE
        )

        /**
         * Rows travel as a Parceler wrapper under EXTRA_FILE_ROWS, and the two flags go as plain
         * boolean extras that are read back with a default of false.
         */
        private fun createIntent(
            context: Context,
            isFolderDetails: Boolean,
            fromUniversalPreview: Boolean,
            rows: List<FileRow>
        ): Intent =
            Intent(context, FileInformationActivity::class.java)
                .putExtra(EXTRA_FROM_UNIVERSAL_PREVIEW, fromUniversalPreview)
                .putExtra(EXTRA_FILE_ROWS, Parcels.wrap(rows))
                .putExtra(EXTRA_IS_FOLDER_DETAILS, isFolderDetails)
    }


    /**
     * Turns each JaldaNex in the syncing list into its `cloudParentPath`, preserving order, and
     * sends that list to the host's upload listener as a network change.
     */
    class SyncListAvailableHandler(
        private val host: FileInformationActivity
    ) : SyncListListener {

        override fun onSyncListAvailable(syncingList: ArrayList<JaldaNex>) {
            host.uploadingItemsProviderController.sendNetworkChange(syncingList.map { it.cloudParentPath })
        }
    }

    /**
     * Every member is a lambda, so `host` values such as the snackbar container are fetched at
     * call time, after the fragments exist, rather than when the handler is built.
     */
    class DetailsActionsHandler(private val host: FileInformationActivity) :
        ActionsHandler {
        override val activity: () -> FragmentActivity = { host }
        override val snackbarContainer: () -> View = { host.snackbarContainer() }
        override val selectionCoordinator: () -> SelectionManager = { host.provideSelectionCoordinator() }
        override val selectionTag: () -> String = { UiElement.DETAILS_SELECTION.value }
    }

}
