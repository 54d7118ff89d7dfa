/*
 * Shows the details screen for one FileRow: a header row with an icon, title, subtitle and status
 * indicators, a large thumbnail, property sections and a bottom bar of file actions. The host
 * calls initDetailsFragment, which stores the row in DetailsViewModel and has DetailsPresenter
 * build the sections; the presenter then drives the screen back through the DetailsView methods
 * such as addSection, setRowIcon and setFileBigThumbnail. The view model is the shared state:
 * fileRow, fromUniversalPreview and isSyncing are read by the presenter, the sync listener and the
 * bottom-bar click handlers. Order matters: onCreate injects dependencies, onCreateView inflates
 * the layout and registers for EventBus, and onViewCreated wires the buttons. Every later entry
 * point calls requireView, so it must run while the view exists, and the host activity must
 * implement DetailsFragmentHolder.
 */
package com.welsafen.mobile.details

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.gone
import com.welsafen.mobile.show
import com.welsafen.mobile.toVisibility
import com.welsafen.mobile.actionpanel.selection.SelectionCoordinator
import com.welsafen.mobile.c5.OnSyncListAvailableListener
import com.welsafen.mobile.c5.UploadingItemsProvider
import com.welsafen.mobile.c5.i0.SyncItem
import com.welsafen.mobile.common.k0.SyncStatusEvent
import com.welsafen.mobile.common.l0.UserInfoFactory
import com.welsafen.mobile.common.l0.UserSettingsProvider
import com.welsafen.mobile.common.ui.listing.m0.ListingSettings
import com.welsafen.mobile.details.q.DetailsActions
import com.welsafen.mobile.details.r.DetailsProperty
import com.welsafen.mobile.details.r.DetailsSection
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.n4.d.FileSectionsSource
import com.welsafen.mobile.o4.DetailsFormatter
import com.welsafen.mobile.o4.DetailsResources
import com.welsafen.mobile.preview.ButtonsValidator
import com.welsafen.mobile.t3.SelectionTag
import com.welsafen.mobile.t3.o.AnalyticsEvents
import com.welsafen.mobile.u3.p.PreviewUtils
import com.welsafen.uicomponents.SnackbarUtils as MessageUtils
import com.welsafen.mobile.utils.i.ResourceProvider
import com.welsafen.mobile.utils.SystemUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import c.b.g.d.f.ElevationHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

/**
 * Implements DetailsView so the presenter can fill the header, thumbnail and sections without
 * touching views itself.
 */
class DetailsFragment : Fragment(), DetailsView {

    /**
     * Each view lookup runs on every access against the current view, so it must not be touched
     * before onCreateView returns.
     */
    private val icon: ImageView get() = requireView().findViewById(R.id.icon)
    private val title: TextView get() = requireView().findViewById(R.id.title)
    private val subtitle: TextView get() = requireView().findViewById(R.id.subtitle)
    private val comments: ImageView get() = requireView().findViewById(R.id.comments)
    private val version: ImageView get() = requireView().findViewById(R.id.version)
    private val markOffline: ImageView get() = requireView().findViewById(R.id.mark_offline)
    private val collaboration: ImageView get() = requireView().findViewById(R.id.collaboration)
    private val lock: ImageView get() = requireView().findViewById(R.id.lock)
    /**
     * Shown only while at least one of the five status icons above is visible; see
     * setRowStatusIcons.
     */
    private val indicatorsHolder: View get() = requireView().findViewById(R.id.indicators_holder)

    /**
     * The three injected fields are filled in onCreate, so nothing that reads them, including the
     * lazy presenter and sections provider, may run earlier.
     */
    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var userInfoFactory: UserInfoFactory

    @Inject
    lateinit var userSettingsProvider: UserSettingsProvider

    /**
     * Resolved from the application object on first use, which must happen while attached. It is
     * only read when building uploadingItemsProvider.
     */
    private val jaldaNexRepository by lazy {
        WelsafenAppObj.get(context).fileSyncComponent.jaldaNexRepository()
    }

    private val networkChangeListener by lazy {
        WelsafenAppObj.get(context).fileSyncComponent.networkChangeListener()
    }

