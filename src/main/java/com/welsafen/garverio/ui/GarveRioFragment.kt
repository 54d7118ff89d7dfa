/*
 * Hosts a screen where the user reorders navigation tabs by drag and drop in a RecyclerView. The
 * view model's item list is observed on the view lifecycle and submitted to the adapter. The
 * adapter reports back through the DragDropHelper callbacks, which save the new order, show a
 * snackbar when the limit is reached, and switch the drop-target backgrounds on and off. Drop
 * slots and a header are inflated into a separate container below the list.
 */
package com.welsafen.garverio.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welsafen.garverio.DragDropHelper
import com.welsafen.garverio.R
import com.welsafen.garverio.StringResources
import com.welsafen.garverio.ViewIds
import com.welsafen.uicomponents.ContainerProvider
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding
import app.navtabs.NavTabType
import views.binding.DropHereItemBinding
import views.binding.FragmentGarveRioBinding
import views.binding.HeaderLayoutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GarveRioFragment : Fragment(R.layout.fragment_drag_drop_menu) {

  companion object Factory {

    const val TAG = "GarveRioFragment"

    /**
     * This is how many drop-target slot views onViewCreated inflates into the drop container.
     */
    const val droppableSlots = 3

    fun newInstance() = GarveRioFragment()

  }

  private val binding: FragmentGarveRioBinding by viewBinding(FragmentGarveRioBinding::bind)

  private val viewModel: GarveRioViewModel by viewModel()

  /**
   * Created in onViewCreated because the binding exists only once the view is created, and each
   * new view needs an adapter bound to its own list.
   */
  private lateinit var adapter: GarveRioAdapter

  /**
   * These are handed to the adapter, which invokes them. Each one only forwards to the view model
   * or updates this fragment's views.
   */
  private val dragDropCallbacks = object : DragDropHelper {
    override fun saveNavItemsListToPrefs(navItems: List<NavTabType>, amountOfVisibleNavItems: Int) {
      viewModel.saveListToPrefs(navItems, amountOfVisibleNavItems)
    }

    override fun reachedMaximumNumberOfItems() {
      showMessage(StringResources.reached_maximum_of_items_in_nav_bar)
    }

    override fun startItemMove() {
      changDropTargetBackground(R.drawable.rounded_rect_50dp)
    }

    override fun stopItemMove() {
      changDropTargetBackground(R.drawable.rounded_transparent_rect_50dp)
    }
  }

  private fun changDropTargetBackground(@DrawableRes bgResId: Int) {
    // Only children whose id equals ViewIds.dropTarget are restyled, so other children of the same
    // container keep their background.
    binding.containerDropItemHere.children.filter { it.id == ViewIds.dropTarget }.forEach { it.setBackgroundResource(bgResId) }
  }

  private fun showMessage(@StringRes message: Int) {
    // If the host activity is not a ContainerProvider, or it supplies no container, the message is
    // dropped without any error.
    val container = (requireActivity() as? ContainerProvider) ?: return
    container.provideContainer()?.let { SnackbarUtils.showMessage(it, message) }
  }

  override fun onDestroy() {
    super.onDestroy()
    // This is logged in onDestroy rather than onDestroyView, so it fires once per fragment
    // instance even if the view is recreated.
    viewModel.logCustomizeChange(resources)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.textSetUpItemsNavBar.text = getString(StringResources.set_up_items_on_the_nav_bar, 4)

    adapter = GarveRioAdapter(binding.recyclerMain, dragDropCallbacks)

    // Change animations are turned off so that items rebound after a move are not cross-faded.
    binding.recyclerMain.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = this@GarveRioFragment.adapter
      setHasFixedSize(false)
      (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    viewModel.items().observe(viewLifecycleOwner) {
      // An empty list is ignored, so the adapter keeps what it already shows and no show event is
      // logged.
      if (it.isNotEmpty()) {
        // A new mutable copy is submitted, so the adapter never holds the same list instance as
        // the LiveData value.
        adapter.submitList(it.toMutableList())
        viewModel.logCustomizeShow(it, resources)
      }
    }

    // Passing true attaches each slot to the container. This runs on every onViewCreated, after
    // the previous view has been discarded.
    repeat(droppableSlots) { DropHereItemBinding.inflate(layoutInflater, binding.containerDropItemHere, true) }

    // It is added after the slots, so the header is the last child of the container.
    HeaderLayoutBinding.inflate(layoutInflater, binding.containerDropItemHere, true)

    // The files row is fixed, so its drag handle is hidden.
    binding.containerFilesMenu.apply {
      textMenuItemName.text = getString(StringResources.bottom_navigation_menu_files)
      imageMenuItemIcon.setImageResource(R.drawable.ic_bottom_navigation_menu_files)
      imageDragIcon.visibility = View.GONE
    }

    binding.containerNavigationBarText.root.setText(StringResources.navigation_bar)

  }

}
