/*
 * Shows a list of Structure items in a RecyclerView, lets the user select one and confirm it with
 * a go-to button, and shows an offline banner that follows network availability. The host
 * activity, reached through interactionsListener, supplies the structure, sort order, network
 * state and fetching. The view model keeps the navigator data and the current selection. Adapter
 * clicks and the go-to button go to the presenter, which calls back through the NavigatorView and
 * StructureNavigatorView methods. The fragment forwards those calls to the host, the adapter or
 * the presenter.
 */
package com.welsafen.structurenavigator.smartupload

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
import com.welsafen.structurenavigator.navigator.NavigatorPresenter
import com.welsafen.structurenavigator.navigator.NavigatorSorter
import com.welsafen.structurenavigator.navigator.NavigatorView
import com.welsafen.structurenavigator.navigator.NavigatorViewModel
import com.welsafen.structurenavigator.navigator.Structure
import com.welsafen.structurenavigator.navigator.StructureNavigator
import com.welsafen.structurenavigator.navigator.StructureNavigatorView
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartUploadNavigatorFragment(

) : Fragment(LayoutResources.structure_navigator_fragment), NavigatorView, StructureNavigatorView {

    /**
     * Created once per fragment instance, so every onCreateView call returns the same view tree.
     */
    private val binding by lazy { StructureNavigatorBinding.inflate(layoutInflater) }
    private val viewModel: NavigatorViewModel by viewModel()
    /**
     * Passes a lambda, so the sort order is read from the host each time the sorter invokes it
     * rather than fixed at construction.
     */
    private val sorter: NavigatorSorter by lazy { NavigatorSorter({ interactionsListener.provideSortOrder() }) }
    private val presenter: NavigatorPresenter by lazy { NavigatorPresenter(this, viewModel, sorter) }
    private val adapter: StructureNavigatorAdapter by lazy {
        StructureNavigatorAdapter(requireContext(), dataset(),
                { presenter.onItemRowClicked(it) },
                { presenter.onLoadMoreClicked(it) }
        )
    }
    /**
     * Resolved once, on first use. If the activity is null or does not implement
     * StructureNavigator at that moment, an EmptyStructureNavigator stays in use for the
     * fragment's lifetime.
     */
    private val interactionsListener: StructureNavigator by lazy {
        when (activity) {
            is StructureNavigator -> activity as StructureNavigator
            else -> StructureNavigator.EmptyStructureNavigator()
        }
    }

    /**
     * The offline banner is visible only while the network is reported as unavailable.
     */
    private val networkChangeListener: (Boolean) -> Unit = { isNetworkAvailable ->
        binding.offlineInfo.root.visibility = if (isNetworkAvailable) View.GONE else View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view goes away.
        view?.findViewById<RecyclerView>(ResourceIds.recycler_view)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding
        val viewModel = viewModel


        // Asks the host for the structure only when the view model has none, so data kept across
        // recreation is reused.
        if (viewModel.structureNavigatorData.isEmpty()) {
            viewModel.structureNavigatorData = interactionsListener.getStructure()
            Timber.d("Opening Structure Navigator for ${viewModel.structureNavigatorData.startingPath}")
        }

        binding.recyclerView.let {
            it.adapter = adapter
            it.setHasFixedSize(true)
        }
        binding.apply {
            currentFolder.text = viewModel.structureNavigatorData.startingPath.getFilenameFromPath()
            // Hides the folder name and its label together when the name taken from the starting
            // path is empty.
            if (currentFolder.text.isEmpty()) {
                currentFolder.visibility = View.GONE
                currentFolderLabel.visibility = View.GONE
            }

            goToSelected.setOnClickListener { presenter.onGoToClicked() }
        }
        // Runs the initial selection and scrolling only on a fresh start. After a restore, the
        // view model's selection is kept.
        if (savedInstanceState == null)
            setupStartingPosition()

        refreshGoTo(viewModel.isSelected)
    }

    private fun setupStartingPosition() {
        // getOrNull skips marking and subscribing when the index falls outside the dataset, for
        // example when it is empty. The vertical scroll below still runs.
        dataset().getOrNull(presenter.getSelectedItemIndex())?.apply {
            isSelected = true
            viewModel.selectedItem = this
            subscribeForSingleStructure(this)
        }
        binding.apply { recyclerView.scrollToPosition(presenter.getSelectedItemIndex()) }
        Timber.d("Scrolling vertically to starting position ${presenter.getSelectedItemIndex()}")

        // The horizontal offset is applied after the first layout pass, when the holder has
        // content to scroll. The listener removes itself, so it runs only once.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Index 0 gets no horizontal shift. For an item with inset 3, the holder is
                // scrolled by 3 * 100 = 300 pixels.
                if (presenter.getSelectedItemIndex() > 0) {
                    // Shift the listing sideways so the selected item's indentation level is visible
                    val insetOffset = dataset()[presenter.getSelectedItemIndex()].inset * 100
                    binding.apply { structureListingHolder.scrollBy(insetOffset, 0) }
                    Timber.d("Scrolling horizontally to starting position by $insetOffset")
                }
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Replaces the whole list and redraws every row rather than applying item-level changes.
     */
    override fun refreshAdapter(newData: List<Structure>) {
        adapter.clear()
        adapter.addAll(newData)
        adapter.notifyDataSetChanged()
    }

    override fun refreshGoTo(isFolderSelected: Boolean) {
        binding.apply { goToSelected.isEnabled = isFolderSelected }
    }

    override fun stopFetching() = adapter.stopFetching()
    /**
     * Clears the fetching flag, then replays the row click so the presenter handles the item
     * again.
     */
    override fun handleUndefined(item: Structure) {
        item.isFetching = false
        presenter.onItemRowClicked(item)
    }

    override fun onResume() {
        super.onResume()
        // Applies the current network state immediately, because the listener may only fire on
        // later changes. The listener is removed in onPause, so the banner updates only while the
        // fragment is resumed.
        networkChangeListener(interactionsListener.isNetworkAvailable())
        addNetworkChangeListener()
    }


    override fun onPause() {
        super.onPause()
        interactionsListener.removeNetworkChangeListener()
    }

    private fun addNetworkChangeListener() {
        interactionsListener.addNetworkChangeListener(networkChangeListener)
    }

    override fun cancelOngoingFetching() = interactionsListener.cancelOngoingFetching()
    private fun dataset() = viewModel.dataset()
    override fun onGoToClicked(selectedItem: Structure) = interactionsListener.onGoToClicked(selectedItem)
    override fun getStructure() = viewModel.structureNavigatorData.structure
    override fun subscribeForSingleStructure(item: Structure) = interactionsListener.subscribeForSingleStructure(item)
    override fun getCachedSingleStructure(item: Structure) = interactionsListener.getCachedSingleStructure(item)
    override fun loadMore(selectedItem: Structure) = interactionsListener.loadMore(selectedItem)
    /**
     * Removes the item and moves the selection to its parent.
     */
    override fun updateStructure(item: Structure) {
        presenter.removeStructure(item)
        presenter.selectParent(item.parentId)
    }

    override fun updateStructure(fetchedStructure: Structure, loadMore: Boolean) {
        // The fetched structure is copied with isFetching cleared before the presenter adds it.
        presenter.addSingleStructure(fetchedStructure.copy(isFetching = false), loadMore)
    }

    companion object Factory {

        fun create() = SmartUploadNavigatorFragment()
    }
}
