/*
 * Wraps three generated view-binding classes behind one interface, so row-binding code can fill
 * list and grid items without knowing which layout was inflated. Each implementation forwards its
 * view properties to the binding on every read, and only viewType is fixed when the object is
 * built. The companion's overloads choose the implementation from the binding type. The grid
 * overload also takes a flag that picks between two grid modes over the same layout. Callers must
 * null-check the nullable icons, because the compact list reports several of them as absent.
 */
package com.welsafen.listing.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import listing.binding.ComfortListItemBinding
import listing.binding.CompactListItemBinding
import listing.binding.GridItemBinding
import com.google.android.material.imageview.ShapeableImageView
import app.list.ViewMode

interface ListItemView {

    val root: ViewGroup
    val image: ShapeableImageView
    val imageContainer: FrameLayout
    val textSubtitle: TextView
    val textTitle: TextView
    /**
     * Nullable icons may be missing from a layout. Only CompactListItem returns null, and only for
     * the status and offline icons. iconStandardUserAccess is declared nullable but is non-null in
     * all three implementations.
     */
    val iconStandardUserAccess: ImageView?
    val iconCollaboration: ImageView?
    val iconComments: ImageView?
    val iconLock: ImageView?
    val iconVersion: ImageView?
    val checkbox: CheckBox
    val chipMime: MimeTypeChip
    val buttonMore: ImageView
    val iconMarkedOffline: ImageView?
    val iconMarkedOfflineOutdated: ImageView?
    val viewType: ViewMode

    /**
     * Read from root on each access, so it is always the context the inflated row belongs to.
     */
    val context: Context get() = root.context

    companion object {

        fun from(binding: ComfortListItemBinding): ListItemView =
            ComfortListItem(binding)

        fun from(binding: CompactListItemBinding): ListItemView =
            CompactListItem(binding)

        /**
         * One GridItemBinding serves two modes, and isComfort only decides which ViewMode the
         * wrapper reports.
         */
        fun from(binding: GridItemBinding, isComfort: Boolean): ListItemView =
            GridItem(isComfort, binding)

        class ComfortListItem(private val binding: ComfortListItemBinding) : ListItemView {
            // Narrows the interface's ViewGroup to LinearLayout through a covariant override, so
            // code holding the concrete class can use it without a cast.
            override val root: LinearLayout get() = binding.root
            override val image: ShapeableImageView get() = binding.image
            override val imageContainer: FrameLayout get() = binding.imageContainer
            override val textSubtitle: TextView get() = binding.textSubtitle
            override val textTitle: TextView get() = binding.textTitle
            override val iconStandardUserAccess: ImageView get() = binding.iconStandardUserAccess
            override val iconCollaboration: ImageView get() = binding.iconCollaboration
            override val iconComments: ImageView get() = binding.iconComments
            override val iconLock: ImageView get() = binding.iconLock
            override val iconVersion: ImageView get() = binding.iconVersion
            // Delegates to the binding's checkbox property reference, which reads binding.checkbox
            // on each access just like the explicit getters around it.
            override val checkbox: CheckBox by binding::checkbox
            override val chipMime: MimeTypeChip get() = binding.chipMime
            override val buttonMore: ImageView get() = binding.buttonMore
            override val iconMarkedOffline: ImageView get() = binding.iconMarkedOffline
            override val iconMarkedOfflineOutdated: ImageView get() = binding.iconMarkedOfflineOutdated
            // Unlike the view properties, this is a stored value set once at construction.
            override val viewType: ViewMode = ViewMode.COMFORT_LIST
        }

        class CompactListItem(private val binding: CompactListItemBinding) : ListItemView {
            override val root: LinearLayout get() = binding.root
            override val image: ShapeableImageView get() = binding.image
            override val imageContainer: FrameLayout get() = binding.imageContainer
            override val textSubtitle: TextView get() = binding.textSubtitle
            override val textTitle: TextView get() = binding.textTitle
            override val iconStandardUserAccess: ImageView get() = binding.iconStandardUserAccess
            // The compact layout has no status icons.
            override val iconCollaboration: ImageView? = null
            override val iconComments: ImageView? = null
            override val iconLock: ImageView? = null
            override val iconVersion: ImageView? = null
            override val checkbox: CheckBox by binding::checkbox
            override val chipMime: MimeTypeChip get() = binding.chipMime
            override val buttonMore: ImageView get() = binding.buttonMore
            /**
             * The offline markers are also null here, so offline state cannot be shown through
             * this interface in the compact list.
             */
            override val iconMarkedOffline: ImageView? = null
            override val iconMarkedOfflineOutdated: ImageView? = null
            override val viewType: ViewMode = ViewMode.COMPACT_LIST
        }

        /**
         * isComfort is a plain constructor parameter rather than a property, so nothing reads it
         * after construction.
         */
        class GridItem(isComfort: Boolean, private val binding: GridItemBinding) : ListItemView {
            override val root: LinearLayout get() = binding.root
            override val image: ShapeableImageView get() = binding.image
            override val imageContainer: FrameLayout get() = binding.imageContainer
            override val textSubtitle: TextView get() = binding.textSubtitle
            override val textTitle: TextView get() = binding.textTitle
            override val iconStandardUserAccess: ImageView get() = binding.iconStandardUserAccess
            override val iconCollaboration: ImageView get() = binding.iconCollaboration
            override val iconComments: ImageView get() = binding.iconComments
            override val iconLock: ImageView get() = binding.iconLock
            override val iconVersion: ImageView get() = binding.iconVersion
            override val checkbox: CheckBox by binding::checkbox
            override val chipMime: MimeTypeChip get() = binding.chipMime
            override val buttonMore: ImageView get() = binding.buttonMore
            override val iconMarkedOffline: ImageView get() = binding.iconMarkedOffline
            override val iconMarkedOfflineOutdated: ImageView get() = binding.iconMarkedOfflineOutdated
            /**
             * For example, from(binding, true) gives COMFORT_GRID and from(binding, false) gives
             * COMPACT_GRID, while the views stay the same.
             */
            override val viewType: ViewMode =
                if (isComfort) ViewMode.COMFORT_GRID else ViewMode.COMPACT_GRID
        }
    }
}