    /**
     * The provider kind is chosen from viewModel.fileRow.isFile. Being lazy, it is evaluated once,
     * when the presenter is first built, so it reflects the row set at that moment.
     */
    private val detailsSectionsProvider: DetailsSectionsProvider by lazy {
        SectionsProviderFactory.buildProvider(
            viewModel.fileRow.isFile,
            FileSectionsSource(userInfoFactory.get(), SystemUtils()),
            DetailsSectionsFactory()
        )
    }

    /**
     * Scoped to this fragment. initDetailsFragment writes fileRow here before anything lazy reads
     * it.
     */
    internal val viewModel by lazy { ViewModelProvider(this).get(DetailsViewModel::class.java) }

    /**
     * Receives this fragment as its view and the same viewModel, so both sides see one fileRow. It
     * is created on first use, normally inside initDetailsFragment.
     */
    private val presenter: DetailsPresenter by lazy {
        val context = requireContext()
        DetailsPresenter(
            this,
            viewModel,
            detailsSectionsProvider,
            DetailsFormatter(),
            DetailsResources(context),
            ResourceProvider(context),
            ListingSettings(userSettingsProvider, userInfoFactory)
        )
    }

    /**
     * Only previewable rows update isSyncing: it becomes true when any item in the sync list has a
     * cloudFullPath equal to the row's path. For example, a list holding "/a/x.pdf" and a row path
     * "/a/x.pdf" gives true. For other rows the flag keeps its previous value. The open-with
     * button reads the flag.
     */
    private val onSyncListAvailableHandler by lazy {
        object : OnSyncListAvailableListener {
            override fun onSyncListAvailable(syncingList: ArrayList<SyncItem>) {
                if (PreviewUtils.isPreviewable(viewModel.fileRow)) {
                    viewModel.isSyncing = syncingList.any { it.cloudFullPath == viewModel.fileRow.path }
                }
            }
        }
    }

    /**
     * Listener registration follows onResume and onPause, so sync updates reach this screen only
     * while it is resumed.
     */
    private val uploadingItemsProvider by lazy {
        UploadingItemsProvider(
            onSyncListAvailableHandler,
            jaldaNexRepository,
            networkChangeListener
        )
    }

    /**
     * Each member is a lambda, so the activity, snackbar container and selection coordinator are
     * looked up at click time rather than captured when the handler is built.
     */
    private val actionsHandler by lazy {
        object : DetailsActions {
            override val activity: () -> FragmentActivity = { requireActivity() }
            override val snackbarContainer: () -> View = { provideSnackbarContainer() }
            override val selectionCoordinator: () -> SelectionCoordinator = { provideSelectionCoordinator() }
            override val selectionTag: () -> String = { SelectionTag.DETAILS_SELECTION.value }
        }
    }

    /**
     * Needs a context, so it is built on the first validation, which happens after attach.
     */
    private val buttonsValidator by lazy {
        ButtonsValidator(requireContext())
    }

    companion object {
        @JvmStatic
        fun newInstance() = DetailsFragment()
    }

    /**
     * Inflated with the sections holder as parent only for layout params (attachToRoot false),
     * then filled and appended. Each pair becomes one metadata row in list order; an empty list
     * leaves just the titled section.
     */
    override fun addCustomDetailsSection(sectionTitle: String, values: List<Pair<String, Any>>) {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.details_section,
            requireView().findViewById(R.id.details_sections_holder),
            false
        )

        view.findViewById<TextView>(R.id.details_section_title).text = sectionTitle
        val valuesView = view.findViewById<LinearLayout>(R.id.details_section_properties_holder)
        for (entry in values) {
            applyMetadataView(entry, valuesView)
        }

