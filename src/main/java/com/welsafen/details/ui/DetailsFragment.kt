/*
 * Shows the details screen for one item: a header row with icon, title, subtitle and status
 * indicators, a large thumbnail, a list of property and metadata sections, and a bottom bar of
 * actions. The fragment acts as the view for DetailsPresenter, which calls back into the
 * DetailsView overrides to fill the header, add sections and load images. Item state lives in
 * DetailsViewModel, and the presenter, the sections provider and the click handlers all read from
 * it. Callers must call initDetailsFragment so the view model has an item before anything touches
 * the presenter. After that, updateItem can swap the item without rebuilding the screen.
 */
package com.welsafen.details.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import annotations.ApiAnnotation
import app.clipboard.LinkClipboard
import com.welsafen.commons.ui.setupElevation
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.commons.ui.toVisibility
import com.welsafen.details.metadata.MetadataTranslator
import app.ui.bridge.DebugLogger
import app.ui.bridge.DomainProvider
import app.ui.bridge.ImageLoader
import app.ui.bridge.ItemMenuActions
import app.ui.bridge.ItemValidator
import app.ui.bridge.PreviewConfig
import app.ui.bridge.ServiceProvider
import app.details.binding.DetailsFragmentBinding
import deeplink.Deeplinks
import app.details.DetailsItem
import app.details.DetailsSection
import app.details.DetailsSectionProperty
import app.details.PermissionLabels
import org.koin.android.ext.android.inject
import app.resource.DimensionIds
import app.resource.LayoutResources
import app.resource.StringRes
import app.resource.ViewIds

class DetailsFragment  : Fragment(), DetailsView {

    /**
     * Inflated once for each fragment instance, and onCreateView returns this same root.
     */
    private val binding: DetailsFragmentBinding by lazy { DetailsFragmentBinding.inflate(layoutInflater) }

    /**
     * Built on first use and reads viewModel.item.isFile(), so the view model must already hold an
     * item when the presenter is first created.
     */
    private val detailsSectionsProvider: DetailsSectionsProvider by lazy {
        buildProvider(
            context = requireContext(),
            isFile = viewModel.item.isFile(),
            currentDomainAddress = detailsUserController.currentDomain,
            creator = Deeplinks.Factory.create(),
            permissionLocalization = PermissionLabels()
        )
    }

    private val viewModel: DetailsViewModel by lazy { ViewModelProvider(this).get(DetailsViewModel::class.java) }

    /**
     * Created lazily with this fragment as its view. It needs an attached context for
     * requireContext, and its first access pulls in detailsSectionsProvider and with it the
     * current item.
     */
    private val presenter: DetailsPresenter by lazy {
        DetailsPresenter(
            view = this,
            viewModel = viewModel,
            sectionsProvider = detailsSectionsProvider,
            metadataService =  metadataAdapterController.service,
            metadataTranslator = MetadataTranslator(),
            clipboard = LinkClipboard.Android(requireContext()),
            detailsImageController = detailsImageController
        )
    }

    // In preview mode, marks the item as syncing when its path is in the reported list
    private val onSyncListAvailableListener = { syncingList: List<String> ->
        if (detailsUiController.isPreview(viewModel.item)) {
            // The isSyncing value written here is later passed to onOpenWithClicked from the
            // bottom bar.
            viewModel.isSyncing = viewModel.item.path in syncingList
        }
    }

    private val detailsUserController: DomainProvider by inject()

    private val metadataAdapterController: ServiceProvider by inject()

    private val detailsUiController: ItemValidator by inject()

    private val detailsImageLoaderController: ImageLoader by inject()

    private val detailsAnalyticsEventsController: DebugLogger by inject()

    private val detailsImageController: PreviewConfig by inject()

    private val detailsActionsController: ItemMenuActions by inject()

    /**
     * This and the other header views below are looked up with requireView, so they may only be
     * touched while the fragment has a view.
     */
    private val icon: ImageView by lazy { requireView().findViewById(ViewIds.icon) }

    private val title: TextView by lazy { requireView().findViewById(ViewIds.title) }

    private val subtitle: TextView by lazy { requireView().findViewById(ViewIds.subtitle) }

