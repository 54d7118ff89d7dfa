/*
 * Base view holder that sends binding to a subclass's onBind. It also offers shortcuts for colors,
 * dimensions, drawables and strings, all resolved through the context of the item view.
 */
package com.welsafen.commons.ui.adapter

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorResources

abstract class ItemViewHolder<I : AdapterItem>(
    view: View
) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(view: View, item: I, onItemClicked: (I) -> Unit)

    fun bind(item: I, onItemClicked: (I) -> Unit) {
        // Passes the holder's own itemView, so subclasses don't need to keep a view reference.
        onBind(itemView, item, onItemClicked)
    }

    fun context(): Context = itemView.context

    fun getColor(@ColorRes colorRes: Int) = itemView.context.getColor(colorRes)

    /**
     * Returns pixels as a float, already scaled for the screen density.
     */
    fun getDimen(@DimenRes dimenRes: Int) = context().resources.getDimension(dimenRes)

    /**
     * Goes through the compat helper that is imported here as ColorResources.
     */
    fun getDrawable(@DrawableRes drawableRes: Int) =
        ColorResources.getDrawable(itemView.context, drawableRes)

    fun getString(@StringRes stringRes: Int): String = itemView.context.getString(stringRes)

    /**
     * Fills the string's format arguments in order from texts.
     */
    fun getString(@StringRes stringRes: Int, vararg texts: String): String =
        itemView.context.getString(stringRes, *texts)
}
