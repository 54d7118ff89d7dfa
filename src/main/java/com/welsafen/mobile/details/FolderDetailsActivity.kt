/*
 * Shows the details of a folder passed in through intent extras, hosting a DetailsFragment and
 * linking it to an actions panel driven by the selection. The companion's start method wraps the
 * rows with Parceler into the launch intent. onCreate adds two headless helper fragments by tag
 * before anything looks them up. The lazily built Dagger components and the view model provider
 * share one SelectionCoordinator, and each change in checked items can open the actions sheet.
 * Between onStart and onStop the activity is registered on the default EventBus and shows
 * open-file messages in the details fragment's snackbar container.
 */
package com.welsafen.mobile.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.FragmentDirectoryMarkForOfflineHelper
import com.welsafen.mobile.R
import com.welsafen.mobile.a4.b.ActivityComponent
import com.welsafen.mobile.a4.b.ComponentProvider
import com.welsafen.mobile.a4.b.DaggerActivityComponent
import com.welsafen.mobile.a4.c.ActionDialogControllerModule
import com.welsafen.mobile.a4.c.ActionsModule
import com.welsafen.mobile.a4.c.ActivityModule
import com.welsafen.mobile.a4.c.ContextModule
import com.welsafen.mobile.a4.c.ListingModule
import com.welsafen.mobile.a4.c.SyncItemsModule
import com.welsafen.mobile.actionpanel.selection.SelectionCoordinator
import com.welsafen.mobile.actionpanel.selection.SelectionSource
import com.welsafen.mobile.actionpanel.view.ActionsSheetDialog
import com.welsafen.mobile.actionpanel.view.ActionsStarterFinder
import com.welsafen.mobile.actionpanel.view.ActionsViewModelProvider
import com.welsafen.mobile.actionpanel.view.ActionsViewModule
import com.welsafen.mobile.common.ActivityNavigator
import com.welsafen.mobile.common.ItemsCheckedListener
import com.welsafen.mobile.common.l0.ActivityHelper
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.openfile.OpenFileMessageEvent
import com.welsafen.mobile.openfile.OpenFileTaggedEvent
import com.welsafen.mobile.q3.ActionsViewComponentProvider
import com.welsafen.mobile.q3.DaggerViewComponent
import com.welsafen.mobile.q3.ViewComponent
import com.welsafen.mobile.q3.i.ActionsDelegate
import com.welsafen.mobile.q3.i.ActionsHelper
import com.welsafen.mobile.q3.i.ActionsStarter
import com.welsafen.mobile.q3.i.CommentsHandler
import com.welsafen.mobile.utils.FragmentUtils
import com.welsafen.uicomponents.SnackbarUtils as MessageUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.parceler.Parcels
import java.util.ArrayList

/**
 * Folder details screen.
 */
