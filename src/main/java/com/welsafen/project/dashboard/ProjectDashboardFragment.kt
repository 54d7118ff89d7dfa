/*
 * Shows a project dashboard that follows the state published by a view model shared with the
 * activity. Each state type has its own panel (progress, not found, no internet, quota exceeded,
 * content), and a panel is visible only while the state is that type. A Loaded state fills the
 * logo, project details, location card and two file lists. Both lists share one click listener,
 * which forwards to the view model, and one thumbnail loader, whose supported extensions are read
 * from user preferences before the adapters are attached. Tapping the location card or its map
 * button opens the map preview for the project's region.
 */
package com.welsafen.project.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.featureflag.ThumbnailFlag
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.project.MapPreviewActivity
import com.welsafen.project.setRadius
import com.welsafen.project.toRadius
import com.welsafen.projectdetails.R
import app.binding2.ProjectDashboardBinding2 as FragmentProjectDashboardBinding
import com.welsafen.seltaria.dao.Region
import com.welsafen.uicomponents.thumbnails.ThumbnailLoader
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.squareup.picasso.Picasso
import app.datetime.DateFormatter
import app.model.address.ProjectCfsModel as ProjectInfo
import app.projectfolders.model.ProjectFolderLocation
import filelist.FileRowAdapter
import filelist.SimpleFileRowItem as FileRowItem
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProjectDashboardFragment : Fragment(R.layout.fragment_project_dashboard) {

    private val viewModel: ProjectDashboardViewModel by sharedViewModel()

    private val picasso: Picasso by inject()

    /**
     * Lazy because requireActivity only works once the fragment is attached. It starts with no
     * supported extensions until onViewCreated sets them.
     */
    private val thumbnailLoader: ThumbnailLoader.Creator by lazy {
        ThumbnailLoader.Creator(requireActivity(), picasso, emptyArray())
    }

    /**
     * The adapters are lazy, so fileClickListener, which is declared below, is already initialised
     * when they are built in onViewCreated.
     */
    private val bookmarksAdapter: FileRowAdapter by lazy {
        FileRowAdapter(fileClickListener, thumbnailLoader)
    }

    private val recentsAdapter: FileRowAdapter by lazy {
        FileRowAdapter(fileClickListener, thumbnailLoader)
    }

    private val binding: FragmentProjectDashboardBinding by viewBinding(FragmentProjectDashboardBinding::bind)

    private val fileClickListener: (FileRowItem) -> Unit = {
        viewModel.onFileClicked(requireActivity(), it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)
            // The block runs as a coroutine that waits until the lifecycle is at least CREATED.
            // Because of this, the extensions are set before either adapter is created or bound.
            lifecycleScope.launchWhenCreated {
                // Supported thumbnail extensions are loaded before the lists are bound
                thumbnailLoader.supportedExtensions = get<CurrentUserPrefsManager>().get(ThumbnailFlag.Extensions)
                recyclerBookmarks.layoutManager = LinearLayoutManager(requireContext())
                recyclerBookmarks.adapter = bookmarksAdapter
                recyclerRecents.layoutManager = LinearLayoutManager(requireContext())
                recyclerRecents.adapter = recentsAdapter
                // Observing with viewLifecycleOwner drops the observer when the view is destroyed,
                // while the shared view model keeps its state.
                viewModel.state.observe(viewLifecycleOwner) { state ->
                    val isLoading = state is ProjectDashboardState.Loading
                    progressView.isVisible = isLoading

                    layoutNotFound.isVisible = state is ProjectDashboardState.NotFound

                    layoutNoInternet.isVisible = state is ProjectDashboardState.NoInternet

                    layoutQuotaError.isVisible = state is ProjectDashboardState.QuotaExceeded

                    val isLoaded = state is ProjectDashboardState.Loaded
                    scrollView.isVisible = isLoaded

                    // Non-loaded states leave the previous content untouched; it stays out of
                    // sight because scrollView is hidden above.
                    if (state !is ProjectDashboardState.Loaded) {
                        return@observe
                    }
                    rowLogo.isVisible = state.logoExists
                    // With no logo only the row is hidden, and imageLogo keeps whatever Picasso
                    // loaded earlier.
                    if (state.logoExists) {
                        picasso.load(state.project.logoFullUrl).into(imageLogo)
                    }

                    setupProjectDetails(state.project)
                    setupLocation(state.location)
                    setupLists(state.bookmarks, state.recents)
                }
            }
        }
    }

    private fun setupProjectDetails(projectInfo: ProjectInfo) = binding.apply {
        textName.text = projectInfo.name
        rowProjectId.isVisible = !projectInfo.projectVisibleId.isNullOrBlank()
        textProjectId.text = projectInfo.projectVisibleId
        rowCustomer.isVisible = !projectInfo.customerName.isNullOrBlank()
        textCustomer.text = projectInfo.customerName

        val (chipColor, textRes) = toChipData(projectInfo.status)
        chipStatus.setText(textRes)
        chipStatus.chipColor = chipColor

        // True when at least one date is present; the rows for missing dates are hidden further
        // down.
        val hasDates = !(projectInfo.startDate == null && projectInfo.completionDate == null)
        if (hasDates) {
            val zoneId = ZoneId.systemDefault()
            // Dates are shifted to the device zone before formatting, so the same instant is shown
            // in local time.
            projectInfo.startDate?.withZoneSameInstant(zoneId)?.let {
                textStartDate.text = DateFormatter.formatWithTime(it)
            }
            projectInfo.completionDate?.withZoneSameInstant(zoneId)?.let {
                textEndDate.text = DateFormatter.formatWithTime(it)
            }
            // The label uses the zone offset at the current moment, for example "+01:00", or "Z"
            // when the device zone is UTC.
            val now = Instant.now()
            val rules = zoneId.rules
            val zoneOffset = rules.getOffset(now)
            val id = zoneOffset.toString()
            textTimezone.text = getString(R.string.project_timezone, id)
        }
        textTimeline.isVisible = hasDates
        layoutTime.isVisible = hasDates
        textTimezone.isVisible = hasDates
        // With only one date set, the timeline section still shows, but with just that row.
        rowStartDate.isVisible = projectInfo.startDate != null
        rowEndDate.isVisible = projectInfo.completionDate != null

        textAddressLabel.isVisible = !projectInfo.addressText.isNullOrBlank()
        textAddressContent.isVisible = !projectInfo.addressText.isNullOrBlank()
        textAddressContent.text = projectInfo.addressText

        textDescriptionLabel.isVisible = !projectInfo.description.isNullOrBlank()
        textDescriptionContent.isVisible = !projectInfo.description.isNullOrBlank()
        textDescriptionContent.text = projectInfo.description
    }

    private fun setupLocation(location: ProjectFolderLocation?) = binding.apply {
        rowLocation.isVisible = location != null
        cardViewLocation.isVisible = location != null
        // Both location views are hidden before returning, so a state without a location clears
        // the card.
        if (location == null) {
            return@apply
        }
        // The radius is computed once and reused by the map and both click handlers.
        val radius = location.toRadius()
        lifecycleScope.launch { mapView.setRadius(radius) }
        textLocationTitle.text = location.name
        textLocationSubtitle.text = getString(
            R.string.project_location_description,
            location.radiusDescription,
            location.uploadFolderPath
        )
        cardViewLocation.setOnClickListener { openMapActivity(radius) }
        buttonGoToMap.setOnClickListener { openMapActivity(radius) }
    }

    private fun setupLists(bookmarks: List<FileRowItem>, recents: List<FileRowItem>) {
        // Empty lists are still submitted, so rows from an earlier state are cleared even though
        // the section is hidden.
        bookmarksAdapter.submitList(bookmarks)
        recentsAdapter.submitList(recents)
        binding.sectionBookmarks.isVisible = bookmarks.isNotEmpty()
        binding.sectionRecents.isVisible = recents.isNotEmpty()
    }

    fun openMapActivity(place: Region) {
        val intent = Intent(requireActivity(), MapPreviewActivity::class.java)
            .putExtra(MapPreviewActivity.EXTRA_PLACE_DEFINITION, place)
        startActivity(intent)
    }
}