    private val comments: ImageView by lazy { requireView().findViewById(ViewIds.comments) }

    private val version: ImageView by lazy { requireView().findViewById(ViewIds.version) }

    private val markOffline: ImageView by lazy { requireView().findViewById(ViewIds.mark_offline) }

    private val collaboration: ImageView by lazy { requireView().findViewById(ViewIds.collaboration) }

    private val lock: ImageView by lazy { requireView().findViewById(ViewIds.lock) }

    private val indicatorsHolder: View by lazy { requireView().findViewById(ViewIds.indicators_holder) }

    companion object {
        /**
         * Takes no arguments; the item is supplied afterwards through initDetailsFragment.
         */
        @ApiAnnotation
        @JvmStatic
        fun newInstance() = DetailsFragment()
    }

    /**
     * Renders one custom metadata entry as a row inside the given section holder.
     */
    private fun applyMetadataView(metadataValue: Pair<String, Any>, holder: ViewGroup) {
        // The row is inflated against the holder so it gets the holder's layout params, but it is
        // attached only after it is filled.
        LayoutInflater.from(context)
            .inflate(LayoutResources.custom_metadata_item, holder, false)
            .apply {
                findViewById<TextView>(ViewIds.custom_metadata_item_title).text = metadataValue.first
                // The value is turned into text with toString. For example, ("Size", 42) shows
                // "42", while ("Owner", "") shows the no-value view instead.
                metadataValue.second.toString().let {
                    if (it.isEmpty()) {
                        // Only one of the two views is made visible here; neither branch hides the
                        // other one.
                        findViewById<View>(ViewIds.custom_metadata_item_no_value).visibility = View.VISIBLE
                    } else {
                        findViewById<View>(ViewIds.custom_metadata_item_value_holder).visibility = View.VISIBLE
                        findViewById<TextView>(ViewIds.custom_metadata_item_text_view).text = it
                    }
                }
            }
            .also {
                holder.addView(it)
            }
    }