class FolderDetailsActivity :
    AppCompatActivity(),
    ComponentProvider,
    FolderDetailsHost,
    SelectionCoordinatorProvider,
    ActionsViewComponentProvider {
    /**
     * Built on first access from the view model provider, the shared coordinator and the
     * application-wide component, so reading it also forces viewModelProvider to be built.
     */
    override val actionsViewComponent: ViewComponent by lazy {
        DaggerViewComponent.builder()
            .actionsViewModule(
                ActionsViewModule(viewModelProvider, coordinator, supportFragmentManager),
            )
            .applicationComponent(WelsafenAppObj.getWelsafenAppObj(application).applicationComponent)
            .build()
    }

    /**
     * Holds the selection shared by both components and the view model provider, and every change
     * in checked items calls showActionsSheetDialog.
     */
    private val coordinator: SelectionCoordinator by lazy {
        SelectionCoordinator().apply {
            registerListener(object : ItemsCheckedListener {
                override fun onItemsCheckedChange() {
                    showActionsSheetDialog()
                }
            })
        }
    }

    /**
     * Built lazily, but its module arguments look up the mark-for-offline helper fragment and read
     * the intent's rows, so it must not be accessed before setupFragments has run in onCreate, or
     * the lookup throws.
     */
    override val component: ActivityComponent by lazy {
        DaggerActivityComponent.builder()
            .actionDialogControllerModule(ActionDialogControllerModule(null))
            .actionsModule(
                ActionsModule(
                    markForOfflineHelper = provideMarkForOfflineHelper(),
                    selectionCoordinator = coordinator,
                    commentsHandler = object : CommentsHandler {
                        override fun toComments(
                            currentRow: FileRow, filesToOpenList: ArrayList<FileRow>,
                            fragment: Fragment, context: Context
                        ) {
                        }
                    },
                    actionsHelper = ActionsHelper(),
                    actionsDelegate = ActionsDelegate()
                )
            )
            .activityModule(ActivityModule(this))
            .contextModule(ContextModule(this))
            .listingModule(ListingModule(provideFileRows()))
            .syncItemsModule(SyncItemsModule())
            .build()
    }

    /**
     * Gives the actions panel its inputs: FOLDER_DETAILS as the selection source, and the shared
     * coordinator as the selection provider.
     */
    private val viewModelProvider: ActionsViewModelProvider by lazy {
        ActionsViewModelProvider(
            selectionSource = SelectionSource.FOLDER_DETAILS,
            activityHelper = ActivityHelper(this),
            navigator = ActivityNavigator(this),
            contextProvider = this,
            actionsStarterFinder = object : ActionsStarterFinder {
                // Resolved on each find call rather than captured once, so the starter fragment is
                // fetched from the fragment manager whenever it is needed.
                override fun find(): ActionsStarter = provideActionsStarter()
            },
            selectionProvider = coordinator,
            null,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_folder_details)
        // The layout's toolbar becomes the action bar, so the home and up settings below apply to
        // it.
        setSupportActionBar(findViewById<Toolbar?>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Runs after setContentView so that the helper fragments exist before any lazy component
        // asks for them.
        setupFragments()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the two handlers receive events only while the
        // activity is started.
        EventBus.getDefault().register(this)

        // Called on every start, so the details fragment gets the row from the intent again each
        // time the screen becomes visible.
        initDetailsFragment()
    }

    @Subscribe
    fun onEvent(event: OpenFileTaggedEvent) {
        // Only messages tagged for a pinned shortcut are shown, and any other tag is ignored.
        if ("shortcut-pinned-tag" == event.tag) {
            MessageUtils.showMessage(snackbarContainer(), event.message)
        }
    }

    @Subscribe
    fun onEvent(event: OpenFileMessageEvent) {
        // Untagged open-file messages are always shown.
        MessageUtils.showMessage(snackbarContainer(), event.message)
    }

    override fun onPause() {
        super.onPause()
        // Clears the selection whenever the screen leaves the foreground, so checked items do not
        // carry over when the user returns.
        coordinator.resetCheckedStates()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves like back, and returning true marks the navigation as
        // handled.
        onBackPressed()
        return true
    }

    private fun initDetailsFragment() {
        // The cast assumes that the container with id fragment holds a DetailsFragment, and
        // anything else throws ClassCastException.
        val fragment: DetailsFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as DetailsFragment
        fragment.initDetailsFragment(
            row = provideFileRow(),
            isUniversalPreview = provideFromUniversalPreview()
        )
        fragment.showFolderActionButtons()
    }

    override fun provideSelectionCoordinator(): SelectionCoordinator = coordinator

    /**
     * Returns the parent directory of the first row, for example /docs/work/report gives
     * /docs/work, and a path with no slash is returned whole.
     */
    override fun providePath(): String = provideFileRow().path.substringBeforeLast("/")

    /**
     * Only the first row is used, so the list from the intent must hold at least one row.
     */
    private fun provideFileRow(): FileRow = provideFileRows()[0]

    private fun provideFileRows(): List<FileRow> {
        // Reverses the Parcels.wrap done in createIntent, which writes under the same key.
        return Parcels.unwrap(intent.getParcelableExtra(EXTRA_FILE_ROWS))
    }

    private fun provideFromUniversalPreview(): Boolean {
        return intent.getBooleanExtra(EXTRA_FROM_UNIVERSAL_PREVIEW, false)
    }

    private fun provideMarkForOfflineHelper(): FragmentDirectoryMarkForOfflineHelper {
        val tag = "FragmentDirectoryMarkForOfflineHelper"
        // The tag must match tagTwo in setupFragments, and a missing helper fails with
        // RuntimeException instead of returning null.
        supportFragmentManager.findFragmentByTag(tag)?.let {
            return it as FragmentDirectoryMarkForOfflineHelper
        } ?: throw RuntimeException("Mark for offline helper not found error")
    }

    override fun provideActionsStarter(): ActionsStarter {
        val tag = "FolderDetailsActionsStarter"
        // The tag must match tagOne in setupFragments, and a missing starter fails with
        // RuntimeException.
        supportFragmentManager.findFragmentByTag(tag)?.let {
            return it as FolderDetailsActionsStarter
        } ?: throw RuntimeException("Actions starter not found error")
    }

    private fun setupFragments() {
        val fm = supportFragmentManager.beginTransaction()
        val tagOne: String = "FolderDetailsActionsStarter"
        // After a configuration change the fragment manager restores tagged fragments, so each
        // helper is added only when absent, which keeps one instance per tag.
        if (!FragmentUtils.containsFragmentByTag(this, tagOne)) {
            FolderDetailsActionsStarter().let { fm.add(it, tagOne) }
        }
        val tagTwo: String = "FragmentDirectoryMarkForOfflineHelper"
        if (!FragmentUtils.containsFragmentByTag(this, tagTwo)) {
            FragmentDirectoryMarkForOfflineHelper().let { fm.add(it, tagTwo) }
        }
        // commitNow applies the additions synchronously, so findFragmentByTag can see them as soon
        // as onCreate returns.
        fm.commitNow()
    }

    private fun showActionsSheetDialog() {
        // Opens the sheet only when something is checked and no fragment tagged TAG_ACTIONS is
        // present, so unchecking every item never opens it.
        if (coordinator.isAnyItemSelected && !FragmentUtils.containsFragmentByTag(
                this,
                TAG_ACTIONS
            )
        ) {
            ActionsSheetDialog.showNew(supportFragmentManager)
        }
    }

    private fun snackbarContainer(): View {
        // Snackbars are anchored to a view supplied by the details fragment, not to the activity's
        // root view.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment) as DetailsFragment
        return fragment.provideSnackbarContainer()
    }

    companion object Util {
        private const val EXTRA_FILE_ROWS = "com.welsafen.mobile.details.FILE_ROWS"
        private const val EXTRA_FROM_UNIVERSAL_PREVIEW =
            "com.welsafen.mobile.details.FROM_UNIVERSAL_PREVIEW"
        private const val REQUEST_CODE = 1
        private const val TAG_ACTIONS = "ACTIONS"
        private fun createIntent(
            context: Context, fromUniversalPreview: Boolean, rows: List<FileRow>
        ): Intent {
            // The row list is wrapped with Parceler so it can travel as a single parcelable extra.
            return Intent(context, FolderDetailsActivity::class.java)
                .putExtra(EXTRA_FROM_UNIVERSAL_PREVIEW, fromUniversalPreview)
                .putExtra(EXTRA_FILE_ROWS, Parcels.wrap(rows))
        }

        fun start(activity: FragmentActivity,
                  fromUniversalPreview: Boolean,
                  rows: List<FileRow>) {
            val intent: Intent = createIntent(activity, fromUniversalPreview, rows)
            // Launched for a result, so the calling activity's onActivityResult receives
            // REQUEST_CODE, which is 1, when this screen finishes.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
