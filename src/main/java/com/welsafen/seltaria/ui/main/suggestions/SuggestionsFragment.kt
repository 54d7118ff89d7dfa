/*
 * Drives the suggestions screen: it observes a view model shared with the host activity, shows or
 * hides its sub-views for each UI state, and feeds the item list to a RecyclerView adapter.
 * One-off view model events are turned into dialogs or the no-permission screen. Each user action
 * (pull to refresh, upload all, onboarding buttons, help link) first logs an analytics event and
 * then calls the view model. The result of the permission request either refreshes the data or
 * offers a snackbar with a link to the app settings screen.
 */
package com.welsafen.seltaria.ui.main.suggestions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.dimens.ColorResources
import app.dimens.LayoutResources
import app.resources5.StringResources as PluralIds
import app.dimens.StringIds
import app.ui.binding3.SuggestionsBinding
import com.welsafen.analytics.events.SmartUploadEvents
import com.welsafen.commons.getAppSettingsIntent
import com.welsafen.seltaria.ui.main.suggestions.adapter.SuggestionsAdapter
import com.welsafen.seltaria.ui.main.suggestions.check.SuggestionsUploadCheckDialog
import com.welsafen.seltaria.ui.main.suggestions.dialog.SuggestionsMenuDialogFragment
import com.welsafen.seltaria.ui.permission.NoPermissionFragment
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SuggestionsFragment : Fragment(LayoutResources.fragment_suggestions) {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * that ask for it get the same instance.
     */
    private val viewModel: SuggestionsViewModel by sharedViewModel()

    private val binding by viewBinding(SuggestionsBinding::bind)

    /**
     * The adapter is lazy and held by the fragment rather than the view, so one instance is reused
     * if the view is recreated.
     */
    private val adapter by lazy { SuggestionsAdapter(viewModel) }

    /**
     * This is a field initializer because AndroidX requires launchers to be registered before the
     * fragment is created. The callback gets a map from permission name to granted flag.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        onPermissionResult(results)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefresh.setColorSchemeResources(ColorResources.colorAccent)
        swipeRefresh.setProgressBackgroundColorSchemeResource(ColorResources.colorCardBackground)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        viewNoProjects.buttonFindOutMore.setOnClickListener { onFindOutMoreClick() }
        viewOnboardingInfo.buttonFindOutMore.setOnClickListener { onFindOutMoreOnboardingClick() }
        viewOnboardingInfo.buttonDismiss.setOnClickListener { onDismissOnboardingClick() }
        viewUploadAll.buttonUploadAll.setOnClickListener { onUploadAllClick() }
        viewNoPermission.buttonAllowPermission.setOnClickListener { onAllowPermissionClick() }
        swipeRefresh.setOnRefreshListener { handleForceRefresh() }

        // Visibility follows the state type as coded: CountsState shows the upload bar and the
        // list, EmptyState the no-projects view, SyncingState the up-to-date view and ReadyState
        // the no-internet view. RefreshingState shows the no-permission view, and UnavailableState
        // only turns on the refresh spinner. Onboarding depends on showOnboarding, whatever the
        // state type.
        viewModel.viewState.observe(viewLifecycleOwner) { item ->
            viewUploadAll.root.visibility = if (item is SuggestionsUiState.CountsState) View.VISIBLE else View.GONE
            recyclerView.visibility = if (item is SuggestionsUiState.CountsState) View.VISIBLE else View.GONE
            viewNoProjects.root.visibility = if (item is SuggestionsUiState.EmptyState) View.VISIBLE else View.GONE
            viewUpToDate.root.visibility = if (item is SuggestionsUiState.SyncingState) View.VISIBLE else View.GONE
            swipeRefresh.isRefreshing = item is SuggestionsUiState.UnavailableState
            viewNoInternet.root.visibility = if (item is SuggestionsUiState.ReadyState) View.VISIBLE else View.GONE
            viewNoPermission.root.visibility = if (item is SuggestionsUiState.RefreshingState) View.VISIBLE else View.GONE
            viewOnboardingInfo.root.visibility = if (item.showOnboarding) View.VISIBLE else View.GONE
            // This logs on every emission that has showOnboarding set, including the last value
            // LiveData delivers again after the view is recreated.
            if (item.showOnboarding) {
                SmartUploadEvents.onOnboardingShown()
            }

            if (item is SuggestionsUiState.CountsState) {
                // For example, photoCount 3 and projectsCount 2 pick the plural forms for 3 and 2
                // and insert both into the upload match string.
                viewUploadAll.textMatchedPhotos.text = resources.run {
                    getString(
                        StringIds.seltaria_upload_match,
                        getQuantityString(PluralIds.seltaria_photo_count, item.photoCount, item.photoCount),
                        getQuantityString(PluralIds.seltaria_project_count, item.projectsCount, item.projectsCount)
                    )
                }
                // With zero photos the text becomes INVISIBLE rather than GONE, so it keeps its
                // layout space, and the button is disabled.
                viewUploadAll.textMatchedPhotos.visibility = if (item.photoCount == 0) View.INVISIBLE else View.VISIBLE
                viewUploadAll.buttonUploadAll.isEnabled = item.photoCount > 0
            }
        }
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Dialogs go to the child fragment manager, while the no-permission screen goes to the
        // parent's and is told whether the event was a DismissedEvent.
        viewModel.uploadEvents.observe(viewLifecycleOwner) { SuggestionsUploadCheckDialog.show(childFragmentManager, it) }
        viewModel.noUploadPermissionEvent.observe(viewLifecycleOwner) { NoPermissionFragment.show(parentFragmentManager, it is SuggestionEvent.DismissedEvent) }
        viewModel.openMenuEvent.observe(viewLifecycleOwner) { SuggestionsMenuDialogFragment.show(childFragmentManager, it.id, it.projectId.toString()) }
    }

    private fun handleForceRefresh() {
        SmartUploadEvents.onForceRefresh()
        viewModel.forceRefresh()
    }

    private fun onPermissionResult(result: Map<String, Boolean>) {
        // Any denied permission shows the settings snackbar. Otherwise the all() check is true,
        // even for an empty map, and the data is refreshed.
        if (result.containsValue(false)) {
            showSettingsSnackbar()
        } else {
            SmartUploadEvents.onAccessToPhotos(result.all { it.value })
            viewModel.forceRefresh()
        }
    }

    private fun showSettingsSnackbar() {
        SnackbarUtils.showMessageWithAction(
            binding.root,
            getString(StringIds.seltaria_application_permission_denied),
            getString(StringIds.seltaria_application_settings),
            {
                onOpenSettingsClick()
            }
        )
    }

    private fun onFindOutMoreOnboardingClick() {
        openHelpdeskLink(true)
    }

    private fun onFindOutMoreClick() {
        openHelpdeskLink(false)
    }

    private fun onOpenSettingsClick() {
        // The intent comes from the getAppSettingsIntent extension applied to a new Intent, using
        // the current context.
        val intent = Intent().getAppSettingsIntent(requireContext())
        startActivity(intent)
    }

    private fun onDismissOnboardingClick() {
        SmartUploadEvents.onOnboardingClosed()
        viewModel.dismissOnboardingClicked()
    }

    private fun onUploadAllClick() {
        SmartUploadEvents.onUploadAll()
        viewModel.onUploadAllClicked()
    }

    private fun onAllowPermissionClick() {
        // The outcome arrives in onPermissionResult through the launcher's callback.
        permissionLauncher.launch(viewModel.requiredPermissions)
    }

    private fun openHelpdeskLink(fromOnboarding: Boolean) {
        SmartUploadEvents.onFindOutMoreClicked(fromOnboarding)
        // startActivity throws ActivityNotFoundException if no app can handle this ACTION_VIEW
        // URL.
        Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringIds.smart_upload_article_url))).let {
            startActivity(it)
        }
    }

    companion object Factory {
        /**
         * The fragment is created without arguments; its data comes from the shared view model.
         */
        fun newInstance(): Fragment = SuggestionsFragment()
    }
}