        requireView().findViewById<LinearLayout>(R.id.details_sections_holder).addView(view)
    }

    /**
     * Same layout as the custom section, but each DetailsProperty becomes a row through
     * applyPropertyView, which can also attach a tap action.
     */
    override fun addSection(section: DetailsSection) {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.details_section,
            requireView().findViewById(R.id.details_sections_holder),
            false
        )

        view.findViewById<TextView>(R.id.details_section_title).text = section.title
        val holder = view.findViewById<LinearLayout>(R.id.details_section_properties_holder)
        for (property in section.properties) {
            applyPropertyView(property, holder)
        }

        requireView().findViewById<LinearLayout>(R.id.details_sections_holder).addView(view)
    }

    /**
     * The analytics event is logged before the confirmation snackbar appears in the coordinator
     * container.
     */
    override fun directLinkCopied() {
        AnalyticsEvents.copyDirectLink().log()
        MessageUtils.showMessage(provideSnackbarContainer(), R.string.folder_details_paste_link)
    }

    /**
     * The flag hides the whole shimmer container holding the big thumbnail, not just the image.
     */
    override fun hideBigThumbnailView(hidden: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.details_thumbnail_shimmer_container).visibility =
            if (hidden) View.GONE else View.VISIBLE
    }

    @JvmOverloads
    fun initDetailsFragment(fileRow: FileRow, fromUniversalPreview: Boolean = false) {
        viewModel.fileRow = fileRow
        viewModel.fromUniversalPreview = fromUniversalPreview
        removeSections()
        removeOngoingSubscriptions()
        presenter.initFileRowAndSections()
        validateOpenWithButton()
        validateBottomBarButtons()
        hideWhenFromUniversalPreview()
        hideMoveWhenNotAllowed()
    }

    /**
     * Injection must come before the lazy presenter or any Picasso call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WelsafenAppObj.get(activity).applicationComponent.inject(this)
    }

    /**
     * EventBus registration is tied to the view's lifetime and undone in onDestroyView, so onEvent
     * can rely on requireView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        inflater.inflate(R.layout.details_fragment, container, false).also {
            EventBus.getDefault().register(this)
        }

    /**
     * Pending Picasso loads for the header icon and big thumbnail are cancelled so their callbacks
     * do not reach views that are being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
        picasso.cancelRequest(icon)
        picasso.cancelRequest(requireView().findViewById<ShapeableImageView>(R.id.file_thumbnail))
        EventBus.getDefault().unregister(this)
    }

    /**
     * The event payload is unused; any sync status change just re-runs the bottom-bar checks
     * against the current fileRow.
     */
    @Subscribe
    fun onEvent(ignored: SyncStatusEvent) {
        validateBottomBarButtons()
    }

    /**
     * The caller reads the path from the "path_to_go_to" extra with result code 52; the activity
     * then finishes.
     */
    override fun onGoToPathClicked(path: String) {
        requireActivity().also {
            AnalyticsEvents.openCurrentPath().log()
            // Hands the path back to the calling screen and closes this one
            val resultIntent = Intent()
            resultIntent.putExtra("path_to_go_to", path)
            it.setResult(52, resultIntent)
            it.finish()
        }
    }

    override fun onPause() {
        super.onPause()
        uploadingItemsProvider.unregisterListener()
    }

    override fun onResume() {
        super.onResume()
        uploadingItemsProvider.registerListener()
    }

    /**
     * Listeners are attached once per view and read viewModel.fileRow when clicked, so later
     * initDetailsFragment calls need no rewiring.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomBarActions()
    }

    override fun provideContext(): Context = requireContext()

    fun provideSnackbarContainer(): View = requireView().findViewById<CoordinatorLayout>(R.id.snackbar_container)

    /**
     * Swaps the row and re-checks the bottom-bar buttons only; sections and header are left as
     * they are.
     */
    @Suppress("unused")
    fun refreshBottomBarButtons(fileRow: FileRow) {
        viewModel.fileRow = fileRow
        validateBottomBarButtons()
    }

    /**
     * Swaps the row and refreshes only the status indicators through the presenter.
     */
    fun refreshFileRow(fileRow: FileRow) {
        viewModel.fileRow = fileRow
        presenter.setFileRowStatusIcons()
    }

    /**
     * On success the shimmer stops and the container is shown. On error the whole thumbnail
     * container is hidden instead.
     */
    override fun setFileBigThumbnail(imageUrl: String) {
        requireView().findViewById<ShapeableImageView>(R.id.file_thumbnail).scaleType = ImageView.ScaleType.CENTER_CROP
        picasso
            .load(imageUrl)
            .into(requireView().findViewById<ShapeableImageView>(R.id.file_thumbnail), object : Callback.EmptyCallback() {
                override fun onSuccess() {
                    hideLoadingShimmer()
                    hideBigThumbnailView(false)
                }

                override fun onError(e: Exception) {
                    hideBigThumbnailView(true)
                }
            })
    }

    /**
     * The placeholder shows while loading. Icon elevation is applied only after a successful load.
     */
    override fun setFileThumbnail(imageUrl: String, placeholder: Drawable) {
        icon.scaleType = ImageView.ScaleType.CENTER_CROP
        picasso
            .load(imageUrl)
            .placeholder(placeholder)
            .into(icon, object : Callback.EmptyCallback() {
                override fun onSuccess() {
                    ElevationHelper.setupElevation(icon, R.dimen.list_item_icon_elevation)
                }
            })
    }

    override fun setRowIcon(drawable: Drawable) {
        icon.setImageDrawable(drawable)
    }

    /**
     * Each flag sets one icon. The holder is shown if any flag is true: with only lockVisible
     * true, the holder shows just the lock. When all five are false it collapses.
     */
    override fun setRowStatusIcons(
        commentsVisible: Boolean,
        versionVisible: Boolean,
        markOfflineVisible: Boolean,
        collaborationVisible: Boolean,
        lockVisible: Boolean
    ) {

        comments.visibility = commentsVisible.toVisibility()
        version.visibility = versionVisible.toVisibility()
        markOffline.visibility = markOfflineVisible.toVisibility()
        collaboration.visibility = collaborationVisible.toVisibility()
        lock.visibility = lockVisible.toVisibility()

        if (commentsVisible || versionVisible || markOfflineVisible || collaborationVisible || lockVisible) {
            indicatorsHolder.show()
        } else {
            indicatorsHolder.gone()
        }
    }

    override fun setRowTitleAndSubtitle(title: String, subtitle: String) {
        this.title.text = title
        this.subtitle.text = subtitle
    }

    /**
     * Folder layout of the bar: open-with and move/copy are removed and pin-to-home-screen is
     * shown.
     */
    @Suppress("unused")
    fun showFolderActionButtons() {
        requireView().findViewById<LinearLayout>(R.id.open_with_action).gone()
        requireView().findViewById<LinearLayout>(R.id.move_copy_action).gone()
        requireView().findViewById<LinearLayout>(R.id.pin_to_homescreen_action).show()
    }

    override fun setRowIcon(resId: Int) {
        icon.setImageResource(resId)
    }

    /**
     * An actionIcon of -1 means no action, so the row gets neither an end drawable nor a click
     * listener. Otherwise a tap goes to presenter.handlePropertyAction. The description line is
     * hidden when empty.
     */
    private fun applyPropertyView(property: DetailsProperty, holder: ViewGroup) {
        val inflater = LayoutInflater.from(context)
        val propertyView = inflater.inflate(R.layout.details_section_row, holder, false).apply {
            this.findViewById<TextView>(R.id.property_title).setText(property.titleResId)
            this.findViewById<TextView>(R.id.property_value).apply {
                text = property.value
                if (property.actionIcon != -1) {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, property.actionIcon, 0)
                    setOnClickListener {
                        presenter.handlePropertyAction(property)
                    }
                }
            }
            this.findViewById<TextView>(R.id.property_description).apply {
                visibility = (property.description.isNotEmpty()).toVisibility()
                text = property.description
            }
        }
        holder.addView(propertyView)
    }

    private fun hideLoadingShimmer() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.details_thumbnail_shimmer_container).hideShimmer()
    }

    /**
     * The first call stores the layout's original label in the view tag. When move is not allowed
     * the label becomes the copy string, and a later row that allows move gets the stored label
     * back, so the tag must only ever hold that CharSequence.
     */
    private fun hideMoveWhenNotAllowed() {
        val moveCopyTitle = requireView().findViewById<TextView>(R.id.move_copy_title)
        if (moveCopyTitle.tag == null) moveCopyTitle.tag = moveCopyTitle.text
        if (viewModel.moveNotAllowed()) {
            moveCopyTitle.setText(R.string.copy)
        } else {
            moveCopyTitle.text = moveCopyTitle.tag as CharSequence
        }
    }

    /**
     * Hides the whole bottom bar when the screen was opened from the universal preview.
     */
    private fun hideWhenFromUniversalPreview() {
        if (viewModel.fromUniversalPreview) {
            requireView().findViewById<View>(R.id.details_bottom_bar).gone()
        }
    }

    private fun initBottomBarActions() {
        requireView().findViewById<LinearLayout>(R.id.share_action).setOnClickListener {
            actionsHandler.onShareClicked(viewModel.fileRow)
        }
        requireView().findViewById<LinearLayout>(R.id.open_with_action).setOnClickListener {
            actionsHandler.onOpenWithClicked(viewModel.fileRow, viewModel.isSyncing, javaClass.simpleName)
        }
        requireView().findViewById<LinearLayout>(R.id.move_copy_action).setOnClickListener {
            actionsHandler.onMoveCopyClicked(viewModel.fileRow, provideActionsStarter())
        }
        requireView().findViewById<LinearLayout>(R.id.delete_action).setOnClickListener {
            actionsHandler.onDeleteClicked()
        }
        requireView().findViewById<LinearLayout>(R.id.offline_mark_offline_action).setOnClickListener {
            actionsHandler.onMarkForOfflineClicked(viewModel.fileRow, provideActionsStarter())
        }
        requireView().findViewById<LinearLayout>(R.id.offline_remove_action).setOnClickListener {
            actionsHandler.onRemoveFromOfflineClicked(viewModel.fileRow, provideActionsStarter())
        }
        requireView().findViewById<LinearLayout>(R.id.more_action).setOnClickListener {
            actionsHandler.onMoreClicked(viewModel.fileRow)
        }
        requireView().findViewById<LinearLayout>(R.id.pin_to_homescreen_action).setOnClickListener {
            actionsHandler.onPinToHomeScreenClicked(viewModel.fileRow, provideActionsStarter())
        }
    }

    /**
     * Both providers cast the host activity to DetailsFragmentHolder, which throws if the host
     * does not implement it.
     */
    private fun provideActionsStarter() = (activity as DetailsFragmentHolder).provideActionsStarter()

    internal fun provideSelectionCoordinator() = (activity as DetailsFragmentHolder).provideSelectionCoordinator()

    private fun removeOngoingSubscriptions() {
        presenter.removeOngoingSubscriptions()
    }

    private fun removeSections() {
        requireView().findViewById<LinearLayout>(R.id.details_sections_holder).removeAllViews()
    }

    /**
     * Share and more are checked against the network, open-with against the row's local version,
     * and the two offline buttons together against the row, each time using the current
     * viewModel.fileRow.
     */
    private fun validateBottomBarButtons() {
        requireView().findViewById<LinearLayout>(R.id.share_action).also {
            buttonsValidator.validateWithNetwork(
                buttons = *arrayOf(it, requireView().findViewById<LinearLayout>(R.id.more_action))
            )
        }
        requireView().findViewById<LinearLayout>(R.id.open_with_action).also { image ->
            buttonsValidator.validateWithLocalVersion(fileRow = viewModel.fileRow, button = image)
        }
        requireView().findViewById<LinearLayout>(R.id.offline_remove_action).also { image ->
            val markForOffline = requireView().findViewById<LinearLayout>(R.id.offline_mark_offline_action)
            buttonsValidator.validateMarkOffline(
                fileRow = viewModel.fileRow,
                removeFromOfflineButton = image,
                markForOfflineButton = markForOffline
            )
        }
    }

    /**
     * Visibility follows whether third-party app access is allowed. In initDetailsFragment it runs
     * before validateBottomBarButtons, which checks the same button again.
     */
    private fun validateOpenWithButton() = requireView().findViewById<LinearLayout>(R.id.open_with_action).also {
        it.visibility = SystemUtils.isThirdPartyAppAccessAllowed(it.context).toVisibility()
    }

    /**
     * The value is turned into text with toString. An empty result shows the no-value view;
     * otherwise the value holder is shown with the text. For example, ("Size", 42) shows "42", and
     * ("Tag", "") shows the no-value view.
     */
    private fun applyMetadataView(
        entry: Pair<String, Any>,
        holder: LinearLayout
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_metadata_item, holder, false)
        view.findViewById<TextView>(R.id.custom_metadata_item_title).text = entry.first
        val text = entry.second.toString()
        if (text.isEmpty()) {
            view.findViewById<View>(R.id.custom_metadata_item_no_value).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.custom_metadata_item_value_holder).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.custom_metadata_item_text_view).text = text
        }
        holder.addView(view)
    }
}
