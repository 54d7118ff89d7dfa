package com.welsafen.garverio.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorResources
import app.garverio.NavTabConfig
import app.navtabs.ItemType
import app.navtabs.ListItem
import com.welsafen.garverio.DimenResourceIds
import com.welsafen.garverio.DragDropCallback
import com.welsafen.garverio.DragDropHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import views.binding.HeaderLayoutBinding
import views.binding.MenuItemBinding
import views.binding.PlaceholderItemBinding

class GarveRioAdapter(
    recyclerView: RecyclerView,
    dragDropCallbacks: DragDropHelper
) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(diffCallback),
    KoinComponent {


    /**
     * Lazy so the helper is built only when init attaches it. The callback it needs is then ready,
     * whatever the declaration order.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(dragDropItemTouchHelper)
    }

    /**
     * Only vertical drags are allowed.
     */
    private val dragDropItemTouchHelper: DragDropCallback by lazy {
        DragDropCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            dragDropCallbacks,
            this
        )
    }

    private val garveRioProvider: NavTabConfig by inject()


    init {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    inner class SortableItemViewHolder(private val binding: MenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var item: ListItem.SortableItem? = null
            private set

        @SuppressLint("ClickableViewAccessibility")
        fun bindView(item: ListItem.SortableItem) {
            this.item = item

            binding.run {

                textMenuItemName.text = binding.root.context.getString(garveRioProvider.getTitle(item.value))
                imageMenuItemIcon.setImageDrawable(
                    ColorResources.getDrawable(
                        binding.root.context,
                        garveRioProvider.getIcon(item.value)
                    )
                )

                // Pressing the handle starts a drag at once, without a long press. Returning false
                // leaves the touch unconsumed for other handlers.
                imageDragIcon.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startDrag(this@SortableItemViewHolder)
                    }
                    false
                }
                // A long press anywhere on the row also starts a drag. Returning true consumes it.
                root.setOnLongClickListener {
                    itemTouchHelper.startDrag(this@SortableItemViewHolder)
                    true
                }
            }

        }


    }

    inner class PlaceholderViewHolder(binding: PlaceholderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun getDimensionPixelSize(size: Int): Int {
            return itemView.context.resources.getDimensionPixelSize(size)
        }

        fun bindView(item: ListItem.PlaceholderItem) {
            itemView.run {
                isVisible = item.visible
                // A hidden placeholder gets a 0×0 size so it takes no room in the list.
                layoutParams = if (item.visible) {
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        getDimensionPixelSize(DimenResourceIds.custom_menu_placeholder_item_height)
                    )
                } else {
                    RecyclerView.LayoutParams(0, 0)
                }
            }
        }
    }

    inner class HeaderViewHolder(binding: HeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Headers are never shown.
            binding.root.isVisible = false
        }
    }

    private fun getViewHolderItem(
        type: ItemType,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return when (type) {
            ItemType.SORTABLE_ITEM -> {
                SortableItemViewHolder(MenuItemBinding.inflate(inflater, parent, false))
            }

            ItemType.PLACEHOLDER -> {
                PlaceholderViewHolder(PlaceholderItemBinding.inflate(inflater, parent, false))
            }

            ItemType.HEADER -> HeaderViewHolder(HeaderLayoutBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type = when (getItem(position)) {
            is ListItem.HeaderItem2 -> ItemType.HEADER
            is ListItem.PlaceholderItem -> ItemType.PLACEHOLDER
            is ListItem.SortableItem -> ItemType.SORTABLE_ITEM
        }
        // The view type is the enum ordinal. onCreateViewHolder turns it back with
        // ItemType(viewType), so both must use the same mapping.
        return type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = getItem(position)
        // Header holders have nothing to bind.
        when (holder) {
            is SortableItemViewHolder -> holder.bindView(element as ListItem.SortableItem)
            is PlaceholderViewHolder -> holder.bindView(element as ListItem.PlaceholderItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemType = ItemType(viewType)
        val inflater = LayoutInflater.from(parent.context)
        return getViewHolderItem(itemType, inflater, parent)
    }

    /**
     * A null list is ignored and does not clear the adapter. A copy is made so the caller's list
     * is not held here. The drag callback gets that same copy, so both work on one list.
     */
    override fun submitList(list: MutableList<ListItem>?) {
        list?.toMutableList()?.let {
            super.submitList(it)
            dragDropItemTouchHelper.setItems(it)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ListItem>() {
            // Items are the same when both type and value match.
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
                oldItem.type == newItem.type && oldItem.value == newItem.value

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                val isPlaceholderItemsTypes =
                    oldItem is ListItem.PlaceholderItem && newItem is ListItem.PlaceholderItem
                // Placeholders are compared only by visibility, so toggling it rebinds the row.
                return if (isPlaceholderItemsTypes) oldItem.visible == newItem.visible
                else oldItem.type == newItem.type && oldItem.value == newItem.value
            }
        }
    }
}