    /**
     * Renders one DetailsSectionProperty as a row with a title, a value and an optional
     * description.
     */
    private fun applyPropertyView(property: DetailsSectionProperty, holder: ViewGroup) {
        LayoutInflater.from(context)
            .inflate(LayoutResources.details_section_row, holder, false)
            .also {
                val titleTV = it.findViewById<TextView>(ViewIds.property_title)
                val valueTV = it.findViewById<TextView>(ViewIds.property_value)
                val descriptionTV = it.findViewById<TextView>(ViewIds.property_description)

                titleTV.setText(property.titleResId)
                valueTV.text = property.value

                // An actionIcon of -1 means the row has no action. Any other value puts that
                // drawable at the end of the value and makes the value clickable, handing the
                // property to the presenter.
                if (-1 != property.actionIcon) {
                    valueTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, property.actionIcon, 0)
                    valueTV.setOnClickListener { presenter.handlePropertyAction(property) }
                }

                // An empty description hides the description view, so rows without one take no
                // extra space.
                descriptionTV.visibility = (property.description.isNotEmpty()).toVisibility()
                descriptionTV.text = property.description
            }
            .also {
                holder.addView(it)
            }
    }

    private fun hideLoadingShimmer() = binding.detailsThumbnailShimmerContainer.hideShimmer()

    /**
     * Nothing is hidden here. When moving is not allowed, the move/copy button is relabelled with
     * the copy string.
     */
    private fun hideMoveWhenNotAllowed() {
        if (viewModel.moveNotAllowed()) {
            binding.detailsBottomBar.moveCopyTitle.setText(StringRes.copy)
        }
    }

    /**
     * Each handler reads viewModel.item when it is clicked, not when it is set up, so it acts on
     * the item set most recently by initDetailsFragment or updateItem.
     */
    private fun initBottomBarActions() {
        val detailsBottomBar = binding.detailsBottomBar
        detailsBottomBar.shareAction.setOnClickListener {
            detailsActionsController.onShareClicked(viewModel.item)
        }
        detailsBottomBar.openWithAction.setOnClickListener {
            // Passes the current syncing flag and the bottom bar's class simple name along with
            // the item.
            detailsActionsController.onOpenWithClicked(viewModel.item, viewModel.isSyncing, detailsBottomBar.javaClass.simpleName)
        }
        detailsBottomBar.moveCopyAction.setOnClickListener {
            detailsActionsController.onMoveCopyClicked(viewModel.item)
        }
        detailsBottomBar.deleteAction.setOnClickListener {
            detailsActionsController.onDeleteClicked()
        }
        detailsBottomBar.offlineMarkOfflineAction.setOnClickListener {
            detailsActionsController.onMarkForOfflineClicked(viewModel.item)
        }
        detailsBottomBar.offlineRemoveAction.setOnClickListener {
            detailsActionsController.onRemoveFromOfflineClicked(viewModel.item)
        }
        detailsBottomBar.moreAction.setOnClickListener {
            detailsActionsController.onMoreClicked(viewModel.item)
        }
        detailsBottomBar.pinToHomescreenAction.setOnClickListener {
            detailsActionsController.onPinToHomeScreenClicked(viewModel.item)
        }
    }

    private fun removeOngoingSubscriptions() = presenter.removeOngoingSubscriptions()

    private fun removeSections() = binding.detailsSectionsHolder.removeAllViews()

    /**
     * Called every time the view is created: it hides open-with and move/copy and shows
     * pin-to-home-screen.
     */
    private fun showFolderActionButtons() {
        val detailsBottomBar = binding.detailsBottomBar
        detailsBottomBar.openWithAction.gone()
        detailsBottomBar.moveCopyAction.gone()
        detailsBottomBar.pinToHomescreenAction.show()
    }

    /**
     * Share and more are checked against the network, open-with against whether a local version
     * exists, and the remove and mark offline pair against the item's offline state.
     */
    private fun validateBottomBarButtons() {
        val detailsBottomBar = binding.detailsBottomBar
        detailsUiController.validateWithNetwork(listOf(detailsBottomBar.shareAction, detailsBottomBar.moreAction))
        detailsUiController.validateWithLocalVersion(viewModel.item, detailsBottomBar.openWithAction)
        detailsUiController.validateMarkOffline(
            viewModel.item,
            detailsBottomBar.offlineRemoveAction, detailsBottomBar.offlineMarkOfflineAction
        )
    }

    /**
     * Appends one section built from metadata pairs. Each call adds another section, and only
     * removeSections clears them.
     */
    override fun addCustomDetailsSection(sectionTitle: String, values: List<Pair<String, Any>>) {
        LayoutInflater.from(context)
            .inflate(LayoutResources.details_section, binding.detailsSectionsHolder, false)
            .apply {
                findViewById<TextView>(ViewIds.details_section_title).text = sectionTitle
                findViewById<LinearLayout>(ViewIds.details_section_properties_holder).also { holder ->
                    values.forEach { value ->
                        applyMetadataView(value, holder)
                    }
                }
            }
            .also {
                binding.detailsSectionsHolder.addView(it)
            }
    }

    /**
     * Appends one section with a property row for each entry in section.properties, in list order.
     */
    override fun addSection(section: DetailsSection) {
        LayoutInflater.from(context)
            .inflate(LayoutResources.details_section, binding.detailsSectionsHolder, false)
            .apply {
                findViewById<TextView>(ViewIds.details_section_title).text = section.title
                findViewById<LinearLayout>(ViewIds.details_section_properties_holder).also { holder ->
                    section.properties.forEach { property ->
                        applyPropertyView(property, holder)
                    }
                }
            }
            .also {
                binding.detailsSectionsHolder.addView(it)
            }
    }

    /**
     * Logs the event, then shows the snackbar inside the container from provideSnackbarContainer.
     */
    override fun directLinkCopied() {
        detailsAnalyticsEventsController.log()
        detailsUiController.showSnackbar(provideSnackbarContainer())
    }

    /**
     * Shows or hides the shimmer container around the big thumbnail.
     */
    override fun hideBigThumbnailView(hide: Boolean) {
        binding.detailsThumbnailShimmerContainer.isVisible = !hide
    }

    /**
     * JvmOverloads lets Java callers leave out either trailing flag, which then defaults to false.
     */
    @JvmOverloads
    fun initDetailsFragment(item: DetailsItem, fromUniversalPreview: Boolean = false, isFolderDetails: Boolean = false) {
        // This must run first. The lines below touch the presenter, and creating it reads
        // viewModel.item.
        viewModel.init(item, fromUniversalPreview, isFolderDetails)
        // Clears sections from any earlier item, so calling this again for another item does not
        // stack old sections.
        removeSections()
        removeOngoingSubscriptions()
        presenter.initFileRowAndSections()
        hideMoveWhenNotAllowed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    /**
     * Lets the presenter release its work and cancels any image loads still pending into the icon
     * and the big thumbnail.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
        detailsImageLoaderController.cancelRequest(icon, binding.fileThumbnail)
    }

    override fun onGoToPathClicked(path: String) {
        requireActivity().apply {
            detailsAnalyticsEventsController.log()
            // Returns the path to the host activity with result code 52 under the extra
            // "path_to_go_to", then closes that activity.
            setResult(
                52,
                Intent().apply {
                    putExtra("path_to_go_to", path)
                }
            )
            finish()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initBottomBarActions()
        showFolderActionButtons()

        // Any value emitted here re-runs validation of the whole bottom bar; the value itself is
        // ignored.
        viewModel.validateBottomBar.observe(viewLifecycleOwner) {
            validateBottomBarButtons()
        }

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on recreation.
        viewModel.bottomBarShow.observe(viewLifecycleOwner) {
            binding.detailsBottomBar.root.isVisible = it
        }
    }

    override fun provideContext(): Context = requireContext()

    /**
     * Each call returns the same listener instance held in onSyncListAvailableListener.
     */
    fun provideOnSyncListAvailableListener() = onSyncListAvailableListener

    fun provideSnackbarContainer(): View = binding.snackbarContainer

    /**
     * When the image loads, the shimmer animation stops and the container is shown. When loading
     * fails, the container is hidden.
     */
    override fun setFileBigThumbnail(imageUrl: String) {
        binding.fileThumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
        detailsImageLoaderController.loadImage(
            url = imageUrl,
            into = binding.fileThumbnail,
            onSuccess = {
                hideLoadingShimmer()
                hideBigThumbnailView(hide = false)
            },
            onError = { hideBigThumbnailView(hide = true) },
        )
    }

    /**
     * The placeholder is shown while the image loads, and elevation is applied to the icon only
     * after a successful load.
     */
    override fun setFileThumbnail(imageUrl: String, placeholder: Drawable) {
        icon.scaleType = ImageView.ScaleType.CENTER_CROP

        detailsImageLoaderController.loadImageWithPlaceholder(
            url = imageUrl,
            placeholder = placeholder,
            into = icon,
            onSuccess = { icon.setupElevation(DimensionIds.list_item_icon_elevation) }
        )
    }

    override fun setRowIcon(drawable: Drawable) {
        icon.setImageDrawable(drawable)
    }

    override fun setRowIcon(drawableId: Int) {
        icon.setImageResource(drawableId)
    }

    override fun setRowStatusIcons(
        hasComments: Boolean,
        hasVersions: Boolean,
        isMarkedOffline: Boolean,
        isLockCollaboration: Boolean,
        isLock: Boolean
    ) {
        comments.visibility = hasComments.toVisibility()
        version.visibility = hasVersions.toVisibility()
        markOffline.visibility = isMarkedOffline.toVisibility()
        collaboration.visibility = isLockCollaboration.toVisibility()
        lock.visibility = isLock.toVisibility()
        // The indicators holder is hidden only when all five flags are false. For example,
        // hasVersions = true with the rest false shows the holder with just the version icon.
        if (!hasComments && !hasVersions && !isMarkedOffline && !isLockCollaboration && !isLock) {
            indicatorsHolder.gone()
        } else {
            indicatorsHolder.show()
        }
    }

    override fun setRowTitleAndSubtitle(title: String, subtitle: String) {
        this.title.text = title
        this.subtitle.text = subtitle
    }

    /**
     * Only updates the item in the view model. Unlike initDetailsFragment, it does not clear or
     * rebuild the sections here.
     */
    fun updateItem(item: DetailsItem) {
        viewModel.updateItem(item)
    }
}
