/*
 * Shows a tree of structure entries in a RecyclerView and links the host activity, a Koin-resolved
 * view model and a presenter. The sorter reads its sort order from the host, and the presenter
 * gets row and load-more clicks from the adapter. The presenter calls back through the
 * NavigatorView and StructureNavigatorView methods, several of which pass straight on to the host.
 * On first creation the fragment copies structure data from the host into the view model, then
 * marks and scrolls to the selected item. Between onResume and onPause, network availability shows
 * or hides an offline banner.
 */
package com.welsafen.structurenavigator.navigator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.folders.StructureNavigatorBinding
import app.resources3.LayoutResources
import app.resources3.ResourceIds
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.structurenavigator.adapter.StructureNavigatorAdapter
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

internal class StructureNavigatorFragment : Fragment(LayoutResources.structure_navigator_fragment),
    NavigatorView,
    StructureNavigatorView {

    /**
     * The binding is inflated once with the fragment's own layoutInflater, so every onCreateView
     * call for this instance returns the same root view.
     */
    private val binding by lazy { StructureNavigatorBinding.inflate(layoutInflater) }

    /**
     * The view model is resolved against this fragment's viewModelStore, so structureNavigatorData
     * and the selection persist when the view is recreated. The lazy is unsynchronized, so first
     * access must happen on the main thread.
     */
    private val viewModel: NavigatorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            NavigatorViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }

    /**
     * The lambda asks the host for the sort order each time it runs, so later changes on the host
     * are picked up.
     */
    private val sorter by lazy { NavigatorSorter({ interactionsListener.provideSortOrder() }) }

    private val presenter by lazy { NavigatorPresenter(this, viewModel, sorter) }

    /**
     * The adapter is seeded with the view model's dataset on first access. Its contents are later
     * replaced only through refreshAdapter.
     */
    private val adapter: StructureNavigatorAdapter by lazy {
        StructureNavigatorAdapter(
            this.requireContext(),
            dataset(),
            { presenter.onItemRowClicked(it) },
            { presenter.onLoadMoreClicked(it) }
        )
    }

    /**
     * If the activity is missing or does not implement StructureNavigator, a no-op navigator is
     * used, so host calls need no null checks.
     */
    private val interactionsListener by lazy { activity as? StructureNavigator ?: StructureNavigator.EmptyStructureNavigator() }

    private fun addNetworkChangeListener() = interactionsListener.addNetworkChangeListener(networkChangeListener)

    /**
     * true means the network is available and hides the offline banner; false shows it.
     */
    private val networkChangeListener: (Boolean) -> Unit = {
        binding.offlineInfo.root.visibility = if (it) View.GONE else View.VISIBLE
    }

    private fun dataset(): List<Structure> = viewModel.dataset()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Data is fetched from the host only when the view model is still empty, so data already
        // held by the view model is not overwritten.
        if (viewModel.structureNavigatorData.isEmpty()) {
            viewModel.structureNavigatorData = interactionsListener.getStructure()
            timber.log.Timber.Forest.d("Opening Structure Navigator for ${viewModel.structureNavigatorData.startingPath}")
        }

        with(binding.recyclerView) {
            adapter = this@StructureNavigatorFragment.adapter
            setHasFixedSize(true)
        }

        binding.currentFolder.text = viewModel.structureNavigatorData.startingPath.getFilenameFromPath()

        // If the starting path gives an empty filename, both the folder label and its value are
        // hidden.
        if (binding.currentFolder.text.isEmpty()) {
            binding.currentFolder.visibility = View.GONE
            binding.currentFolderLabel.visibility = View.GONE
        }

        binding.goToSelected.setOnClickListener {
            presenter.onGoToClicked()
        }

        // The starting selection and scroll are applied only on a fresh start, not when restoring
        // from saved state.
        if (savedInstanceState == null) {
            setupStartingPosition()
        }
        refreshGoTo(viewModel.isSelected)
    }

    private fun setupStartingPosition() {
        // An out-of-range index selects nothing, but scrollToPosition below still receives that
        // index.
        val selectedItemIndex = presenter.getSelectedItemIndex()
        dataset().getOrNull(selectedItemIndex)?.let { item ->
            item.isSelected = true
            viewModel.selectedItem = item
            subscribeForSingleStructure(item)
        }

        binding.recyclerView.scrollToPosition(selectedItemIndex)
        timber.log.Timber.Forest.d("Scrolling vertically to starting position $selectedItemIndex")

        // Let's make sure we scroll to properly indented item once we know its indent inset.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    // Index 0 skips the horizontal scroll. For example, an inset of 3 scrolls the
                    // holder right by 300 px. The listener removes itself, so this runs after the
                    // first layout only.
                    if (selectedItemIndex > 0) {
                        val scrollByFactor = dataset()[selectedItemIndex].inset * 100
                        binding.structureListingHolder.scrollBy(scrollByFactor, 0)
                        timber.log.Timber.Forest.d("Scrolling horizontally to starting position by $scrollByFactor")
                    }

                    binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the RecyclerView from holding it after the view is gone
        // while the fragment lives on.
        view?.findViewById<RecyclerView>(ResourceIds.recycler_view)?.let { recyclerView ->
            recyclerView.adapter = null
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The current state is applied right away so the banner is correct on resume before any
        // change is reported.
        networkChangeListener(interactionsListener.isNetworkAvailable())
        addNetworkChangeListener()
    }

    override fun onPause() {
        super.onPause()

        interactionsListener.removeNetworkChangeListener()
    }

    /**
     * Removes the item first, then selects its parent by parentId.
     */
    override fun updateStructure(item: Structure) =
        presenter.removeStructure(item).also {
            presenter.selectParent(item.parentId)
        }

    /**
     * The fetching flag is cleared on a copy, so the passed instance keeps its own flag.
     */
    override fun updateStructure(fetchedStructure: Structure, loadMore: Boolean) =
        presenter.addSingleStructure(fetchedStructure.copy(isFetching = false), loadMore)

    override fun getStructure(): List<Structure> = viewModel.structureNavigatorData.structure

    /**
     * Replaces all contents and redraws the whole list.
     */
    override fun refreshAdapter(newData: List<Structure>) {
        with(adapter) {
            clear()
            addAll(newData)
            notifyDataSetChanged()
        }
    }

    override fun stopFetching() = adapter.stopFetching()

    override fun refreshGoTo(isFolderSelected: Boolean) {
        binding.goToSelected.isEnabled = isFolderSelected
    }

    override fun loadMore(selectedItem: Structure) {
        interactionsListener.loadMore(selectedItem)
    }

    override fun subscribeForSingleStructure(item: Structure) {
        interactionsListener.subscribeForSingleStructure(item)
    }

    override fun getCachedSingleStructure(item: Structure): Structure {
        return interactionsListener.getCachedSingleStructure(item)
    }

    override fun cancelOngoingFetching() {
        interactionsListener.cancelOngoingFetching()
    }

    /**
     * Clears the fetching flag, then handles the item again as if its row had been clicked.
     */
    override fun handleUndefined(item: Structure) {
        with(presenter) {
            item.isFetching = false
            onItemRowClicked(item)
        }
    }

    override fun onGoToClicked(selectedItem: Structure) = interactionsListener.onGoToClicked(selectedItem)

    companion object Factory {

        internal const val TAG = "com.welsafen.structurenavigator.navigator.StructureNavigatorFragment"

        fun newInstance(): StructureNavigatorFragment = StructureNavigatorFragment()
    }
}
