/*
 * Adapts file permission levels for a spinner. The collapsed view shows only the level name.
 * Drop-down rows show the name plus a description. The REMOVE row instead shows the remove label
 * joined with ownerName, and its description is hidden.
 */
package com.welsafen.mobile.permissions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.welsafen.commons.file.PermissionLevel as FilePermissionLevel
import com.welsafen.mobile.R
import app.text.empty

/**
 * Passing -1 as the layout is harmless here because both getView and getDropDownView inflate their
 * own layouts.
 */
class PermissionsAdapter constructor(
        context: Context,
        permissions: List<FilePermissionLevel> = emptyList())
    : ArrayAdapter<PermissionLevel>(context, -1) {

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * This is read each time the REMOVE row is bound, so it must be set before the drop-down
     * opens. Otherwise the label uses the empty default.
     */
    var ownerName : String = String.empty()
    init {
        // Levels with no matching entry are dropped, and the input order is kept.
        addAll(permissions.mapNotNull { it -> PermissionLevel.valueOfPermission(it) })
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view already carries its holder. A newly inflated view gets one attached to
        // its tag.
        val view = convertView ?: inflate(R.layout.simple_spinner_dropdown_item, parent).also {
            it.setTag(DropDownViewHolder(it))
        }
        val holder = view.tag as DropDownViewHolder
        when (getItem(position)) {
            PermissionLevel.REMOVE -> holder.name.setText(provideNameForRemove())
            else -> holder.name.setText(provideName(position))

        }
        holder.description.setText(provideDescription(position))
        // Visibility is set in both cases because a recycled REMOVE row would otherwise keep its
        // description hidden.
        holder.description.visibility = if ( PermissionLevel.REMOVE == getItem(position) ) View.GONE else View.VISIBLE
        return view
    }

    @StringRes
    private fun provideDescription(position: Int) = getItem(position)?.descriptionResId ?: R.string.empty

    @StringRes
    private fun provideName(position: Int) = getItem(position)?.nameResId ?: R.string.empty

    private fun provideNameForRemove() : String{
        // Formats the REMOVE label and ownerName through the space-joining string resource.
        return context.getString(R.string.strings_space_concanenation, context.getString(PermissionLevel.REMOVE.nameResId), ownerName)
    }

    private fun inflate(@LayoutRes layoutResId: Int, parent: ViewGroup?): View =
            inflater.inflate(layoutResId, parent, false)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The collapsed view uses a different layout and holder, which carry only the name.
        val view = convertView ?: inflate(R.layout.permissions_spinner_item, parent).also {
            it.setTag(ViewHolder(it))
        }
        val holder = view.tag as ViewHolder
        holder.name.setText(provideName(position))
        return view
    }
}
